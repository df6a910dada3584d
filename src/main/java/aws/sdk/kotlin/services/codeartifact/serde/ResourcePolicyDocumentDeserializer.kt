/*
 * Parses a permissions policy object into a ResourcePolicy, filling resourceArn, revision and
 * document from their JSON keys and skipping any other key. All three fields are plain strings.
 * The document field keeps the policy text as the JSON string value decodes, without parsing it
 * into a structure. Once the object ends, the builder is finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ResourcePolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a permissions policy. The policy itself stays a JSON string and is not parsed here.
 */
internal fun deserializeResourcePolicyDocument(deserializer: Deserializer): ResourcePolicy {
    val builder = ResourcePolicy.Builder()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val REVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revision"))
    val DOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("document"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEARN_DESCRIPTOR)
        field(REVISION_DESCRIPTOR)
        field(DOCUMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                REVISION_DESCRIPTOR.index -> builder.revision = deserializeString()
                // An escaped value such as "{\"a\":1}" in the outer JSON leaves here as the
                // unescaped text {"a":1}.
                DOCUMENT_DESCRIPTOR.index -> builder.document = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
