/*
 * Calls the document-level functions directly, without any HTTP response. Two deserializers read a
 * package description and a package summary from a JsonDeserializer, and one serializer writes
 * origin restrictions into a JsonSerializer. Both directions share the same restriction wire form:
 * lowercase keys publish and upstream with uppercase ALLOW/BLOCK values.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.AllowPublish
import aws.sdk.kotlin.services.codeartifact.model.AllowUpstream
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.PackageOriginRestrictions
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlin.test.Test
import kotlin.test.assertEquals

class PackageDocumentsTest {
    @Test
    fun documents() {
        // The description names the package with "name", while the summary below uses "package".
        val description = deserializePackageDescriptionDocument(JsonDeserializer(
            """{"format":"pypi","name":"n","namespace":"ns","originConfiguration":{"restrictions":{"publish":"ALLOW","upstream":"BLOCK"}}}""".encodeToByteArray(),
        ))
        assertEquals(listOf("n", "ns"), listOf(description.name, description.namespace))
        assertEquals(PackageFormat.Pypi, description.format)
        // "ALLOW" under publish maps to AllowPublish.Allow, and "BLOCK" under upstream maps to
        // AllowUpstream.Block.
        assertEquals(AllowPublish.Allow, description.originConfiguration?.restrictions?.publish)
        assertEquals(AllowUpstream.Block, description.originConfiguration?.restrictions?.upstream)

        val summary = deserializePackageSummaryDocument(JsonDeserializer(
            """{"format":"cargo","package":"p","namespace":"ns2","originConfiguration":{"restrictions":{"publish":"BLOCK","upstream":"ALLOW"}}}""".encodeToByteArray(),
        ))
        assertEquals(listOf("p", "ns2"), listOf(summary.`package`, summary.namespace))
        // The wire string "cargo" maps to PackageFormat.Cargo.
        assertEquals(PackageFormat.Cargo, summary.format)
        assertEquals(AllowPublish.Block, summary.originConfiguration?.restrictions?.publish)
        assertEquals(AllowUpstream.Allow, summary.originConfiguration?.restrictions?.upstream)

        // The serializer starts empty, so toByteArray returns exactly what the one call writes.
        val serializer = JsonSerializer()
        serializePackageOriginRestrictionsDocument(serializer, PackageOriginRestrictions {
            publish = AllowPublish.Block
            upstream = AllowUpstream.Allow
        })
        // The output is compared byte for byte: no whitespace, and publish before upstream.
        assertEquals("""{"publish":"BLOCK","upstream":"ALLOW"}""", serializer.toByteArray().decodeToString())
    }
}
