/*
 * Reads one domain JSON object from a deserializer that the caller supplies, and returns a built
 * DomainDescription. It builds its field table, walks the object's keys once, and stores each
 * recognised value in the builder. It skips keys it does not recognise.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DomainDescription
import aws.sdk.kotlin.services.codeartifact.model.DomainStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads a domain object as returned by the domain operations.
 */
internal fun deserializeDomainDescriptionDocument(deserializer: Deserializer): DomainDescription {
    val builder = DomainDescription.Builder()
    // The descriptors are rebuilt on every call. Each when branch matches the index a descriptor
    // holds once it is registered in OBJ_DESCRIPTOR, so adding a field needs a descriptor, a field
    // call and a branch.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val ENCRYPTIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encryptionKey"))
    val REPOSITORYCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("repositoryCount"))
    val ASSETSIZEBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("assetSizeBytes"))
    val S3BUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3BucketArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(ENCRYPTIONKEY_DESCRIPTOR)
        field(REPOSITORYCOUNT_DESCRIPTOR)
        field(ASSETSIZEBYTES_DESCRIPTOR)
        field(S3BUCKETARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // status is read as a plain string and then mapped with DomainStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = DomainStatus.fromValue(deserializeString())
                // Seconds since the epoch, possibly with a fractional part.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ENCRYPTIONKEY_DESCRIPTOR.index -> builder.encryptionKey = deserializeString()
                // repositoryCount is read as an Int, unlike assetSizeBytes below.
                REPOSITORYCOUNT_DESCRIPTOR.index -> builder.repositoryCount = deserializeInt()
                // A total size can pass the Int range, hence the Long read.
                ASSETSIZEBYTES_DESCRIPTOR.index -> builder.assetSizeBytes = deserializeLong()
                S3BUCKETARN_DESCRIPTOR.index -> builder.s3BucketArn = deserializeString()
                // A null from findNextFieldIndex marks the end of the object. The value of any
                // other unmatched key is consumed by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole object has been read, so it sees every field that
    // arrived.
    builder.correctErrors()
    return builder.build()
}
