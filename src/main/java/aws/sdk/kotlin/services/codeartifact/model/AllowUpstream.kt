/*
 * Turns upstream-permission strings into Allow, Block or SdkUnknown, and value gives back the
 * exact string each was made from.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class AllowUpstream {
    public abstract val value: String

    public object Allow : AllowUpstream() {
        override val value: String = "ALLOW"

        override fun toString(): String = "Allow"
    }

    /**
     * toString gives the Kotlin name, not the wire form: Block prints as Block, but its value is
     * BLOCK.
     */
    public object Block : AllowUpstream() {
        override val value: String = "BLOCK"

        override fun toString(): String = "Block"
    }

    public data class SdkUnknown(override val value: String) : AllowUpstream() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(`value`: String): AllowUpstream = when (value) {
            "ALLOW" -> Allow
            "BLOCK" -> Block
            else -> SdkUnknown(value)
        }
    }
}
