/*
 * Turns an UpdatePackageGroupOriginConfigurationRequest into a PUT request, with the domain, owner
 * and package group in the query string and the repository additions, removals and restriction map
 * in a JSON object. serialize fixes the method and path, adds the query parameters, then calls the
 * body function and attaches the bytes it returns. The body function shares no state with
 * serialize and builds its field descriptors again on every call.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageGroupOriginConfigurationRequest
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
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Sends the package group's identity in the query string and the origin changes in a JSON body.
 */
internal class UpdatePackageGroupOriginConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdatePackageGroupOriginConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePackageGroupOriginConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path.encoded = "/v1/package-group-origin-configuration"
            // Each parameter is added only when its input property is non-null, so a request
            // without a domain sends no domain key at all rather than an empty value.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
                input.packageGroup?.let { add("package-group", it) }
            }
        }
        val payload = serializeUpdatePackageGroupOriginConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that another step has already set, and the header is
        // added only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdatePackageGroupOriginConfigurationOperationBody(context: ExecutionContext, input: UpdatePackageGroupOriginConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDALLOWEDREPOSITORIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("addAllowedRepositories"))
    val REMOVEALLOWEDREPOSITORIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("removeAllowedRepositories"))
    val RESTRICTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("restrictions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDALLOWEDREPOSITORIES_DESCRIPTOR)
        field(REMOVEALLOWEDREPOSITORIES_DESCRIPTOR)
        field(RESTRICTIONS_DESCRIPTOR)
    }

    // A null list or map is left out of the JSON entirely, but an empty one is still written:
    // addAllowedRepositories = [] gives "addAllowedRepositories":[].
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.addAllowedRepositories?.let {
            listField(ADDALLOWEDREPOSITORIES_DESCRIPTOR) {
                // Elements are written in list order, each through
                // serializePackageGroupAllowedRepositoryDocument, and both repository lists use
                // the same element serializer.
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializePackageGroupAllowedRepositoryDocument))
                }
            }
        }
        input.removeAllowedRepositories?.let {
            listField(REMOVEALLOWEDREPOSITORIES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializePackageGroupAllowedRepositoryDocument))
                }
            }
        }
        input.restrictions?.let {
            mapField(RESTRICTIONS_DESCRIPTOR) {
                // Map keys and map values are both wrapper types, and only the value property of
                // each is written as the JSON key and its entry.
                it.entries.forEach { el0 ->
                    entry(el0.key.value, el0.value.value)
                }
            }
        }

        // endStruct has to run before toByteArray so the object is closed in the bytes that are
        // returned.
        endStruct()
    }
    return serializer.toByteArray()
}
