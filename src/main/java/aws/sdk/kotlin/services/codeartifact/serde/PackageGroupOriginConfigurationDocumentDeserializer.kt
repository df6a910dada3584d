/*
 * Reads a JSON object into a PackageGroupOriginConfiguration, whose one recognized key,
 * "restrictions", holds a map from restriction type to restriction. Each map value is passed to
 * deserializePackageGroupOriginRestrictionDocument on the same deserializer. That call reads the
 * nested object in place before the next map entry is read, so the shared deserializer stays in
 * step.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginConfiguration
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestriction
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializePackageGroupOriginConfigurationDocument(deserializer: Deserializer): PackageGroupOriginConfiguration {
    val builder = PackageGroupOriginConfiguration.Builder()
    val RESTRICTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("restrictions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESTRICTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESTRICTIONS_DESCRIPTOR.index -> {
                    // The map is filled completely and only then assigned to the builder. An empty
                    // JSON object therefore yields an empty map rather than leaving restrictions
                    // unset. A key that appears twice keeps only its later value: two "X" entries
                    // give a one-entry map.
                    val col0 = mutableMapOf<PackageGroupOriginRestrictionType, PackageGroupOriginRestriction>()
                    deserializer.deserializeMap(RESTRICTIONS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            // Each map key arrives as a string and is turned into a
                            // PackageGroupOriginRestrictionType through fromValue before it is
                            // used as the map key.
                            val key0 = PackageGroupOriginRestrictionType.fromValue(key())
                            if (nextHasValue()) {
                                val value0 = deserializePackageGroupOriginRestrictionDocument(deserializer)
                                col0[key0] = value0
                            } else {
                                // A null entry value aborts the whole read with an exception
                                // instead of storing a missing restriction.
                                throw DeserializationException("Invalid server response, missing required field from 'restrictions'.")
                            }
                        }
                    }
                    builder.restrictions = col0
                }
                // findNextFieldIndex returns null at the end of the object, and that is the loop's
                // only normal exit. Any unrecognized key is consumed by skipValue so the scan can
                // move on.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
