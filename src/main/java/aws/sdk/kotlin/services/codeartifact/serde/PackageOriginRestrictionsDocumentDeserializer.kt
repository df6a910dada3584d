/*
 * Reads a JSON restrictions object into PackageOriginRestrictions, turning the publish and
 * upstream strings into AllowPublish and AllowUpstream values. Fields may arrive in any order
 * because each one is matched by its descriptor index. Unknown fields are skipped. The origin
 * configuration deserializer calls this for its restrictions field.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.AllowPublish
import aws.sdk.kotlin.services.codeartifact.model.AllowUpstream
import aws.sdk.kotlin.services.codeartifact.model.PackageOriginRestrictions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePackageOriginRestrictionsDocument(deserializer: Deserializer): PackageOriginRestrictions {
    val builder = PackageOriginRestrictions.Builder()
    val publishDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("publish"))
    val upstreamDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("upstream"))
    val PackageOriginRestrictionsDocumentDescriptor = SdkObjectDescriptor.build {
        field(publishDescriptor)
        field(upstreamDescriptor)
    }
    deserializer.deserializeStruct(PackageOriginRestrictionsDocumentDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both enum fields arrive as plain strings and go through fromValue. A field
                // absent from the input is simply never assigned here.
                publishDescriptor.index -> builder.publish = deserializeString().let { AllowPublish.fromValue(it) }
                upstreamDescriptor.index -> builder.upstream = deserializeString().let { AllowUpstream.fromValue(it) }
                // A null index marks the end of the object and leaves the labelled loop. An
                // unmatched index goes to skipValue, which consumes that value so the next lookup
                // starts at the following field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
