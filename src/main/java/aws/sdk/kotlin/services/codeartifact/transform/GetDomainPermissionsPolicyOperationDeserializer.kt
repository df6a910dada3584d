/*
 * Turns the HTTP response of a domain permissions policy request into a response object or a
 * thrown exception. Successful statuses go to the body parser below, which fills the builder's
 * policy from JSON; any other status goes to the error function, which never returns. The error
 * path reads the body once, parses the restJson1 error code, and picks an exception deserializer
 * by that code, handing it a copy of the call whose response carries the already-read bytes.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.GetDomainPermissionsPolicyResponse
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

class GetDomainPermissionsPolicyOperationDeserializer : HttpDeserialize<GetDomainPermissionsPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetDomainPermissionsPolicyResponse {
        val response = call.response
        // The error function returns Nothing, so the lines below run only for successful statuses.
        if (!response.status.isSuccess()) throwGetDomainPermissionsPolicyError(context, call)
        val builder = GetDomainPermissionsPolicyResponse.Builder()

        // A null body skips parsing and leaves policy unset on the builder.
        response.body.readAll()?.let { deserializeGetDomainPermissionsPolicyOperationBody(builder, it) }
        
        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwGetDomainPermissionsPolicyError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic exception is thrown with the parse
    // failure as its cause and response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }
    // For example, the code "ValidationException" goes to ValidationExceptionDeserializer, while a
    // code not listed here yields a generic exception carrying the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetDomainPermissionsPolicyOperationBody(builder: GetDomainPermissionsPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null; in {"policy":{...},"extra":1} the
        // unknown "extra" key is skipped, and a repeated "policy" key leaves the last value on the
        // builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeResourcePolicyDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
