/*
 * Turns the HTTP response of the package-group deletion call into a DeletePackageGroupResponse, or
 * into a thrown exception. A failed status goes to throwDeletePackageGroupError, which picks an
 * exception type from the error code and always throws. A successful body goes to
 * deserializePackageGroupOperationBody's builder path, which reads the packageGroup field before
 * the builder is corrected and built.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.DeletePackageGroupResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class DeletePackageGroupOperationDeserializer : HttpDeserializer.NonStreaming<DeletePackageGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeletePackageGroupResponse {
        // Since the error function returns Nothing, a non-success status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwDeletePackageGroupError(context, call, payload)

        val builder = DeletePackageGroupResponse.Builder()
        // A null payload leaves packageGroup unset in the built response.
        if (payload != null) deserializeDeletePackageGroupOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeletePackageGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers are given this wrapped call, which pairs the response with the
    // payload, while the payload is also passed to them directly.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error cannot be parsed as restJson1, a generic CodeartifactException is thrown with
    // metadata from the wrapped response and no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Seven codes have dedicated deserializers, ServiceQuotaExceededException among them. Any
    // other code yields a generic CodeartifactException from the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeartifactException(errorDetails.message)
    }

    // Error details and the wrapped response are attached to the selected exception, known or
    // generic, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeletePackageGroupOperationBody(builder: DeletePackageGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PACKAGEGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("packageGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PACKAGEGROUP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Repeats until findNextFieldIndex returns null at the end of the object. Fields other
        // than packageGroup are skipped with skipValue, so extra fields in the body do not stop
        // parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PACKAGEGROUP_DESCRIPTOR.index -> builder.packageGroup = deserializePackageGroupDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
