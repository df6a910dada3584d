package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageVersionsStatusRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Identity fields go in the query string, and the status change goes in the JSON body.
 */
internal class UpdatePackageVersionsStatusOperationSerializer : HttpSerializer.NonStreaming<UpdatePackageVersionsStatusRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePackageVersionsStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        with(builder.url) {
            path.encoded = "/v1/package/versions/update_status"
            // Each parameter is added only when non-null. Values are given decoded and encoded
            // with SmithyLabel rules.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
                // Enums are sent by their wire value, not their Kotlin name.
                input.format?.let { add("format", it.value) }
                input.namespace?.let { add("namespace", it) }
                input.`package`?.let { add("package", it) }
                input.repository?.let { add("repository", it) }
            }
        }
        val payload = serializeUpdatePackageVersionsStatusOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body. setMissing keeps any value a caller
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
