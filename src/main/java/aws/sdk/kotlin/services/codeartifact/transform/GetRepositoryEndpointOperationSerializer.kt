/*
 * Builds the HTTP GET request for looking up a repository endpoint. The path is fixed, and each
 * request field that is set becomes one query parameter, while each null field is left out of the
 * query string entirely.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.GetRepositoryEndpointRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetRepositoryEndpointOperationSerializer : HttpSerialize<GetRepositoryEndpointRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetRepositoryEndpointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path = "/v1/repository/endpoint"
            parameters {
                // Every parameter follows the same null check, so a request with only domain and
                // repository set sends just those two keys.
                input.domain?.let {
                    append("domain", it)
                }
                input.domainOwner?.let {
                    append("domain-owner", it)
                }
                input.format?.let {
                    // The format is sent as its wire string through value, not as the object's own
                    // text form.
                    append("format", it.value)
                }
                input.repository?.let {
                    append("repository", it)
                }
            }
        }
        return builder
    }
}
