/*
 * Reads a JSON origin configuration object into a PackageOriginConfiguration. Its one known field,
 * restrictions, is handed to deserializePackageOriginRestrictionsDocument, and any other field is
 * skipped. The descriptors are rebuilt on every call and must be registered in the object
 * descriptor before reading starts, because the loop matches fields by descriptor index.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageOriginConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePackageOriginConfigurationDocument(deserializer: Deserializer): PackageOriginConfiguration {
    val builder = PackageOriginConfiguration.Builder()
    val restrictionsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("restrictions"))
    val PackageOriginConfigurationDocumentDescriptor = SdkObjectDescriptor.build {
        field(restrictionsDescriptor)
    }
    deserializer.deserializeStruct(PackageOriginConfigurationDocumentDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed on, so the nested object is read from the
                // current position and this loop picks up after it.
                restrictionsDescriptor.index -> builder.restrictions = deserializePackageOriginRestrictionsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs only once the loop has consumed every field, just before build.
    builder.correctErrors()
    return builder.build()
}
