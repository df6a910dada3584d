/*
 * Checks UpdateRepository. The serializer sends a PUT with domain, owner and repository in the
 * query and description and upstreams in the body. The deserializer reads a repository with
 * upstreams and external connections, and a 402 with an error-type header becomes a
 * ServiceQuotaExceededException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ExternalConnectionStatus
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.codeartifact.model.UpdateRepositoryRequest
import aws.sdk.kotlin.services.codeartifact.model.UpstreamRepository
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class UpdateRepositoryTest {
    @Test
    fun requestResponseAndError() {
        val request = UpdateRepositoryOperationSerializer().serialize(context, UpdateRepositoryRequest {
            domain = "d"
            domainOwner = "111"
            repository = "r"
            description = "main repo"
            // Upstreams are written in list order, up1 then up2.
            upstreams = listOf(UpstreamRepository { repositoryName = "up1" }, UpstreamRepository { repositoryName = "up2" })
        })
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/v1/repository?domain=d&domain-owner=111&repository=r", request.url.toString())
        // Each upstream is written as an object holding only repositoryName.
        assertEquals("""{"description":"main repo","upstreams":[{"repositoryName":"up1"},{"repositoryName":"up2"}]}""", request.bodyText())

        // The response lists one upstream where the request sent two. The test checks parsing
        // only, not agreement with the request.
        val payload = """{"repository":{"name":"r","domainName":"d","description":"main repo","upstreams":[{"repositoryName":"up1"}],""" +
            """"externalConnections":[{"externalConnectionName":"public:npmjs","packageFormat":"npm","status":"Available"}]}}"""
        val repository = UpdateRepositoryOperationDeserializer().deserialize(context, call(200), payload.encodeToByteArray()).repository!!
        assertEquals(listOf("r", "d", "main repo"), listOf(repository.name, repository.domainName, repository.description))
        assertEquals(listOf("up1"), repository.upstreams!!.map { it.repositoryName })
        val connection = repository.externalConnections!!.single()
        assertEquals("public:npmjs", connection.externalConnectionName)
        // packageFormat "npm" maps to PackageFormat.Npm, and status "Available" maps to
        // ExternalConnectionStatus.Available.
        assertEquals(PackageFormat.Npm, connection.packageFormat)
        assertEquals(ExternalConnectionStatus.Available, connection.status)

        // Status 402 plus the header selects the quota exception, and the body carries only
        // resourceId.
        val error = assertFailsWith<ServiceQuotaExceededException> {
            UpdateRepositoryOperationDeserializer().deserialize(
                context, call(402, "X-Amzn-Errortype" to "ServiceQuotaExceededException"), """{"resourceId":"up2"}""".encodeToByteArray(),
            )
        }
        assertEquals("up2", error.resourceId)
    }
}
