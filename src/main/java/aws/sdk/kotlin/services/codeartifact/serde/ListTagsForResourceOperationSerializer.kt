/*
 * Builds the POST request for listing a resource's tags. It sends the ARN as the "resourceArn"
 * query parameter with no body.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/v1/tags"

        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // A null ARN is not written, which leaves the request with no query parameters.
            input.resourceArn?.let { add("resourceArn", it) }
        }

        return builder
    }
}
