/*
 * Turns a delete-domain-permissions-policy HTTP response into either a thrown exception or a
 * filled response builder. On the error path, the whole body is read once. A copy of the call that
 * holds this buffered payload then goes to the deserializer picked by the restJson1 error code, so
 * that deserializer can read the body again. On the success path, only the policy field is read
 * from the JSON body into the builder, and all other fields are skipped.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainPermissionsPolicyResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDeleteDomainPermissionsPolicyError(context: ExecutionContext, call: HttpCall): Nothing {
    // Buffering the body lets both the error-code parse and the typed deserializer below read it.
    // wrappedCall carries this buffered payload.
    val responseBody = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(responseBody)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, responseBody)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as the base exception, with metadata
        // taken from the response but with no error details.
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // An unknown code falls back to the base exception with the parsed message. For example, code
    // "Foo" gives CodeartifactException(errorDetails.message).
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }

    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDeleteDomainPermissionsPolicyOperationBody(builder: DeleteDomainPermissionsPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The policy value is a JSON object (SerialKind.Struct), so it is passed, with the
                // same deserializer, to deserializeResourcePolicyDocument.
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeResourcePolicyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
