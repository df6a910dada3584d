/*
 * Reads one version summary JSON object into a PackageVersionSummary. String fields are stored
 * directly, and status goes through PackageVersionStatus.fromValue. origin is read by the origin
 * reader, which in turn reads the domain entry point.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageVersionStatus
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one entry of a package version listing, including where the version came from.
 */
internal fun deserializePackageVersionSummaryDocument(deserializer: Deserializer): PackageVersionSummary {
    val builder = PackageVersionSummary.Builder()
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val REVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revision"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // origin is a Struct field, so its value is handed to a nested reader rather than read as a
    // scalar.
    val ORIGIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("origin"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VERSION_DESCRIPTOR)
        field(REVISION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(ORIGIN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                REVISION_DESCRIPTOR.index -> builder.revision = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = PackageVersionStatus.fromValue(deserializeString())
                // The nesting runs summary, then origin, then entry point, all on one
                // deserializer. Each level returns only after its object has been consumed.
                ORIGIN_DESCRIPTOR.index -> builder.origin = deserializePackageVersionOriginDocument(deserializer)
                // A null from findNextFieldIndex ends the object, and the values of unknown keys
                // are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
