// Stand-in for the runtime's restJson1 error reader: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads the code, message and request id of a restJson1 error response.
 */
public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    /**
     * The code comes from the `X-Amzn-Errortype` header, else from the body's `code` or `__type`.
     * A body that is not JSON throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val fields = mutableMapOf<String, String>()
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) throw IllegalArgumentException("error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    if (parser.nextToken() == JsonToken.VALUE_STRING) fields[name] = parser.text else parser.skipChildren()
                }
            }
        }
        val code = headers["X-Amzn-Errortype"] ?: fields["code"] ?: fields["__type"]
        return ErrorDetails(code?.let(::sanitizeErrorType), fields["message"] ?: fields["Message"], headers["X-Amzn-RequestId"])
    }

    // "aws.protocoltests#FooError:http://internal..." names the error FooError.
    private fun sanitizeErrorType(code: String): String = code.substringAfter('#').substringBefore(':')
}
