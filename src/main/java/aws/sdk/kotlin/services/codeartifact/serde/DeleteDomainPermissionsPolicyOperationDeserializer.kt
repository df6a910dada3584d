/*
 * Turns the HTTP response of the call that deletes a domain's permissions policy into a
 * DeleteDomainPermissionsPolicyResponse, or into a thrown exception. A non-success status is
 * routed to throwDeleteDomainPermissionsPolicyError, which always throws. That means
 * deserializeDeleteDomainPermissionsPolicyOperationBody only ever sees success bodies. The body
 * parser writes the policy field into the builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainPermissionsPolicyResponse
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

class DeleteDomainPermissionsPolicyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDomainPermissionsPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDomainPermissionsPolicyResponse {
        // The error function returns Nothing, so control never comes back past this check for a
        // failed status.
        if (!call.response.status.isSuccess()) {
            throwDeleteDomainPermissionsPolicyError(context, call, payload)
        }

        val builder = DeleteDomainPermissionsPolicyResponse.Builder()

        // With no payload, the builder is built with policy unset.
        payload?.let {
            deserializeDeleteDomainPermissionsPolicyOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteDomainPermissionsPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that is not a readable restJson1 error becomes a generic CodeartifactException, with
    // response metadata and null error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Six codes map to dedicated exception deserializers. Compared with the domain-deletion
    // errors, this list adds ResourceNotFoundException. Unmatched codes give a generic
    // CodeartifactException built from the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeartifactException(errorDetails.message)
    }

    // The chosen exception receives the parsed error details and the wrapped response before it is
    // thrown, whichever branch produced it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteDomainPermissionsPolicyOperationBody(builder: DeleteDomainPermissionsPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null. Only policy is read; any other field's
        // value is skipped so parsing can go on. If policy appears twice, the later value
        // overwrites the earlier one.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeResourcePolicyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
