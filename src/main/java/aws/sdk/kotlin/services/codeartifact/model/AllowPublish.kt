/*
 * Maps publish-permission wire strings to a closed set of cases and keeps unknown strings in
 * SdkUnknown, so value returns the text each case was made from.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class AllowPublish {
    public abstract val value: String

    public object Allow : AllowPublish() {
        override val value: String = "ALLOW"

        override fun toString(): String = "Allow"
    }

    public object Block : AllowPublish() {
        override val value: String = "BLOCK"

        override fun toString(): String = "Block"
    }

    public data class SdkUnknown(override val value: String) : AllowPublish() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "allow" becomes SdkUnknown("allow"), not Allow.
         */
        public fun fromValue(`value`: String): AllowPublish = when (value) {
            "ALLOW" -> Allow
            "BLOCK" -> Block
            else -> SdkUnknown(value)
        }
    }
}
