/*
 * Reads one repository JSON object into a RepositoryDescription. Scalar fields are stored as read,
 * and createdTime is parsed as epoch seconds. The upstreams and externalConnections arrays are
 * each built into a list by calling a per-element document reader on the shared deserializer.
 * Unknown keys are skipped, and a null array element fails the whole read.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.RepositoryDescription
import aws.sdk.kotlin.services.codeartifact.model.RepositoryExternalConnectionInfo
import aws.sdk.kotlin.services.codeartifact.model.UpstreamRepositoryInfo
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads a repository object, with its upstream list and external connections.
 */
internal fun deserializeRepositoryDescriptionDocument(deserializer: Deserializer): RepositoryDescription {
    val builder = RepositoryDescription.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ADMINISTRATORACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("administratorAccount"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainName"))
    val DOMAINOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainOwner"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    // upstreams and externalConnections are List fields, so each of their branches below opens the
    // array with deserializeList on the same descriptor.
    val UPSTREAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("upstreams"))
    val EXTERNALCONNECTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("externalConnections"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(ADMINISTRATORACCOUNT_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(DOMAINOWNER_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(UPSTREAMS_DESCRIPTOR)
        field(EXTERNALCONNECTIONS_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                ADMINISTRATORACCOUNT_DESCRIPTOR.index -> builder.administratorAccount = deserializeString()
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                DOMAINOWNER_DESCRIPTOR.index -> builder.domainOwner = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // List order is kept; it is the order in which upstreams are searched.
                UPSTREAMS_DESCRIPTOR.index -> builder.upstreams =
                    deserializer.deserializeList(UPSTREAMS_DESCRIPTOR) {
                        // Elements are appended in array order. An empty array yields an empty
                        // list, not null.
                        val col0 = mutableListOf<UpstreamRepositoryInfo>()
                        while (hasNextElement()) {
                            // A null element is treated as a broken response, not skipped.
                            val el0 = if (nextHasValue()) {
                                // Each call reads one element object from the shared deserializer
                                // and leaves the stream at the next element.
                                deserializeUpstreamRepositoryInfoDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'upstreams'.")
                            }
                            // Duplicate upstream entries are kept, because nothing here checks for
                            // them.
                            col0.add(el0)
                        }
                        col0
                    }
                // If the key appears twice, the later array replaces the earlier list instead of
                // being merged with it.
                EXTERNALCONNECTIONS_DESCRIPTOR.index -> builder.externalConnections =
                    deserializer.deserializeList(EXTERNALCONNECTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<RepositoryExternalConnectionInfo>()
                        while (hasNextElement()) {
                            // As with upstreams, a JSON null element throws a
                            // DeserializationException that names externalConnections.
                            val el0 = if (nextHasValue()) {
                                // Each element object is read by the external connection reader on
                                // the shared deserializer.
                                deserializeRepositoryExternalConnectionInfoDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'externalConnections'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                // With EPOCH_SECONDS, a value such as 90.5 yields the instant 90.5 seconds after
                // the Unix epoch.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // findNextFieldIndex returns null at the end of the object, which ends the loop.
                // skipValue consumes the values of unknown keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs once, after every key has been read and just before build.
    builder.correctErrors()
    return builder.build()
}
