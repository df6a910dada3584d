/*
 * Turns the HTTP reply to a describe-repository call into either a response object or a thrown
 * exception. The deserializer class checks the status first. On failure it hands the call to the
 * error function, which reads the body once, parses the restJson1 error code and lets a typed
 * exception deserializer build the error before metadata is attached. On success the body bytes go
 * to the body function, which walks the JSON object and fills the builder's repository field.
 * correctErrors then runs before build.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.DescribeRepositoryResponse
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

internal class DescribeRepositoryOperationDeserializer : HttpDeserialize<DescribeRepositoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeRepositoryResponse {
        val response = call.response
        // throwDescribeRepositoryError returns Nothing, so everything below runs only for a
        // success status.
        if (!response.status.isSuccess()) { throwDescribeRepositoryError(context, call) }

        val builder = DescribeRepositoryResponse.Builder()
        // If readAll yields null, parsing is skipped and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeDescribeRepositoryOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDescribeRepositoryError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body is consumed here, so the call is copied with a response holding the read bytes; the
    // typed deserializers get wrappedCall, not call, so they see the same payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // A body that cannot be parsed as a restJson1 error becomes a generic exception wrapping
        // the cause, with response metadata but no error details.
        val err = CodeartifactException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse)
        throw err
    }

    // For example, code "ValidationException" selects ValidationExceptionDeserializer; any code
    // not listed, including null, falls to a generic exception carrying the parsed message.
    val err: CodeartifactException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, typed or generic.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDescribeRepositoryOperationBody(builder: DescribeRepositoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptor maps the JSON key "repository" to a nested struct field and is rebuilt on
    // each call.
    val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("repository"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object; keys other
        // than "repository" are skipped so extra fields do not fail parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                // The same deserializer is passed on, so the nested document is consumed in place
                // before the loop continues.
                REPOSITORY_DESCRIPTOR.index -> builder.repository = deserializeRepositoryDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
