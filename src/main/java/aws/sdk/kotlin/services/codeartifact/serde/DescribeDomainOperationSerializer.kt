/*
 * Builds the HTTP GET for describing a domain. It sends no body to the fixed /v1/domain path, with
 * the domain name and its owner as query parameters.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DescribeDomainRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribeDomainOperationSerializer : HttpSerializer.NonStreaming<DescribeDomainRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeDomainRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url { 
            path.encoded = "/v1/domain"
            // Null fields are omitted. Values are passed decoded and encoded here under
            // SmithyLabel rules, so callers should not pre-encode them.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
            }
        }
    }
}
