/*
 * Builds the HTTP request for updating a repository: a PUT to a fixed path, with the domain,
 * domain owner and repository names as query parameters and the description and upstreams as a
 * JSON body. The serializer first fills in the URL, then calls the body function below, then sets
 * the JSON content type.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpdateRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateRepositoryOperationSerializer : HttpSerializer.NonStreaming<UpdateRepositoryRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            path.encoded = "/v1/repository"
            // Values are added in decoded form under the SmithyLabel percent-encoding, so escaping
            // happens when the URL is built rather than here.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null value leaves its parameter out of the query string altogether, rather
                // than sending it with an empty value.
                if (input.domain != null) {
                    add("domain", input.domain)
                }
                if (input.domainOwner != null) {
                    add("domain-owner", input.domainOwner)
                }
                if (input.repository != null) {
                    add("repository", input.repository)
                }
            }
        }
        val payload = serializeUpdateRepositoryOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type header already present and only adds the JSON one when
        // none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Writes the JSON body; domain, owner and repository go in the query string instead.
 */
internal fun serializeUpdateRepositoryOperationBody(context: ExecutionContext, input: UpdateRepositoryRequest): ByteArray {
    val serializer = JsonSerializer()

    // The descriptors are rebuilt on every call. They only map the Kotlin properties to the JSON
    // keys written below.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val UPSTREAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("upstreams"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(UPSTREAMS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, but a non-null empty upstreams list is still written, as an
        // empty JSON array.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.upstreams?.let { upstreamsList ->
            listField(UPSTREAMS_DESCRIPTOR) {
                for (listEntry in upstreamsList) {
                    // Each entry is written as a nested object by
                    // serializeUpstreamRepositoryDocument.
                    serializeSdkSerializable(asSdkSerializable(listEntry, ::serializeUpstreamRepositoryDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
