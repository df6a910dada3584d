// Stand-in for the runtime's request builder: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * The request a serializer makes, for whoever sends it.
 */
public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

/**
 * Changes the request's URL.
 */
public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/**
 * A URL's path and query; `toString` renders them encoded, as `/path?name=value&...`.
 */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryBuilder = QueryBuilder()

    override fun toString(): String = path.encoded + parameters.toString()
}

public class PathBuilder {
    /**
     * The path as it goes on the wire.
     */
    public var encoded: String = ""
}

/**
 * The query parameters, kept encoded in the order they were added.
 */
public class QueryBuilder {
    private val encoded = mutableListOf<Pair<String, String>>()

    /**
     * Adds parameters given decoded; each name and value is encoded with [encoding].
     */
    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters { name, value -> encoded += encoding.encode(name) to encoding.encode(value) }.block()
    }

    override fun toString(): String =
        if (encoded.isEmpty()) "" else encoded.joinToString("&", prefix = "?") { (name, value) -> "$name=$value" }
}

public class DecodedParameters internal constructor(private val sink: (String, String) -> Unit) {
    public fun add(name: String, value: String) {
        sink(name, value)
    }
}
