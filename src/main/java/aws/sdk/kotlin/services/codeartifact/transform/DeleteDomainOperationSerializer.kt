/*
 * Builds the HTTP request for deleting a domain. It is a DELETE to the fixed path /v1/domain, and
 * it carries the domain name and the owner as query parameters instead of a request body.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDomainOperationSerializer : HttpSerialize<DeleteDomainRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteDomainRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path = "/v1/domain"
            parameters {
                // A null domain or domainOwner leaves that query parameter out of the URL
                // completely, so no empty value is sent.
                input.domain?.let { domain ->
                    append("domain", domain)
                }
                input.domainOwner?.let { domainOwner ->
                    append("domain-owner", domainOwner)
                }
            }
        }
        return builder
    }
}
