/*
 * Reads one origin JSON object into a PackageVersionOrigin. It hands the nested domainEntryPoint
 * object to that object's own reader and maps originType from a string.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageVersionOrigin
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionOriginType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads how a package version entered the domain: published directly or pulled from outside.
 */
internal fun deserializePackageVersionOriginDocument(deserializer: Deserializer): PackageVersionOrigin {
    val builder = PackageVersionOrigin.Builder()
    val DOMAINENTRYPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("domainEntryPoint"))
    val ORIGINTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("originType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINENTRYPOINT_DESCRIPTOR)
        field(ORIGINTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader uses the same deserializer, so it must consume the whole inner
                // object before this loop asks for the next key.
                DOMAINENTRYPOINT_DESCRIPTOR.index -> builder.domainEntryPoint = deserializeDomainEntryPointDocument(deserializer)
                // originType is read as a string and then mapped with
                // PackageVersionOriginType.fromValue.
                ORIGINTYPE_DESCRIPTOR.index -> builder.originType = PackageVersionOriginType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If the body omits both keys, the origin is built with neither field set.
    builder.correctErrors()
    return builder.build()
}
