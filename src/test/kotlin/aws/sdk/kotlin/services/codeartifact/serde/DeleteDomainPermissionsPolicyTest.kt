/*
 * Checks DeleteDomainPermissionsPolicy from end to end. It covers a DELETE request whose inputs
 * all go into the query, a response whose policy document comes back as raw text, and a 404 error
 * mapped to ResourceNotFoundException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainPermissionsPolicyRequest
import aws.sdk.kotlin.services.codeartifact.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DeleteDomainPermissionsPolicyTest {
    @Test
    fun deleteDomainPermissionsPolicy() {
        val request = DeleteDomainPermissionsPolicyOperationSerializer().serialize(context,
            DeleteDomainPermissionsPolicyRequest { domain = "d"; domainOwner = "111"; policyRevision = "rev1" })
        assertEquals(HttpMethod.DELETE, request.method)
        // policyRevision is sent as the policy-revision query parameter, after domain and
        // domain-owner in alphabetical order.
        assertEquals("/v1/domain/permissions/policy?domain=d&domain-owner=111&policy-revision=rev1", request.url.toString())

        val policy = DeleteDomainPermissionsPolicyOperationDeserializer().deserialize(context, call(200),
            """{"policy": {"resourceArn": "arn:d", "revision": "rev1", "document": "{\"Version\":\"2012-10-17\"}"}}""".encodeToByteArray()).policy!!
        assertEquals("arn:d", policy.resourceArn)
        assertEquals("rev1", policy.revision)
        // The escaped quotes in the JSON string decode to plain quotes, and the document stays a
        // string.
        assertEquals("""{"Version":"2012-10-17"}""", policy.document)

        val ex = assertFailsWith<ResourceNotFoundException> {
            DeleteDomainPermissionsPolicyOperationDeserializer().deserialize(context, call(404, "X-Amzn-Errortype" to "ResourceNotFoundException"),
                """{"message": "no policy", "resourceId": "d"}""".encodeToByteArray())
        }
        // The error body has no resourceType, so only message and resourceId are checked.
        assertEquals("no policy", ex.message)
        assertEquals("d", ex.resourceId)
    }
}
