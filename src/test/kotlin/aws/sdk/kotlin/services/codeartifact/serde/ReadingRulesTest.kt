/*
 * Checks what the readers do with input the model does not describe. Unknown fields at any depth
 * are skipped, an unknown enum string is kept as SdkUnknown, and a null in the versions list is
 * dropped. A null in the tags list or in a map value is refused, and missing required restriction
 * values become a placeholder.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.AllowPublish
import aws.sdk.kotlin.services.codeartifact.model.AllowUpstream
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ReadingRulesTest {
    @Test
    fun unknownFieldsSkippedNullVersionDroppedUnknownEnumKept() {
        // "extra" and "more" hold nested arrays, objects and nulls. Each is skipped whole so that
        // the reader lands on "format" next. "odd" inside a version is skipped the same way.
        val payload = """{"extra":{"a":[1,{"b":null}]},"more":[[2],{}],"format":"cobol",
            "versions":[null,{"version":"1.0","odd":[{}],"status":"Quarantined"}],"nextToken":"t"}"""
        val out = ListPackageVersionsOperationDeserializer().deserialize(context, call(200), payload.encodeToByteArray())
        // "cobol" is not a known format, so the raw string is kept inside SdkUnknown instead of
        // failing.
        assertEquals(PackageFormat.SdkUnknown("cobol"), out.format)
        assertEquals("t", out.nextToken)
        // versions holds [null, {...}] but single() passes, so the null entry was dropped.
        val version = out.versions!!.single()
        assertEquals("1.0", version.version)
        assertEquals(PackageVersionStatus.SdkUnknown("Quarantined"), version.status)
    }

    @Test
    fun nullElementRefusedInListAndMap() {
        // Unlike versions above, a null inside the tags list throws DeserializationException.
        assertFailsWith<DeserializationException> {
            ListTagsForResourceOperationDeserializer().deserialize(context, call(200), """{"tags":[null]}""".encodeToByteArray())
        }
        assertFailsWith<DeserializationException> {
            // A null map value under failedVersions also throws.
            CopyPackageVersionsOperationDeserializer()
                .deserialize(context, call(200), """{"failedVersions":{"1.0":null}}""".encodeToByteArray())
        }
    }

    @Test
    fun missingRequiredRestrictionsFilledByCorrectErrors() {
        val json = """{"package":"p","originConfiguration":{"restrictions":{}}}"""
        val restrictions = deserializePackageSummaryDocument(JsonDeserializer(json.encodeToByteArray()))
            .originConfiguration!!.restrictions!!
        // With restrictions given as {}, both values become SdkUnknown("no value provided") rather
        // than null.
        assertEquals(AllowPublish.SdkUnknown("no value provided"), restrictions.publish)
        assertEquals(AllowUpstream.SdkUnknown("no value provided"), restrictions.upstream)
    }
}
