/*
 * Turns a delete-repository-permissions-policy request into an HTTP DELETE with no body. The path
 * is fixed, and every identifier travels as a query parameter instead. A request field that is
 * null is left out of the query rather than sent empty. The other fields are given in decoded form
 * and percent-encoded here under the SmithyLabel rules.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DeleteRepositoryPermissionsPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteRepositoryPermissionsPolicyOperationSerializer : HttpSerializer.NonStreaming<DeleteRepositoryPermissionsPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteRepositoryPermissionsPolicyRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.DELETE
        url {
            path.encoded = "/v1/repository/permissions/policies"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // For example, a request with only domain and repository set produces just those
                // two query parameters.
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
                input.policyRevision?.let { add("policy-revision", it) }
                input.repository?.let { add("repository", it) }
            }
        }
    }
}
