/*
 * Builds the DELETE request that removes a domain: a fixed path, with the domain and its owner
 * sent as query parameters.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DeleteDomainOperationSerializer : HttpSerializer.NonStreaming<DeleteDomainRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDomainRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encoded = "/v1/domain"
            // Each parameter is added only when its field is non-null. For example, domain "d1"
            // with no owner gives a query of just domain=d1. Values are given decoded and are
            // encoded with the SmithyLabel scheme.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
            }
        }
        return builder
    }
}
