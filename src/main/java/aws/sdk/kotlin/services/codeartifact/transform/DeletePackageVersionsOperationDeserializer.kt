/*
 * Turns a failed DeletePackageVersions HTTP response into a thrown exception, and fills a response
 * builder from a successful JSON body. throwDeletePackageVersionsError reads the body once and
 * wraps the response around those bytes so later readers can parse it again. It chooses a
 * deserializer by the parsed error code and attaches error metadata before throwing.
 * deserializeDeletePackageVersionsOperationBody walks the top-level JSON object field by field,
 * filling the failedVersions and successfulVersions maps and skipping any other field.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.DeletePackageVersionsResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageVersionError
import aws.sdk.kotlin.services.codeartifact.model.SuccessfulPackageVersionInfo
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDeletePackageVersionsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read fully here so the same bytes serve both the error-code parse below and the
    // per-code deserializers, which read through wrappedCall.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If the bytes cannot be parsed as a restJson1 error, a generic CodeartifactException
        // wrapping the cause is thrown instead, carrying response metadata but no parsed error
        // details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = CodeartifactException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // The code is matched as an exact string; any code not listed falls through to a generic
    // CodeartifactException built from the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeartifactException(errorDetails.message)
    }
    // Metadata is attached after construction, so the typed exceptions and the generic fallback
    // both carry the wrapped response and the parsed details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * A field missing from the JSON leaves the matching builder property untouched rather than setting
 * it to an empty map.
 */
internal fun deserializeDeletePackageVersionsOperationBody(builder: DeletePackageVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when below matches on each descriptor's index, so a descriptor must be registered in
    // OBJ_DESCRIPTOR for its branch to be reached.
    val FAILEDVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("failedVersions"))
    val SUCCESSFULVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("successfulVersions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILEDVERSIONS_DESCRIPTOR)
        field(SUCCESSFULVERSIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null at the end of the object, which ends the loop;
            // unrecognised fields are skipped so they do not stop parsing.
            when (findNextFieldIndex()) {
                FAILEDVERSIONS_DESCRIPTOR.index -> builder.failedVersions =
                    deserializer.deserializeMap(FAILEDVERSIONS_DESCRIPTOR) {
                        // If a key repeats in the JSON, the later entry overwrites the earlier one
                        // in this map.
                        val map0 = mutableMapOf<String, PackageVersionError>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // entries with a null value are skipped
                            val v0 = if (nextHasValue()) { deserializePackageVersionErrorDocument(deserializer) } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                SUCCESSFULVERSIONS_DESCRIPTOR.index -> builder.successfulVersions =
                    deserializer.deserializeMap(SUCCESSFULVERSIONS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, SuccessfulPackageVersionInfo>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // As with failedVersions, a null value has its token consumed and the
                            // entry is dropped, so the key is absent from the resulting map.
                            val v0 = if (nextHasValue()) { deserializeSuccessfulPackageVersionInfoDocument(deserializer) } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
