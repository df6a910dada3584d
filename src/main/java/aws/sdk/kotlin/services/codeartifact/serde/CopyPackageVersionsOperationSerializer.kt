package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CopyPackageVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Sends CopyPackageVersions as a POST with identifiers in the query string and the remaining
 * options in a JSON body.
 */
internal class CopyPackageVersionsOperationSerializer: HttpSerializer.NonStreaming<CopyPackageVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: CopyPackageVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/v1/package/versions/copy"
            // Each parameter is added only when set, so a null input property never appears as an
            // empty query value.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.destinationRepository?.let {
                    add("destination-repository", it)
                }
                input.domain?.let {
                    add("domain", it)
                }
                input.domainOwner?.let {
                    add("domain-owner", it)
                }
                input.format?.let {
                    // The enum's wire string is sent, not its Kotlin name.
                    add("format", it.value)
                }
                input.namespace?.let {
                    add("namespace", it)
                }
                input.`package`?.let {
                    add("package", it)
                }
                input.sourceRepository?.let {
                    add("source-repository", it)
                }
            }
        }
        // The JSON body is always produced, even when every body field is null; it is then just an
        // empty object.
        val payload = serializeCopyPackageVersionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only if the caller has not already chosen one.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
