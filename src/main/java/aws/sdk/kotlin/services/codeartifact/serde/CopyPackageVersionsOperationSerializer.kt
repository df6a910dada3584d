/*
 * Builds the HTTP POST request that copies package versions between repositories. The route is
 * fixed. The fields that locate the source and destination (repositories, domain, owner, format,
 * namespace, package) go into the query string, and the copy options go into a JSON body.
 * serialize fills in the URL first, then calls serializeCopyPackageVersionsOperationBody for the
 * body bytes, and sets a content type only when a body results. An input field that is null is
 * left out rather than sent empty.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CopyPackageVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CopyPackageVersionsOperationSerializer: HttpSerializer.NonStreaming<CopyPackageVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: CopyPackageVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/v1/package/versions/copy"
            // Values are given in decoded form and encoded with the SmithyLabel rules when the URL
            // is built. A null field adds no parameter, so a request with all seven locating
            // fields null gets only the fixed path.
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
                    // format is not a plain string, so its wire text `value` is what goes into the
                    // query.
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
        val payload = serializeCopyPackageVersionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is set only for a body other than HttpBody.Empty, and setMissing keeps
        // any Content-Type already on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes the four copy options as one JSON object, leaving out each one that is null, so a request
 * with all four null still yields an empty object.
 */
internal fun serializeCopyPackageVersionsOperationBody(context: ExecutionContext, input: CopyPackageVersionsRequest): ByteArray {
    val serializer = JsonSerializer()

    val ALLOWOVERWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowOverwrite"))
    val INCLUDEFROMUPSTREAM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeFromUpstream"))
    val VERSIONREVISIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("versionRevisions"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("versions"))

    // The object descriptor registers all four field descriptors; the struct writer uses them for
    // the JSON names written below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWOVERWRITE_DESCRIPTOR)
        field(INCLUDEFROMUPSTREAM_DESCRIPTOR)
        field(VERSIONREVISIONS_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.allowOverwrite?.let { field(ALLOWOVERWRITE_DESCRIPTOR, it) }
        input.includeFromUpstream?.let { field(INCLUDEFROMUPSTREAM_DESCRIPTOR, it) }
        // Entries are written as key and value pairs in the map's iteration order, for example a
        // map of "1.0" to "r1" becomes "versionRevisions":{"1.0":"r1"}.
        input.versionRevisions?.let { versionRevisionsMap ->
            mapField(VERSIONREVISIONS_DESCRIPTOR) {
                for ((mapKey, mapValue) in versionRevisionsMap) {
                    entry(mapKey, mapValue)
                }
            }
        }
        // Versions are written as a JSON array in list order, and a non-null empty list still
        // writes "versions":[].
        input.versions?.let { versionsList ->
            listField(VERSIONS_DESCRIPTOR) {
                for (listEntry in versionsList) {
                    serializeString(listEntry)
                }
            }
        }
    }

    return serializer.toByteArray()
}
