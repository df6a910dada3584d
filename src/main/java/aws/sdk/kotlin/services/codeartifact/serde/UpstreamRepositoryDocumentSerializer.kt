/*
 * Writes an UpstreamRepository as a JSON object whose only possible member is repositoryName. All
 * writing happens inside serializeStruct, which opens and closes the object, so the caller only
 * supplies a serializer and the input.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpstreamRepository
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpstreamRepositoryDocument(serializer: Serializer, input: UpstreamRepository) {
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    // The JSON name on the descriptor, "repositoryName", is the key written into the object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORYNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A missing name gives an empty object rather than a null field.
        input.repositoryName?.let { field(REPOSITORYNAME_DESCRIPTOR, it) }
    }
}
