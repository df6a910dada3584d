/*
 * Turns a ListPackageVersionAssets HTTP response into either a thrown exception or values set on a
 * response builder. The error path reads the whole body once, then wraps that buffered payload
 * back into the response and call. This lets the error-code parser, the per-code exception
 * deserializers and the metadata step all read the same bytes. The success path walks a JSON
 * object, matching each known key to a builder property and skipping any key it does not know.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.AssetSummary
import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionAssetsResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Maps a restJson1 error response of the ListPackageVersionAssets operation to its exception and throws it
 */
private suspend fun throwListPackageVersionAssetsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory once; every later step uses `payload` or the wrapped response
    // built from it, not the original body.
    val payload = call.response.body.readAll()
    // `wrappedResponse` and `wrappedCall` carry the buffered bytes, so the exception deserializers
    // below can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Headers are passed as well as the payload, so the error code can be taken from either.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error itself cannot be parsed, a generic exception is thrown that keeps the parse
        // failure as its cause, with metadata attached but no error details.
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The code is matched exactly; for example "ThrottlingException" selects
    // ThrottlingExceptionDeserializer. Any other or missing code falls through to a generic
    // CodeartifactException that carries the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the generic fallback,
    // before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Deserialization for the restJson1 binding of the ListPackageVersionAssets operation
 */
private fun deserializeListPackageVersionAssetsOperationBody(builder: ListPackageVersionAssetsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ASSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("assets"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespace"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PACKAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("package"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val VERSIONREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionRevision"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSETS_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PACKAGE_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(VERSIONREVISION_DESCRIPTOR)
    }
    // Keys are handled in whatever order they arrive. For example, `{"extra":1,"package":"p"}`
    // skips `extra` and sets `package` to "p".
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASSETS_DESCRIPTOR.index -> builder.assets =
                    deserializer.deserializeList(ASSETS_DESCRIPTOR) {
                        val col0 = mutableListOf<AssetSummary>()
                        // For instance, `[a, null, b]` yields a list of two summaries.
                        while (hasNextElement()) {
                            // null elements are consumed but not added to the list
                            if (nextHasValue()) {
                                val el0 = deserializeAssetSummaryDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // The wire string is converted to the enum through PackageFormat.fromValue.
                FORMAT_DESCRIPTOR.index -> builder.format = PackageFormat.fromValue(deserializeString())
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Backticks are needed because `package` is a Kotlin keyword.
                PACKAGE_DESCRIPTOR.index -> builder.`package` = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                VERSIONREVISION_DESCRIPTOR.index -> builder.versionRevision = deserializeString()
                // A null index marks the end of the object and stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
