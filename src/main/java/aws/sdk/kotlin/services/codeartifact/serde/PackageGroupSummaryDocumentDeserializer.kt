/*
 * Reads a JSON object describing one package group into a PackageGroupSummary. Seven scalar fields
 * are read directly, and two nested objects are handed to other deserializers on the same
 * deserializer. "originConfiguration" goes through
 * deserializePackageGroupOriginConfigurationDocument, which in turn reads restrictions and their
 * inheritedFrom references. "parent" goes through deserializePackageGroupReferenceDocument. Each
 * nested call consumes its whole object before the loop asks for the next key, so the shared
 * deserializer stays positioned correctly. Unknown keys are skipped, and absent ones leave their
 * builder fields unset.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageGroupSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializePackageGroupSummaryDocument(deserializer: Deserializer): PackageGroupSummary {
    val builder = PackageGroupSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONTACTINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contactInfo"))
    // createdTime is declared as a Timestamp kind, and its branch below reads it as epoch seconds.
    // A JSON number such as 60 therefore means one minute after the Unix epoch.
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainName"))
    val DOMAINOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainOwner"))
    val ORIGINCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("originConfiguration"))
    val PARENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("parent"))
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pattern"))
    // The object descriptor is built anew on every call from these local field descriptors, so
    // nothing is shared between calls.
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
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                DOMAINOWNER_DESCRIPTOR.index -> builder.domainOwner = deserializeString()
                // The nested configuration is read to the end of its object before control returns
                // here.
                ORIGINCONFIGURATION_DESCRIPTOR.index -> builder.originConfiguration = deserializePackageGroupOriginConfigurationDocument(deserializer)
                PARENT_DESCRIPTOR.index -> builder.parent = deserializePackageGroupReferenceDocument(deserializer)
                PATTERN_DESCRIPTOR.index -> builder.pattern = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
