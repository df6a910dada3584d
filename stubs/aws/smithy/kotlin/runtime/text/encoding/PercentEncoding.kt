// Stand-in for the runtime's percent-encoding: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Ways of percent-encoding a value for a URL.
 */
public enum class PercentEncoding {
    /**
     * RFC 3986 unreserved characters stay; every other byte of the UTF-8 form becomes `%XX`.
     */
    SmithyLabel;

    public fun encode(value: String): String = buildString {
        for (byte in value.encodeToByteArray()) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") append(c) else append("%%%02X".format(c.code))
        }
    }
}
