/*
 * Builds the HTTP request for DeletePackageVersions as a POST to a fixed path. The identifying
 * request fields go into the query string, and the body holds the bytes returned by
 * serializeDeletePackageVersionsOperationBody. A JSON Content-Type is added only when no
 * Content-Type has been set.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DeletePackageVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeletePackageVersionsOperationSerializer : HttpSerialize<DeletePackageVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeletePackageVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/v1/package/versions/delete"
            // Each parameter is appended only when its field is non-null, so an absent field is
            // left out of the query rather than sent empty; format is sent as its value string.
            parameters {
                input.domain?.let { append("domain", it) }
                input.domainOwner?.let { append("domain-owner", it) }
                input.format?.let { append("format", it.value) }
                input.namespace?.let { append("namespace", it) }
                input.`package`?.let { append("package", it) }
                input.repository?.let { append("repository", it) }
            }
        }
        val payload = serializeDeletePackageVersionsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
