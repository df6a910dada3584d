/*
 * Builds the DELETE request that removes a domain's permissions policy. Domain, owner and policy
 * revision are sent as optional query parameters on a fixed path.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainPermissionsPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteDomainPermissionsPolicyOperationSerializer : HttpSerializer.NonStreaming<DeleteDomainPermissionsPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDomainPermissionsPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encoded = "/v1/domain/permissions/policy"
            // Parameters whose fields are null are left out entirely. For example, domain "d1"
            // with policyRevision "r2" and no owner yields domain=d1 and policy-revision=r2.
            // Values are added decoded and encoded with the SmithyLabel scheme.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
                input.policyRevision?.let { add("policy-revision", it) }
            }
        }
        return builder
    }
}
