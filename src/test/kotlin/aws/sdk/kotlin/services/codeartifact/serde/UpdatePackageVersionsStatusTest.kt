/*
 * Checks UpdatePackageVersionsStatus. Identity members go into a POST query, and the status and
 * version members go into a JSON body. The response maps successful and failed versions by version
 * string, and a 409 whose type comes only from the body's __type becomes a ConflictException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ConflictException
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionErrorCode
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionStatus
import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageVersionsStatusRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class UpdatePackageVersionsStatusTest {
    @Test
    fun requestResponseAndError() {
        val request = UpdatePackageVersionsStatusOperationSerializer().serialize(context, UpdatePackageVersionsStatusRequest {
            domain = "d"
            format = PackageFormat.Maven
            namespace = "org.x"
            `package` = "p"
            repository = "r"
            versions = listOf("1.0", "2.0")
            // Only 1.0 gets a revision, so 2.0 appears in versions alone.
            versionRevisions = mapOf("1.0" to "rev1")
            expectedStatus = PackageVersionStatus.Unlisted
            targetStatus = PackageVersionStatus.Archived
        })
        assertEquals(HttpMethod.POST, request.method)
        // The dot in "org.x" stays unencoded, and format is written as lowercase "maven".
        assertEquals("/v1/package/versions/update_status?domain=d&format=maven&namespace=org.x&package=p&repository=r", request.url.toString())
        // Statuses are written in the body as "Unlisted" and "Archived". Fields appear in the
        // order expectedStatus, targetStatus, versionRevisions, versions.
        assertEquals(
            """{"expectedStatus":"Unlisted","targetStatus":"Archived","versionRevisions":{"1.0":"rev1"},"versions":["1.0","2.0"]}""",
            request.bodyText(),
        )

        val payload = """{"successfulVersions":{"1.0":{"revision":"rev2","status":"Archived"}},""" +
            """"failedVersions":{"2.0":{"errorCode":"MISMATCHED_STATUS","errorMessage":"not unlisted"}}}"""
        val response = UpdatePackageVersionsStatusOperationDeserializer().deserialize(context, call(200), payload.encodeToByteArray())
        // getValue throws if "1.0" is missing, so this line also asserts that the key is present.
        val success = response.successfulVersions!!.getValue("1.0")
        assertEquals("rev2", success.revision)
        assertEquals(PackageVersionStatus.Archived, success.status)
        val failure = response.failedVersions!!.getValue("2.0")
        // "MISMATCHED_STATUS" maps to PackageVersionErrorCode.MismatchedStatus.
        assertEquals(PackageVersionErrorCode.MismatchedStatus, failure.errorCode)
        assertEquals("not unlisted", failure.errorMessage)

        // No header is given, so __type in the body selects ConflictException at status 409.
        val error = assertFailsWith<ConflictException> {
            UpdatePackageVersionsStatusOperationDeserializer().deserialize(
                context, call(409), """{"__type":"ConflictException","resourceId":"p"}""".encodeToByteArray(),
            )
        }
        assertEquals("p", error.resourceId)
    }
}
