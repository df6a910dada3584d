/*
 * Builds the HTTP request for fetching an authorization token: a POST to a fixed path with no
 * body, carrying the request's domain, domain owner and duration as query parameters.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.GetAuthorizationTokenRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAuthorizationTokenOperationSerializer : HttpSerialize<GetAuthorizationTokenRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAuthorizationTokenRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/v1/authorization-token"
            
            parameters {
                // Each parameter is added only when its field is non-null, so unset fields leave
                // no query key; the duration is sent as decimal text, so 900 becomes duration=900.
                input.domain?.let { append("domain", it) }
                input.domainOwner?.let { append("domain-owner", it) }
                input.durationSeconds?.let { append("duration", it.toString()) }
            }
        }
        return builder
    }

}
