/*
 * Writes a PackageOriginRestrictions as a JSON object with publish and upstream keys, each holding
 * its enum's value string. It uses the same serial names as the restrictions deserializer, so its
 * output reads back through that function.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageOriginRestrictions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePackageOriginRestrictionsDocument(serializer: Serializer, input: PackageOriginRestrictions) {
    val publishDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("publish"))
    val upstreamDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("upstream"))
    val PackageOriginRestrictionsDocumentDescriptor = SdkObjectDescriptor.build {
        field(publishDescriptor)
        field(upstreamDescriptor)
    }
    // Fields are emitted in the order written here, publish first and then upstream.
    serializer.serializeStruct(PackageOriginRestrictionsDocumentDescriptor) {
        field(publishDescriptor, input.publish.value)
        field(upstreamDescriptor, input.upstream.value)
    }
}
