/*
 * Turns a ListPackageVersionsRequest into an HTTP POST to the fixed path /v1/package/versions,
 * carrying every request field as a URL query parameter.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListPackageVersionsOperationSerializer : HttpSerialize<ListPackageVersionsRequest> {
    /**
     * Builds a new request builder on each call and ignores the execution context.
     */
    override suspend fun serialize(context: ExecutionContext, input: ListPackageVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/v1/package/versions"
            // Each field is appended only when it is non-null, so absent fields add no parameter;
            // enum fields send their value string, and maxResults is sent as its decimal text, for
            // example 50 becomes "50".
            parameters {
                input.domain?.let { append("domain", it) }
                input.domainOwner?.let { append("domain-owner", it) }
                input.format?.let { append("format", it.value) }
                input.maxResults?.let { append("max-results", it.toString()) }
                input.namespace?.let { append("namespace", it) }
                input.nextToken?.let { append("next-token", it) }
                input.originType?.let { append("originType", it.value) }
                input.`package`?.let { append("package", it) }
                input.repository?.let { append("repository", it) }
                input.sortBy?.let { append("sortBy", it.value) }
                input.status?.let { append("status", it.value) }
            }
        }

        // No body or headers are set here.
        return builder
    }
}
