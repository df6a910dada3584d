/*
 * Reads a JSON object into a PackageGroupOriginRestriction with two mode enums, an inherited-from
 * group reference and a repository count. It walks the object's keys in whatever order they arrive
 * and sets the builder field that matches each descriptor. It hands "inheritedFrom" to
 * deserializePackageGroupReferenceDocument on the same deserializer. Keys it does not recognize
 * are skipped, and fields absent from the JSON stay unset on the builder.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestriction
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializePackageGroupOriginRestrictionDocument(deserializer: Deserializer): PackageGroupOriginRestriction {
    val builder = PackageGroupOriginRestriction.Builder()
    val EFFECTIVEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("effectiveMode"))
    val INHERITEDFROM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("inheritedFrom"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("mode"))
    val REPOSITORIESCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("repositoriesCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EFFECTIVEMODE_DESCRIPTOR)
        field(INHERITEDFROM_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(REPOSITORIESCOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both "effectiveMode" and "mode" arrive as JSON strings and are mapped to
                // PackageGroupOriginRestrictionMode through fromValue.
                EFFECTIVEMODE_DESCRIPTOR.index -> builder.effectiveMode = PackageGroupOriginRestrictionMode.fromValue(deserializeString())
                INHERITEDFROM_DESCRIPTOR.index -> builder.inheritedFrom = deserializePackageGroupReferenceDocument(deserializer)
                MODE_DESCRIPTOR.index -> builder.mode = PackageGroupOriginRestrictionMode.fromValue(deserializeString())
                // repositoriesCount is read as a 64-bit Long, matching its SerialKind.Long
                // descriptor.
                REPOSITORIESCOUNT_DESCRIPTOR.index -> builder.repositoriesCount = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
