/*
 * Turns the HTTP response of the list-tags call into a response object or throws an exception. The
 * deserialize method checks the status first. A failure goes to throwListTagsForResourceError,
 * which reads the restJson1 error code, picks a modeled exception deserializer or falls back to a
 * generic CodeartifactException, attaches error metadata and throws. On success,
 * deserializeListTagsForResourceOperationBody reads the JSON body into the builder's tags list.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        val builder = ListTagsForResourceResponse.Builder()
        // The error function returns Nothing, so control reaches the body parsing below only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)
        // With a null payload, tags stays unset on the builder.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        return builder.correctErrors().build()
    }
}

internal fun throwListTagsForResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rebuilt with the payload attached, and the call is copied around it, so the
    // modeled deserializers and the metadata step both get a response that carries the bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val mappedErr = CodeartifactException("Failed to parse response as 'restJson1' error", err)
        setAseErrorMetadata(mappedErr, wrappedCall.response, null)
        throw mappedErr
    }

    // Codes are matched exactly. An unlisted code such as "ConflictException" gives null and leads
    // to a plain CodeartifactException that carries only the parsed message.
    val modeledExceptionDeserializer: HttpDeserializer.NonStreaming<out CodeartifactException>? = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    val ex: CodeartifactException = if (modeledExceptionDeserializer != null) {
        modeledExceptionDeserializer.deserialize(context, wrappedCall, payload)
    } else {
        CodeartifactException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, modeled or generic, before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(tagsDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // Fields are read until findNextFieldIndex returns null. Unknown JSON keys are skipped
        // with skipValue, so extra fields in the response do not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Because buildList is used, a present but empty "tags" array yields an empty
                // list, not null.
                tagsDescriptor.index -> builder.tags = buildList {
                    deserializer.deserializeList(tagsDescriptor) {
                        while (hasNextElement()) {
                            // A null element inside the array is rejected with a
                            // DeserializationException instead of being added to the list.
                            val el0 = if (nextHasValue()) {
                                deserializeTagDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            }
                            add(el0)
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
