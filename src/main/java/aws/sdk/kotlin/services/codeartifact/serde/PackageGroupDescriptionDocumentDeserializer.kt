/*
 * Reads one JSON object into a PackageGroupDescription. Seven members are simple strings,
 * createdTime is a timestamp, and originConfiguration and parent are nested objects decoded by
 * their own deserializers. All values go onto one builder, which is finished after the loop ends
 * at the object's close. Unknown members are consumed and discarded.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageGroupDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializePackageGroupDescriptionDocument(deserializer: Deserializer): PackageGroupDescription {
    val builder = PackageGroupDescription.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONTACTINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contactInfo"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainName"))
    val DOMAINOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainOwner"))
    val ORIGINCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("originConfiguration"))
    val PARENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("parent"))
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pattern"))
    // A descriptor's index is what the when branches below match on, so any descriptor used there
    // must also be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CONTACTINFO_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(DOMAINOWNER_DESCRIPTOR)
        field(ORIGINCONFIGURATION_DESCRIPTOR)
        field(PARENT_DESCRIPTOR)
        field(PATTERN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CONTACTINFO_DESCRIPTOR.index -> builder.contactInfo = deserializeString()
                // The timestamp is read as epoch seconds. For example, a value of 1.5 becomes an
                // instant 1.5 seconds after the epoch.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                DOMAINOWNER_DESCRIPTOR.index -> builder.domainOwner = deserializeString()
                // Nested deserializers share this deserializer and consume their entire
                // sub-object, which keeps the loop positioned at the next member of this object.
                ORIGINCONFIGURATION_DESCRIPTOR.index -> builder.originConfiguration = deserializePackageGroupOriginConfigurationDocument(deserializer)
                // The parent member is another nested object and is decoded by
                // deserializePackageGroupReferenceDocument.
                PARENT_DESCRIPTOR.index -> builder.parent = deserializePackageGroupReferenceDocument(deserializer)
                PATTERN_DESCRIPTOR.index -> builder.pattern = deserializeString()
                // A null from findNextFieldIndex means the object has no more members, so the loop
                // exits through the label.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members that were absent leave their builder properties untouched. The builder goes through
    // correctErrors before build creates the result.
    return builder.correctErrors().build()
}
