/*
 * Builds the HTTP request for ListPackageVersionAssets as a POST to a fixed path, carrying every
 * input field as a query parameter. Fields that are null are left out entirely, and this method
 * sets no body.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionAssetsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serialization for the restJson1 binding of the ListPackageVersionAssets operation
 */
class ListPackageVersionAssetsOperationSerializer : HttpSerialize<ListPackageVersionAssetsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListPackageVersionAssetsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The method is POST even though all the data goes in the query string.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/v1/package/version/assets"
            parameters {
                // Each parameter is appended only when its field is non-null. For example, domain
                // "d" with maxResults 50 and nothing else gives just `domain=d` and
                // `max-results=50`.
                input.domain?.let { append("domain", it) }
                input.domainOwner?.let { append("domain-owner", it) }
                // The enum is sent as its wire `value`, not its Kotlin name.
                input.format?.let { append("format", it.value) }
                input.maxResults?.let { append("max-results", it.toString()) }
                input.namespace?.let { append("namespace", it) }
                input.nextToken?.let { append("next-token", it) }
                input.`package`?.let { append("package", it) }
                // The `packageVersion` field is sent under the query name `version`.
                input.packageVersion?.let { append("version", it) }
                input.repository?.let { append("repository", it) }
            }
        }
        return builder
    }
}
