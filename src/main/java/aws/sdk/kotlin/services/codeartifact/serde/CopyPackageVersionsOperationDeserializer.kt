/*
 * Turns the HTTP response of the package version copy call into a CopyPackageVersionsResponse, or
 * throws an exception. deserialize checks the status first. On a non-success status it calls
 * throwCopyPackageVersionsError, which reads the error code and hands the same payload to the
 * matching exception deserializer. A success body is parsed into the failedVersions and
 * successfulVersions maps. Each map value is read by a document function that shares the one
 * JsonDeserializer, so the stream position carries from one call to the next.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.CopyPackageVersionsResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionError
import aws.sdk.kotlin.services.codeartifact.model.SuccessfulPackageVersionInfo
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CopyPackageVersionsOperationDeserializer : HttpDeserializer.NonStreaming<CopyPackageVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CopyPackageVersionsResponse {
        // throwCopyPackageVersionsError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) throwCopyPackageVersionsError(context, call, payload)

        val builder = CopyPackageVersionsResponse.Builder()
        // A success without a payload leaves both map fields unassigned before correctErrors and
        // build run.
        if (payload != null) deserializeCopyPackageVersionsOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCopyPackageVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The response is rebuilt around the payload that was already read, so the error metadata and
    // each exception deserializer see the body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, this throws a generic CodeartifactException. It has the
    // parse failure as its cause and response metadata, but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(this, wrappedCall.response, null)
        }
    }

    // The error code picks the deserializer. For example, the code ConflictException parses
    // message, resourceId and resourceType from the same payload. A code not listed here gives a
    // plain CodeartifactException that carries only the parsed message.
    val ex: CodeartifactException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeartifactException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, for modeled and generic errors alike.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCopyPackageVersionsOperationBody(builder: CopyPackageVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val FAILEDVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("failedVersions"))
    val SUCCESSFULVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("successfulVersions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILEDVERSIONS_DESCRIPTOR)
        field(SUCCESSFULVERSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Entries go into a mutableMapOf, which keeps the JSON key order. A repeated key
                // overwrites its earlier value.
                FAILEDVERSIONS_DESCRIPTOR.index -> builder.failedVersions =
                    deserializer.deserializeMap(FAILEDVERSIONS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, PackageVersionError>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A JSON null value fails the whole response with a
                            // DeserializationException rather than being dropped or stored as
                            // null.
                            val v0 = if (nextHasValue()) {
                                // Reads the entry's object from the shared deserializer, which
                                // leaves the stream positioned at the next entry.
                                deserializePackageVersionErrorDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'failedVersions'.")
                            }
                            map0[k0] = v0
                        }
                        map0
                    }
                // The same rules apply as for failedVersions: key order is kept, a repeated key
                // keeps its last value, and a null value is rejected.
                SUCCESSFULVERSIONS_DESCRIPTOR.index -> builder.successfulVersions =
                    deserializer.deserializeMap(SUCCESSFULVERSIONS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, SuccessfulPackageVersionInfo>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) {
                                deserializeSuccessfulPackageVersionInfoDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'successfulVersions'.")
                            }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
