/*
 * Builds the POST request that changes the status of package versions: the identifying fields go
 * into the URL query string and the status fields and version lists go into a JSON body.
 * `serialize` sets the method, path and query parameters, then calls
 * `serializeUpdatePackageVersionsStatusOperationBody` for the payload and attaches it. Both steps
 * read only the input, so a request property that is null is left out of the URL or the body.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageVersionsStatusRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdatePackageVersionsStatusOperationSerializer : HttpSerializer.NonStreaming<UpdatePackageVersionsStatusRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePackageVersionsStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        with(builder.url) {
            path.encoded = "/v1/package/versions/update_status"
            // Each query parameter is added only when its input property is non-null, so absent
            // identifiers produce no key at all; `format` is an enum and is sent as its string
            // value.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
                input.format?.let { add("format", it.value) }
                input.namespace?.let { add("namespace", it) }
                input.`package`?.let { add("package", it) }
                input.repository?.let { add("repository", it) }
            }
        }
        val payload = serializeUpdatePackageVersionsStatusOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is set only for a non-Empty body, and `setMissing` keeps any
        // Content-Type that is already present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdatePackageVersionsStatusOperationBody(context: ExecutionContext, input: UpdatePackageVersionsStatusRequest): ByteArray {
    val serializer = JsonSerializer()

    // The descriptors are rebuilt on every call; each serial name is the JSON key written for that
    // property.
    val EXPECTEDSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("expectedStatus"))

    val TARGETSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("targetStatus"))

    val VERSIONREVISIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("versionRevisions"))

    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("versions"))

    // The object descriptor registers the four field descriptors so that the `field`, `mapField`
    // and `listField` calls below can refer to them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPECTEDSTATUS_DESCRIPTOR)
        field(TARGETSTATUS_DESCRIPTOR)
        field(VERSIONREVISIONS_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    // Null properties are skipped, so a request with all four of them null serializes to an empty
    // JSON object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.expectedStatus?.let { field(EXPECTEDSTATUS_DESCRIPTOR, it.value) }
        input.targetStatus?.let { field(TARGETSTATUS_DESCRIPTOR, it.value) }
        input.versionRevisions?.let {
            mapField(VERSIONREVISIONS_DESCRIPTOR) {
                // Each map entry is written as a key with a string value, in the map's iteration
                // order.
                for ((key1, value1) in it) {
                    entry(key1, value1)
                }
            }
        }
        input.versions?.let {
            listField(VERSIONS_DESCRIPTOR) {
                // The versions list becomes a JSON array of strings, kept in list order; an empty
                // list still writes an empty array.
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
