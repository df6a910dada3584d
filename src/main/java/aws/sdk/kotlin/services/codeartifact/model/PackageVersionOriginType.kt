/*
 * Turns origin-type strings of a package version into Kotlin values and back. Each known type is a
 * singleton whose value is the wire string, and fromValue sends any other string to SdkUnknown
 * with the text kept.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class PackageVersionOriginType {
    public abstract val value: String

    public object Internal : PackageVersionOriginType() {
        override val value: String = "INTERNAL"

        override fun toString(): String = "Internal"
    }

    public object External : PackageVersionOriginType() {
        override val value: String = "EXTERNAL"

        override fun toString(): String = "External"
    }

    /**
     * A real wire value, "UNKNOWN". It is distinct from SdkUnknown, which holds strings fromValue
     * does not recognise.
     */
    public object Unknown : PackageVersionOriginType() {
        override val value: String = "UNKNOWN"

        override fun toString(): String = "Unknown"
    }

    public data class SdkUnknown(override val value: String) : PackageVersionOriginType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(`value`: String): PackageVersionOriginType = when (value) {
            "INTERNAL" -> Internal
            "EXTERNAL" -> External
            "UNKNOWN" -> Unknown
            else -> SdkUnknown(value)
        }
    }
}
