/*
 * Parses the result object for one package version into a SuccessfulPackageVersionInfo, reading
 * revision as a string and status through PackageVersionStatus.fromValue. Other keys are skipped,
 * and the builder is finished with correctErrors and build after the object ends. In the
 * copy-versions test, {"revision": "r1", "status": "Published"} gives revision r1 and
 * PackageVersionStatus.Published.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageVersionStatus
import aws.sdk.kotlin.services.codeartifact.model.SuccessfulPackageVersionInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the outcome of one package version that a batch call handled.
 */
internal fun deserializeSuccessfulPackageVersionInfoDocument(deserializer: Deserializer): SuccessfulPackageVersionInfo {
    val builder = SuccessfulPackageVersionInfo.Builder()
    val REVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revision"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REVISION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The version number itself is not among these fields; in the copy-versions response
            // it is the map key that holds this object.
            when (findNextFieldIndex()) {
                REVISION_DESCRIPTOR.index -> builder.revision = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = PackageVersionStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
