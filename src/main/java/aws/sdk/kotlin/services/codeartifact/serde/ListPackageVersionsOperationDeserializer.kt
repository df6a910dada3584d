/*
 * Turns the HTTP reply of the list-package-versions call into a ListPackageVersionsResponse or a
 * thrown exception. It follows the same steps as the dependencies reply: a status check, an error
 * path that never returns, and a body parse that fills the response builder before correctErrors
 * and build. It differs in two ways. Its field descriptors are built directly in the body
 * function. A null entry in versions is dropped instead of failing the parse.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionsResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionSummary
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListPackageVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListPackageVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPackageVersionsResponse {
        // On a non-success status the helper throws, so nothing after this line runs for error
        // replies.
        if (!call.response.status.isSuccess()) throwListPackageVersionsError(context, call, payload)

        return ListPackageVersionsResponse.Builder().apply {
            // Without a payload the builder stays empty, but correctErrors still runs inside apply
            // before build.
            if (payload != null) { deserializeListPackageVersionsOperationBody(this, payload) }
            correctErrors()
        }.build()
    }
}

internal fun throwListPackageVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body was read once into payload, so the response is rebuilt around the bytes. Both the
    // error-code parse and the chosen exception deserializer then read the same payload.
    val wrappedResp = call.response.withPayload(payload)
    // The copied call carries the rebuilt response to the typed deserializers, while the error
    // metadata reads wrappedResp directly.
    val wrappedCall = call.copy(response = wrappedResp)

    val errorDetails = try {
        // Headers come from the original response, because only the body needed rewrapping.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that isn't a parsable restJson1 error is reported as a generic
        // CodeartifactException that wraps the parse failure, with null error details in its
        // metadata.
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex)
            .also {
                setAseErrorMetadata(it, wrappedResp, null)
            }
    }
    // Five known codes map to typed exceptions. Every other code, or none at all, yields a
    // CodeartifactException with only the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeartifactException(errorDetails.message)
    }
    // The chosen exception gets the metadata before the throw, whatever its type.
    setAseErrorMetadata(exception, wrappedResp, errorDetails)
    throw exception
}

internal fun deserializeListPackageVersionsOperationBody(builder: ListPackageVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val DEFAULTDISPLAYVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultDisplayVersion"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespace"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PACKAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("package"))
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("versions"))
    // Only these six fields can be matched by findNextFieldIndex. Any other key falls to
    // skipValue, so unexpected keys in a reply don't stop the parse.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTDISPLAYVERSION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PACKAGE_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. A repeated
        // key overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEFAULTDISPLAYVERSION_DESCRIPTOR.index -> builder.defaultDisplayVersion = deserializeString()
                // The raw format string is mapped to a PackageFormat by fromValue.
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString().let { PackageFormat.fromValue(it) }
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                PACKAGE_DESCRIPTOR.index -> builder.`package` = deserializeString()
                // For example, a versions array [a, null, b] yields a list of the two summaries a
                // and b, in their original order. An empty array yields an empty list.
                VERSIONS_DESCRIPTOR.index -> builder.versions =
                    deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<PackageVersionSummary>()
                        while (hasNextElement()) {
                            // null elements are consumed but not added to the list
                            val el0 = if (nextHasValue()) { deserializePackageVersionSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
