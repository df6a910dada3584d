/*
 * Builds the HTTP DELETE request that removes a repository by putting the domain, domain owner and
 * repository name from the input into query parameters on a fixed path.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DeleteRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteRepositoryOperationSerializer : HttpSerialize<DeleteRepositoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteRepositoryRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.DELETE
        url {
            path = "/v1/repository"
            parameters {
                // A parameter is added only when its input value is non-null, so a missing field
                // is left out of the query entirely.
                input.domain?.let { append("domain", it) }
                input.domainOwner?.let { append("domain-owner", it) }
                input.repository?.let { append("repository", it) }
            }
        }
    }
}
