/*
 * Builds a GET request to /v1/repository from a describe-repository request, carrying the domain,
 * the domain owner and the repository name as query parameters and setting no body.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DescribeRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeRepositoryOperationSerializer : HttpSerialize<DescribeRepositoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/v1/repository"
            parameters {
                // Each parameter is appended only when its value is non-null; a request with only
                // domain and repository set yields just those two query keys, and "domain-owner"
                // is left out.
                input.domain?.let { append("domain", it) }
                input.domainOwner?.let { append("domain-owner", it) }
                input.repository?.let { append("repository", it) }
            }
        }
        return builder
    }
}
