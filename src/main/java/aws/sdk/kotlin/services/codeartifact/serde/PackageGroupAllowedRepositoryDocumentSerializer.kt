/*
 * Writes a PackageGroupAllowedRepository as a JSON object with up to two members, leaving out any
 * property that is null. The nested struct is opened and then closed with endStruct.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageGroupAllowedRepository
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializePackageGroupAllowedRepositoryDocument(serializer: Serializer, input: PackageGroupAllowedRepository) {
    val ORIGINRESTRICTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("originRestrictionType"))
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ORIGINRESTRICTIONTYPE_DESCRIPTOR)
        field(REPOSITORYNAME_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Members are written in this order, not in the order the descriptors were registered.
        input.repositoryName?.let { field(REPOSITORYNAME_DESCRIPTOR, it) }
        // The enum is emitted as its value string rather than the enum object itself.
        input.originRestrictionType?.let { field(ORIGINRESTRICTIONTYPE_DESCRIPTOR, it.value) }
        endStruct()
    }
}
