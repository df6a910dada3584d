/*
 * Reads the HTTP response of an UpdatePackageVersionsStatus call into a response object, or turns
 * a failed response into a thrown exception. deserialize checks the status first and passes any
 * non-success response to throwUpdatePackageVersionsStatusError, which never returns. Otherwise
 * the JSON body function fills a shared builder with two string-keyed maps, one for failed
 * versions and one for successful versions. The builder then goes through correctErrors and is
 * built. The body function builds its field descriptors again on each parse.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionError
import aws.sdk.kotlin.services.codeartifact.model.SuccessfulPackageVersionInfo
import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageVersionsStatusResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class UpdatePackageVersionsStatusOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePackageVersionsStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePackageVersionsStatusResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdatePackageVersionsStatusError(context, call, payload)
        }

        val builder = UpdatePackageVersionsStatusResponse.Builder()

        // A null payload leaves both maps unset, so the response is built from a builder holding
        // no parsed fields.
        if (payload != null) {
            deserializeUpdatePackageVersionsStatusOperationBody(builder, payload)
        }

        // This runs after body parsing, so it sees exactly the fields that the payload supplied.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdatePackageVersionsStatusError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is attached to a copy of the response, so the error deserializers and the
    // metadata step below read the body through wrappedCall and wrappedResponse.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body cannot be parsed as a restJson1 error, a generic CodeartifactException is thrown
    // with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = CodeartifactException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The error code selects a specific exception type. An unrecognized code such as
    // "SomeNewException" falls back to a plain CodeartifactException that carries only the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeartifactException(errorDetails.message)
    }
    // Metadata and error details are attached to whichever exception was chosen before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdatePackageVersionsStatusOperationBody(builder: UpdatePackageVersionsStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val FAILEDVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("failedVersions"))

    val SUCCESSFULVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("successfulVersions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILEDVERSIONS_DESCRIPTOR)
        field(SUCCESSFULVERSIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields can arrive in any order. The loop ends when findNextFieldIndex returns null at
        // the end of the object, and a key that has no descriptor, such as "extra", is skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                FAILEDVERSIONS_DESCRIPTOR.index -> builder.failedVersions = deserializer.deserializeMap(FAILEDVERSIONS_DESCRIPTOR) {
                    val col1 = mutableMapOf<String, PackageVersionError>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        // A key whose value is JSON null aborts the whole parse with
                        // DeserializationException. A repeated key keeps its last value because
                        // col1 is a plain mutable map.
                        val value1 = if (nextHasValue()) {
                            deserializePackageVersionErrorDocument(deserializer)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'failedVersions'.")
                        }
                        col1[key1] = value1
                    }
                    col1
                }

                // This map is parsed the same way as failedVersions, so {"1.0":{...}} yields a
                // one-entry map keyed "1.0" whose value comes from
                // deserializeSuccessfulPackageVersionInfoDocument.
                SUCCESSFULVERSIONS_DESCRIPTOR.index -> builder.successfulVersions = deserializer.deserializeMap(SUCCESSFULVERSIONS_DESCRIPTOR) {
                    val col1 = mutableMapOf<String, SuccessfulPackageVersionInfo>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        val value1 = if (nextHasValue()) {
                            deserializeSuccessfulPackageVersionInfoDocument(deserializer)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'successfulVersions'.")
                        }
                        col1[key1] = value1
                    }
                    col1
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
