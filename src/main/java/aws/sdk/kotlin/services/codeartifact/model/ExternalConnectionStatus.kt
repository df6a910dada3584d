/*
 * Decodes external connection status strings. Only Available is named, and any other string lands
 * in SdkUnknown with its raw text kept.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class ExternalConnectionStatus {
    public abstract val value: String

    public object Available : ExternalConnectionStatus() {
        override val value: String = "Available"

        override fun toString(): String = "Available"
    }

    public data class SdkUnknown(override val value: String) : ExternalConnectionStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is on one exact string, so "available" in lower case becomes SdkUnknown.
         */
        public fun fromValue(`value`: String): ExternalConnectionStatus = when (value) {
            "Available" -> Available
            else -> SdkUnknown(value)
        }
    }
}
