/*
 * Reads one JSON object into a PackageDescription using the same descriptor-and-loop pattern:
 * field descriptors are registered in OBJ_DESCRIPTOR, and each member is routed by index to a
 * builder property. The format enum is converted from its string form, and the nested
 * originConfiguration object is handed to its own deserializer. Unknown members are skipped.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageDescription
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePackageDescriptionDocument(deserializer: Deserializer): PackageDescription {
    val builder = PackageDescription.Builder()
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespace"))
    val ORIGINCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("originConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(ORIGINCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a plain string, and PackageFormat.fromValue maps it to a
                // PackageFormat.
                FORMAT_DESCRIPTOR.index -> builder.format = PackageFormat.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                // The nested deserializer reads from the same deserializer instance, so it
                // consumes the whole originConfiguration object before this loop asks for the next
                // member.
                ORIGINCONFIGURATION_DESCRIPTOR.index -> builder.originConfiguration = deserializePackageOriginConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any of the four members missing from the input stays unset on the builder before
    // correctErrors and build run.
    return builder.correctErrors().build()
}
