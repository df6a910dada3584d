/*
 * Runs CopyPackageVersions through its serializer and deserializer. It checks the request's
 * method, URL query and JSON body, a successful response with per-version results, and an error
 * response mapped to a typed exception.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CopyPackageVersionsTest {
    @Test
    fun copyPackageVersions() {
        val request = CopyPackageVersionsOperationSerializer().serialize(context, CopyPackageVersionsRequest {
            domain = "d"; domainOwner = "111"; sourceRepository = "src"; destinationRepository = "dst"
            format = PackageFormat.Npm; namespace = "ns"; `package` = "p"
            versions = listOf("1.0", "2.0"); versionRevisions = mapOf("3.0" to "r3")
            allowOverwrite = true; includeFromUpstream = false
        })
        assertEquals(HttpMethod.POST, request.method)
        // The query lists parameters in alphabetical order and writes PackageFormat.Npm as npm;
        // the version lists appear only in the body.
        assertEquals(
            "/v1/package/versions/copy?destination-repository=dst&domain=d&domain-owner=111&format=npm&namespace=ns&package=p&source-repository=src",
            request.url.toString(),
        )
        // Body members also come out alphabetically, and includeFromUpstream set to false is still
        // written rather than dropped.
        assertEquals(
            """{"allowOverwrite":true,"includeFromUpstream":false,"versionRevisions":{"3.0":"r3"},"versions":["1.0","2.0"]}""",
            request.bodyText(),
        )

        // Both maps are keyed by version string; "1.0" succeeded and "2.0" failed, so each lookup
        // hits only the map that holds it.
        val response = CopyPackageVersionsOperationDeserializer().deserialize(context, call(200), """{
            "successfulVersions": {"1.0": {"revision": "r1", "status": "Published"}},
            "failedVersions": {"2.0": {"errorCode": "ALREADY_EXISTS", "errorMessage": "exists"}}
        }""".encodeToByteArray())
        assertEquals("r1", response.successfulVersions?.get("1.0")?.revision)
        assertEquals(PackageVersionStatus.Published, response.successfulVersions?.get("1.0")?.status)
        assertEquals(PackageVersionErrorCode.AlreadyExists, response.failedVersions?.get("2.0")?.errorCode)
        assertEquals("exists", response.failedVersions?.get("2.0")?.errorMessage)

        // Here the error name comes only from the X-Amzn-Errortype header with status 402, and the
        // same name is exposed as errorCode.
        val ex = assertFailsWith<ServiceQuotaExceededException> {
            CopyPackageVersionsOperationDeserializer().deserialize(
                context, call(402, "X-Amzn-Errortype" to "ServiceQuotaExceededException"),
                """{"message": "too many", "resourceId": "dst", "resourceType": "repository"}""".encodeToByteArray(),
            )
        }
        assertEquals("too many", ex.message)
        assertEquals(ResourceType.Repository, ex.resourceType)
        assertEquals("ServiceQuotaExceededException", ex.errorCode)
    }
}
