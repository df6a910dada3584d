/*
 * Parses one upstream entry into an UpstreamRepositoryInfo whose only parsed field is
 * repositoryName. Every other key is passed to skipValue, and the loop stops when
 * findNextFieldIndex reports the end of the object with null. An empty object still builds, with
 * repositoryName left unset.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpstreamRepositoryInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one upstream entry of a repository.
 */
internal fun deserializeUpstreamRepositoryInfoDocument(deserializer: Deserializer): UpstreamRepositoryInfo {
    val builder = UpstreamRepositoryInfo.Builder()
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORYNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // This reads the same "repositoryName" key that
                // serializeUpstreamRepositoryDocument writes.
                REPOSITORYNAME_DESCRIPTOR.index -> builder.repositoryName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
