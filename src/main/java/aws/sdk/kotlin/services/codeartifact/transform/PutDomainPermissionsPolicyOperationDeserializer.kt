/*
 * Turns HTTP responses for the put-domain-permissions-policy operation into either a thrown typed
 * exception or a filled response builder. The error path reads the body once, re-attaches those
 * bytes to a copied call, parses the restJson1 error code and hands the copied call to the
 * matching per-code deserializer. The success path walks the JSON object and reads only its
 * "policy" field into the builder.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.PutDomainPermissionsPolicyResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwPutDomainPermissionsPolicyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read in full here, so the bytes are kept and re-attached through
    // withPayload; the per-code deserializers receive wrappedCall so they can read the payload
    // again.
    val responseBytes = call.response.body.readAll()
    val wrapped = call.response.withPayload(responseBytes)
    val wrappedCall = call.copy(response = wrapped)
    // If the error envelope itself cannot be parsed, a generic CodeartifactException wrapping the
    // cause is thrown, with response metadata attached but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, responseBytes)
    } catch (ex: Exception) {
        val err = CodeartifactException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrapped, null)
        throw err
    }
    // Any code not listed, including a missing one, becomes a generic CodeartifactException
    // carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen before it is thrown.
    setAseErrorMetadata(exception, wrapped, errorDetails)
    throw exception
}

internal fun deserializePutDomainPermissionsPolicyOperationBody(builder: PutDomainPermissionsPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; unknown
        // keys are skipped, and if "policy" never appears builder.policy is left untouched.
        loop@while (true) {
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeResourcePolicyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
