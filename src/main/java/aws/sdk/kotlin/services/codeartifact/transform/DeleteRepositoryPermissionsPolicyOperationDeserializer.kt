/*
 * Turns the HTTP response of a repository permissions policy delete into either a response object
 * or a thrown exception. The status is checked first, and a non-success status goes to the error
 * function, which never returns. On success, any body is parsed as JSON, its policy field is
 * placed into a builder, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.DeleteRepositoryPermissionsPolicyResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DeleteRepositoryPermissionsPolicyOperationDeserializer : HttpDeserialize<DeleteRepositoryPermissionsPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteRepositoryPermissionsPolicyResponse {
        val response = call.response

        // The error function returns Nothing, so the code below runs only for a success status.
        if (!response.status.isSuccess()) {
            throwDeleteRepositoryPermissionsPolicyError(context, call)
        }

        val builder = DeleteRepositoryPermissionsPolicyResponse.Builder()

        // If readAll gives null, parsing is skipped and the policy stays unset on the builder.
        response.body.readAll()?.let { deserializeDeleteRepositoryPermissionsPolicyOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteRepositoryPermissionsPolicyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here, and the copied call carries those same bytes to whichever
    // exception deserializer is chosen below.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic CodeartifactException is thrown with the
    // response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // For example, the code "ConflictException" selects ConflictExceptionDeserializer, while an
    // unrecognised code gives a generic exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteRepositoryPermissionsPolicyOperationBody(builder: DeleteRepositoryPermissionsPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null, and unknown keys are skipped instead
        // of stopping the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeResourcePolicyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
