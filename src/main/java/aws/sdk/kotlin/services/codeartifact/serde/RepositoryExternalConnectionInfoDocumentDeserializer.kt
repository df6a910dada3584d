/*
 * Parses one JSON object into a RepositoryExternalConnectionInfo. It registers three field
 * descriptors on an object descriptor, then pulls fields from the deserializer one at a time and
 * writes each recognized field into a builder. The two enum fields are converted from their wire
 * strings, and any other key is skipped. The caller must pass a deserializer positioned at the
 * object, and the function consumes it through the end of that object.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ExternalConnectionStatus
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.RepositoryExternalConnectionInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one external connection of a repository, with its package format and state.
 */
internal fun deserializeRepositoryExternalConnectionInfoDocument(deserializer: Deserializer): RepositoryExternalConnectionInfo {
    val builder = RepositoryExternalConnectionInfo.Builder()
    val EXTERNALCONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("externalConnectionName"))
    val PACKAGEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("packageFormat"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // Adding the descriptors here is what lets findNextFieldIndex match a JSON key such as
    // "status" back to STATUS_DESCRIPTOR.index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXTERNALCONNECTIONNAME_DESCRIPTOR)
        field(PACKAGEFORMAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key that appears twice overwrites the earlier value, since each case only assigns
            // a builder property.
            when (findNextFieldIndex()) {
                EXTERNALCONNECTIONNAME_DESCRIPTOR.index -> builder.externalConnectionName = deserializeString()
                PACKAGEFORMAT_DESCRIPTOR.index -> builder.packageFormat = PackageFormat.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = ExternalConnectionStatus.fromValue(deserializeString())
                // Null marks the end of the object, which is the loop's only exit; unknown keys go
                // to skipValue so the reader moves past them instead of stalling.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
