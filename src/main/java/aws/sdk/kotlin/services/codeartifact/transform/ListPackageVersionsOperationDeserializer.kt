package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionsResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionSummary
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

internal suspend fun throwListPackageVersionsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream can be read only once, so it is buffered here and the response rebuilt
    // around the bytes. Both the error-code parse and the chosen exception deserializer then read
    // the same payload.
    val payload = call.response.body.readAll()
    val wrappedResp = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResp)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope cannot be parsed, a generic service exception is thrown with the
        // response attached but no error details.
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex)
            .also {
                setAseErrorMetadata(it, wrappedResp, null)
            }
    }
    // Only these five codes map to modeled exceptions. Any other code, including a missing one,
    // becomes the base exception with the server message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }
    // Metadata is attached after construction, so every branch, including the fallback, carries
    // the response and the parsed details.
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
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTDISPLAYVERSION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PACKAGE_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order. Unknown fields are skipped, and a null index ends
            // the object. A repeated key overwrites the earlier value.
            when (findNextFieldIndex()) {
                DEFAULTDISPLAYVERSION_DESCRIPTOR.index -> builder.defaultDisplayVersion = deserializeString()
                // The format is read as a string and mapped to the enum by its wire value.
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString().let { PackageFormat.fromValue(it) }
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                PACKAGE_DESCRIPTOR.index -> builder.`package` = deserializeString()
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
