/*
 * Reads one per-version error JSON object into a PackageVersionError that holds an error code and
 * a message. The copy call's body reader calls it once for each failedVersions map entry.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageVersionError
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the reason one package version failed in a batch call.
 */
internal fun deserializePackageVersionErrorDocument(deserializer: Deserializer): PackageVersionError {
    val builder = PackageVersionError.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The code arrives as a string and is mapped with
                // PackageVersionErrorCode.fromValue.
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = PackageVersionErrorCode.fromValue(deserializeString())
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                // The loop ends when findNextFieldIndex returns null. Other keys are consumed with
                // skipValue, so reading continues at the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
