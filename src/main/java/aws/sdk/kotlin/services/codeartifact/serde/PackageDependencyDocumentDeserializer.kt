/*
 * Reads one JSON object into a PackageDependency by matching each member the deserializer reports
 * against four string field descriptors and storing the value on a builder. Members it does not
 * recognize are skipped, and the loop ends once the object has no more members.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageDependency
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePackageDependencyDocument(deserializer: Deserializer): PackageDependency {
    val builder = PackageDependency.Builder()
    val DEPENDENCYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dependencyType"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespace"))
    val PACKAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("package"))
    val VERSIONREQUIREMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionRequirement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPENDENCYTYPE_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(PACKAGE_DESCRIPTOR)
        field(VERSIONREQUIREMENT_DESCRIPTOR)
    }
    // Members may come in any order. An unregistered key falls to skipValue, which consumes its
    // value so the next findNextFieldIndex starts at the following key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEPENDENCYTYPE_DESCRIPTOR.index -> builder.dependencyType = deserializeString()
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                // Backticks are needed because package is a Kotlin keyword.
                PACKAGE_DESCRIPTOR.index -> builder.`package` = deserializeString()
                VERSIONREQUIREMENT_DESCRIPTOR.index -> builder.versionRequirement = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members that never appeared leave their builder property untouched. The builder goes through
    // correctErrors before build returns the result.
    return builder.correctErrors().build()
}
