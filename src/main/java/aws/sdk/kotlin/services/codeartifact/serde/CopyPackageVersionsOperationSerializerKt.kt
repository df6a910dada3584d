package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CopyPackageVersionsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the JSON body; query-bound fields are excluded here because they are sent in the URL.
 */
internal fun serializeCopyPackageVersionsOperationBody(context: ExecutionContext, input: CopyPackageVersionsRequest): ByteArray {
    val serializer = JsonSerializer()

    val ALLOWOVERWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("allowOverwrite"))
    val INCLUDEFROMUPSTREAM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeFromUpstream"))
    val VERSIONREVISIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("versionRevisions"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("versions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWOVERWRITE_DESCRIPTOR)
        field(INCLUDEFROMUPSTREAM_DESCRIPTOR)
        field(VERSIONREVISIONS_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are omitted entirely, so the service applies its own defaults instead of
        // receiving explicit nulls.
        input.allowOverwrite?.let { field(ALLOWOVERWRITE_DESCRIPTOR, it) }
        input.includeFromUpstream?.let { field(INCLUDEFROMUPSTREAM_DESCRIPTOR, it) }
        // An empty map is still written as an empty object, unlike a null map, which is left out.
        input.versionRevisions?.let { versionRevisionsMap ->
            mapField(VERSIONREVISIONS_DESCRIPTOR) {
                for ((mapKey, mapValue) in versionRevisionsMap) {
                    entry(mapKey, mapValue)
                }
            }
        }
        // Versions keep the list order given by the caller.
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
