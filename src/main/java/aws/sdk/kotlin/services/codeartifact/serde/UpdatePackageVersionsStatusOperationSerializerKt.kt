package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageVersionsStatusRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Only non-null members are written. Absent members are left out of the JSON instead of being
 * written as null.
 */
internal fun serializeUpdatePackageVersionsStatusOperationBody(context: ExecutionContext, input: UpdatePackageVersionsStatusRequest): ByteArray {
    val serializer = JsonSerializer()

    val EXPECTEDSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("expectedStatus"))

    val TARGETSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("targetStatus"))

    val VERSIONREVISIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("versionRevisions"))

    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("versions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPECTEDSTATUS_DESCRIPTOR)
        field(TARGETSTATUS_DESCRIPTOR)
        field(VERSIONREVISIONS_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.expectedStatus?.let { field(EXPECTEDSTATUS_DESCRIPTOR, it.value) }
        input.targetStatus?.let { field(TARGETSTATUS_DESCRIPTOR, it.value) }
        // Entries are written in the map's own iteration order. An empty but non-null map is still
        // emitted.
        input.versionRevisions?.let { it ->
            mapField(VERSIONREVISIONS_DESCRIPTOR) {
                for ((key1, value1) in it) {
                    entry(key1, value1)
                }
            }
        }
        // List order is preserved. An empty but non-null list is still emitted.
        input.versions?.let { it ->
            listField(VERSIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
