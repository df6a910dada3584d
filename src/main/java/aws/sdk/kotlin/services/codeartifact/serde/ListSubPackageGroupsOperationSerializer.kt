/*
 * Builds the HTTP request for listing sub package groups: a POST to a fixed path that sends every
 * request field as a query parameter and sets no body. Fields left null are not written, so a
 * request with nothing set goes out with an empty query string.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ListSubPackageGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListSubPackageGroupsOperationSerializer : HttpSerializer.NonStreaming<ListSubPackageGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSubPackageGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/v1/package-groups/sub-groups"

        // Values are added in decoded form, and the SmithyLabel percent encoding is applied when
        // the query string is encoded.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.domain?.let { add("domain", it) }
            input.domainOwner?.let { add("domain-owner", it) }
            // The integer is sent as its decimal text, so a maxResults of 50 becomes
            // "max-results=50".
            input.maxResults?.let { add("max-results", it.toString()) }
            input.nextToken?.let { add("next-token", it) }
            input.packageGroup?.let { add("package-group", it) }
        }

        return builder
    }
}
