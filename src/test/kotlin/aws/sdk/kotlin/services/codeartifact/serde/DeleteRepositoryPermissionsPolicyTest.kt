/*
 * Checks that the DeleteRepositoryPermissionsPolicy serializer builds a DELETE request that
 * carries every member in the query under its hyphenated wire name.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DeleteRepositoryPermissionsPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals

class DeleteRepositoryPermissionsPolicyTest {
    @Test
    fun deleteRepositoryPermissionsPolicy() {
        val request = DeleteRepositoryPermissionsPolicyOperationSerializer().serialize(context, DeleteRepositoryPermissionsPolicyRequest {
            domain = "d"; domainOwner = "111"; repository = "r"; policyRevision = "rev2"
        })
        assertEquals(HttpMethod.DELETE, request.method)
        // The whole URL string is compared, so the parameter order domain, domain-owner,
        // policy-revision, repository is fixed by this test.
        assertEquals("/v1/repository/permissions/policies?domain=d&domain-owner=111&policy-revision=rev2&repository=r", request.url.toString())
    }
}
