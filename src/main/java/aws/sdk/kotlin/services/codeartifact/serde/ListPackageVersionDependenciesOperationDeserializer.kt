/*
 * Turns the HTTP reply of the list-package-version-dependencies call into a
 * ListPackageVersionDependenciesResponse or a thrown exception. The deserializer class checks the
 * status first. A non-success status goes to throwListPackageVersionDependenciesError, which never
 * returns. A successful reply with a body goes through
 * deserializeListPackageVersionDependenciesOperationBody, which fills a response builder field by
 * field from the JSON object. The builder is the only state the two steps share: the body function
 * only writes to it, and the class calls correctErrors and build afterwards.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionDependenciesResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageDependency
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class ListPackageVersionDependenciesOperationDeserializer : HttpDeserializer.NonStreaming<ListPackageVersionDependenciesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPackageVersionDependenciesResponse {
        // The throw helper returns Nothing, so for any non-success status the builder below is
        // never created.
        if (!call.response.status.isSuccess()) throwListPackageVersionDependenciesError(context, call, payload)

        val builder = ListPackageVersionDependenciesResponse.Builder()
        // A null payload leaves every builder field unset, but correctErrors and build still run
        // on the empty builder.
        if (payload != null) deserializeListPackageVersionDependenciesOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListPackageVersionDependenciesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes, so the typed deserializers and the error
    // metadata read the same body that is parsed here.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    // If the body can't be parsed as a restJson1 error, the parse exception becomes the cause of a
    // plain CodeartifactException, and its metadata gets no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeartifactException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The parsed code picks one of five typed exception deserializers, and each one reads the same
    // payload. Any other code, or a missing one, falls to a generic CodeartifactException that
    // carries only the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeartifactException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
    throw exception
}

internal fun deserializeListPackageVersionDependenciesOperationBody(builder: ListPackageVersionDependenciesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are rebuilt on each call of this local function, which runs once per payload
    // from the last line.
    fun deserializeStruct(builder: ListPackageVersionDependenciesResponse.Builder) {
        val DEPENDENCIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dependencies"))
        val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
        val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespace"))
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
        val PACKAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("package"))
        val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
        val VERSIONREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionRevision"))
        // The registered fields are the only keys findNextFieldIndex can match. A key that matches
        // none of them reaches the else branch, and its value is skipped.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DEPENDENCIES_DESCRIPTOR)
            field(FORMAT_DESCRIPTOR)
            field(NAMESPACE_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
            field(PACKAGE_DESCRIPTOR)
            field(VERSION_DESCRIPTOR)
            field(VERSIONREVISION_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // Keys are read in whatever order they arrive until findNextFieldIndex returns null at
            // the end of the object. A repeated key is assigned again, so its later value wins.
            loop@while (true) {
                when (findNextFieldIndex()) {
                    DEPENDENCIES_DESCRIPTOR.index -> builder.dependencies =
                        deserializer.deserializeList(DEPENDENCIES_DESCRIPTOR) {
                            val col0 = mutableListOf<PackageDependency>()
                            while (hasNextElement()) {
                                // A JSON null in dependencies aborts the whole parse. For example,
                                // [{...}, null] throws on the second element, and
                                // builder.dependencies is never assigned.
                                val el0 = if (nextHasValue()) {
                                    deserializePackageDependencyDocument(deserializer)
                                } else throw DeserializationException("Invalid server response, missing required field from 'dependencies'.")
                                col0.add(el0)
                            }
                            col0
                        }
                    // The format is converted only when the string is non-null. Otherwise the
                    // builder's format becomes null.
                    FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()?.let(PackageFormat::fromValue)
                    NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                    NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                    PACKAGE_DESCRIPTOR.index -> builder.`package` = deserializeString()
                    VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                    VERSIONREVISION_DESCRIPTOR.index -> builder.versionRevision = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }

    deserializeStruct(builder)
}
