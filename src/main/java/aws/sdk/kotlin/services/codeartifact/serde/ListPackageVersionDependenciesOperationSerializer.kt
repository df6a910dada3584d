/*
 * Builds the HTTP request for the list-package-version-dependencies call: a POST to a fixed path
 * with no body, where every request field travels as a query parameter. Each parameter is added
 * only when its field is non-null. Values are given decoded and then encoded with the SmithyLabel
 * scheme.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionDependenciesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListPackageVersionDependenciesOperationSerializer : HttpSerializer.NonStreaming<ListPackageVersionDependenciesRequest> {
    override fun serialize(context: ExecutionContext, input: ListPackageVersionDependenciesRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path.encoded = dependenciesPath
                parameters.decodedParameters(PercentEncoding.SmithyLabel)  {
                    input.domain?.let { add("domain", it) }
                    input.domainOwner?.let { add("domain-owner", it) }
                    // The enum is sent as its wire string through value.
                    input.format?.let { add("format", it.value) }
                    input.namespace?.let { add("namespace", it) }
                    input.nextToken?.let { add("next-token", it) }
                    input.`package`?.let { add("package", it) }
                    // The query key differs from the field name: packageVersion goes out as
                    // version, and domainOwner and nextToken use hyphenated keys.
                    input.packageVersion?.let { add("version", it) }
                    input.repository?.let { add("repository", it) }
                }

            }
        }
    }
}

private val dependenciesPath = "/v1/package/version/dependencies"
