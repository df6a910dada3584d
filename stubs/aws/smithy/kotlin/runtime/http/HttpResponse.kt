// Stand-in for the runtime's HTTP types: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * The HTTP methods the operations use.
 */
public enum class HttpMethod { GET, POST, PUT, DELETE }

/**
 * An HTTP status code.
 */
public data class HttpStatusCode(val value: Int)

/**
 * True for a 2xx status.
 */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * HTTP headers, looked up by name regardless of case.
 */
public class Headers(vararg entries: Pair<String, String>) {
    /**
     * In this stub each name holds one value; the runtime's Headers can hold several values per
     * name.
     */
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(entries) }

    public operator fun get(name: String): String? = values[name]

    /**
     * Sets [name] only when it has no value yet.
     */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

/**
 * The body of a request or response.
 */
public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        /**
         * An empty array gives [Empty].
         */
        public fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

/**
 * A response as it came back from the service.
 */
public class HttpResponse(
    public val status: HttpStatusCode,
    public val headers: Headers = Headers(),
    public val body: HttpBody = HttpBody.Empty,
)

/**
 * One exchange with the service, as the deserializers see it.
 */
public data class HttpCall(val response: HttpResponse)
