/*
 * Checks DeleteDomain: a DELETE with both inputs in the query and no body, a response carrying
 * only some domain members, and a 403 error mapped to AccessDeniedException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.AccessDeniedException
import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainRequest
import aws.sdk.kotlin.services.codeartifact.model.DomainStatus
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DeleteDomainTest {
    @Test
    fun deleteDomain() {
        val request = DeleteDomainOperationSerializer().serialize(context, DeleteDomainRequest { domain = "d"; domainOwner = "111" })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/v1/domain?domain=d&domain-owner=111", request.url.toString())
        // Every input goes into the query, so the request body must be exactly HttpBody.Empty.
        assertEquals(HttpBody.Empty, request.body)

        // Only name and status are present; the other domain members are left unset and are not
        // checked.
        val response = DeleteDomainOperationDeserializer().deserialize(context, call(200),
            """{"domain": {"name": "d", "status": "Deleted"}}""".encodeToByteArray())
        assertEquals("d", response.domain?.name)
        assertEquals(DomainStatus.Deleted, response.domain?.status)

        val ex = assertFailsWith<AccessDeniedException> {
            DeleteDomainOperationDeserializer().deserialize(context, call(403, "X-Amzn-Errortype" to "AccessDeniedException"),
                """{"message": "denied"}""".encodeToByteArray())
        }
        // The error body holds only message, so that is the one field checked.
        assertEquals("denied", ex.message)
    }
}
