/*
 * Turns the HTTP response of the repository permissions policy lookup into a response object, or
 * into a thrown exception. On success the whole body is read and, if present, parsed as JSON whose
 * "policy" field fills the builder. On failure the body is read once and wrapped back into the
 * response, and the restJson1 error code selects a typed error deserializer. Unknown codes fall
 * back to a generic CodeartifactException, and every thrown error carries service error metadata.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.GetRepositoryPermissionsPolicyResponse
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

internal class GetRepositoryPermissionsPolicyOperationDeserializer : HttpDeserialize<GetRepositoryPermissionsPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRepositoryPermissionsPolicyResponse {
        val response = call.response
        // The throw function returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) {
            throwGetRepositoryPermissionsPolicyError(context, call)
        }

        val builder = GetRepositoryPermissionsPolicyResponse.Builder()

        val payload = response.body.readAll()
        // With no payload the policy stays unset, and the builder is still corrected and built.
        if (payload != null) {
            deserializeGetRepositoryPermissionsPolicyOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetRepositoryPermissionsPolicyError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream can be consumed only once, so the bytes are wrapped back into a copied call
    // that the typed error deserializers can read again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body is not valid restJson1, the parse failure becomes the cause, and
        // metadata is attached without error details.
        val parseException = CodeartifactException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(
                wrappedResponse,
                null
            )
        }
        throw parseException
    }

    // The code picks the exception type: "ThrottlingException" yields the typed throttling error,
    // while any code not listed here gives a generic exception with the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }

    // Metadata is attached after construction, so typed and generic errors alike receive it.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetRepositoryPermissionsPolicyOperationBody(builder: GetRepositoryPermissionsPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The policy field is a nested structure, read by deserializeResourcePolicyDocument rather
    // than as a scalar.
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }

    // deserialize policy
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys other than "policy" are skipped, and a null index marks the end of the object.
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeResourcePolicyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
