/*
 * Turns the response of the sub package group listing call into a ListSubPackageGroupsResponse, or
 * throws an exception. On a non-success status it calls throwListSubPackageGroupsError, which
 * picks an exception deserializer by error code and then runs it on the same payload. A success
 * body is read for nextToken and for a packageGroups list. The list elements come from a document
 * reader that shares the same stream.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.ListSubPackageGroupsResponse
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

internal class ListSubPackageGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListSubPackageGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSubPackageGroupsResponse {
        // The error path returns Nothing, so the builder below is reached only for a success
        // status.
        if (!call.response.status.isSuccess()) throwListSubPackageGroupsError(context, call, payload)

        val builder = ListSubPackageGroupsResponse.Builder()
        if (payload != null) deserializeListSubPackageGroupsOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListSubPackageGroupsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Both the parse failure and the modeled errors below take their metadata from the response
    // rebuilt around the payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val mappedErr = CodeartifactException("Failed to parse response as 'restJson1' error", err)
        setAseErrorMetadata(mappedErr, wrappedCall.response, null)
        throw mappedErr
    }

    // Only five codes are mapped here. ConflictException and ServiceQuotaExceededException, which
    // the copy call maps, fall through to the generic exception with the parsed message.
    val modeledExceptionDeserializer: HttpDeserializer.NonStreaming<out CodeartifactException>? = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    // The chosen deserializer parses the same payload. For a ThrottlingException code,
    // ThrottlingExceptionDeserializer builds the exception. A null choice means no modeled type
    // matched.
    val ex: CodeartifactException = if (modeledExceptionDeserializer != null) {
        modeledExceptionDeserializer.deserialize(context, wrappedCall, payload)
    } else {
        CodeartifactException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListSubPackageGroupsOperationBody(builder: ListSubPackageGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val packageGroupsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("packageGroups"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(nextTokenDescriptor)
        field(packageGroupsDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // nextToken is stored exactly as read, and nothing here interprets it.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // buildList collects the elements through add, whose receiver is the list being
                // built rather than the element iterator. It then returns a read-only list.
                packageGroupsDescriptor.index -> builder.packageGroups = buildList {
                    deserializer.deserializeList(packageGroupsDescriptor) {
                        while (hasNextElement()) {
                            // A null element aborts with a DeserializationException, so one bad
                            // entry fails the whole response.
                            val el0 = if (nextHasValue()) {
                                deserializePackageGroupSummaryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'packageGroups'.")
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
