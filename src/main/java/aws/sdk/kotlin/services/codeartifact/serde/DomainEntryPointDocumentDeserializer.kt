/*
 * Reads one entry point JSON object into a DomainEntryPoint. It sets repositoryName and
 * externalConnectionName when their keys occur and skips any other key.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DomainEntryPoint
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the repository or external connection through which a version first arrived; usually
 * only one of the two is present.
 */
internal fun deserializeDomainEntryPointDocument(deserializer: Deserializer): DomainEntryPoint {
    val builder = DomainEntryPoint.Builder()
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val EXTERNALCONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("externalConnectionName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORYNAME_DESCRIPTOR)
        field(EXTERNALCONNECTIONNAME_DESCRIPTOR)
    }
    // The object is read with the deserializer passed in, so a caller such as the origin reader
    // goes on from the stream position this leaves behind.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPOSITORYNAME_DESCRIPTOR.index -> builder.repositoryName = deserializeString()
                EXTERNALCONNECTIONNAME_DESCRIPTOR.index -> builder.externalConnectionName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If neither key is present, both fields stay unset, and the builder is still corrected and
    // built.
    builder.correctErrors()
    return builder.build()
}
