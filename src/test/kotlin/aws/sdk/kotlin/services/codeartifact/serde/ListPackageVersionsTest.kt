/*
 * Checks that ListPackageVersions reads format, nextToken and a version with its nested origin and
 * entry point. It also checks that a 400 error whose type is given only by the body's __type
 * becomes a ValidationException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionOriginType
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionStatus
import aws.sdk.kotlin.services.codeartifact.model.ValidationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ListPackageVersionsTest {
    @Test
    fun responseAndError() {
        // The payload is two raw strings joined with +, which together form a single JSON object.
        val payload = """{"format":"pypi","nextToken":"n2","versions":[{"version":"1.2","revision":"rv","status":"Published",""" +
            """"origin":{"originType":"EXTERNAL","domainEntryPoint":{"externalConnectionName":"public:pypi"}}}]}"""
        val response = ListPackageVersionsOperationDeserializer().deserialize(context, call(200), payload.encodeToByteArray())
        assertEquals(PackageFormat.Pypi, response.format)
        assertEquals("n2", response.nextToken)
        val version = response.versions!!.single()
        assertEquals(listOf("1.2", "rv"), listOf(version.version, version.revision))
        assertEquals(PackageVersionStatus.Published, version.status)
        // "EXTERNAL" maps to PackageVersionOriginType.External. The entry point is read two levels
        // down inside origin.
        assertEquals(PackageVersionOriginType.External, version.origin?.originType)
        assertEquals("public:pypi", version.origin?.domainEntryPoint?.externalConnectionName)

        val error = assertFailsWith<ValidationException> {
            ListPackageVersionsOperationDeserializer().deserialize(
                context, call(400), """{"__type":"ValidationException","message":"bad format"}""".encodeToByteArray(),
            )
        }
        assertEquals("bad format", error.message)
    }
}
