/*
 * Turns the HTTP response of the update-repository call into an `UpdateRepositoryResponse`, or
 * throws a service exception. `deserialize` first checks the status code and hands any failure to
 * `throwUpdateRepositoryError`, which reads the error code from the headers and payload and maps
 * it to a typed exception. On success, the JSON body is read by
 * `deserializeUpdateRepositoryOperationBody`, which fills only the `repository` field of the
 * builder.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.UpdateRepositoryResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpdateRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<UpdateRepositoryResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateRepositoryResponse {
        // `throwUpdateRepositoryError` returns `Nothing`, so the rest of this method runs only for
        // a success status.
        if (!call.response.status.isSuccess()) throwUpdateRepositoryError(context, call, payload)

        val builder = UpdateRepositoryResponse.Builder()
        // A null payload leaves the builder unfilled; `correctErrors` and `build` still run on it.
        if (payload != null) deserializeUpdateRepositoryOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws the service error that the response names, or the base exception for a code with no model.
 */
internal fun throwUpdateRepositoryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries a response built with the payload, and the typed error deserializers
    // and the metadata step receive that copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, the base exception is thrown with the parse failure as
    // its cause and with null error details in its metadata.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The code must match a name exactly; any other code, including an unmodelled one, falls
    // through to the base exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeartifactException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to both typed and
    // fallback exceptions before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateRepositoryOperationBody(builder: UpdateRepositoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("repository"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until `findNextFieldIndex` returns null at the end of the object; unknown
        // keys are skipped, so a body such as `{"repository":{...},"extra":1}` sets `repository`
        // and ignores `extra`.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                REPOSITORY_DESCRIPTOR.index -> builder.repository = deserializeRepositoryDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
