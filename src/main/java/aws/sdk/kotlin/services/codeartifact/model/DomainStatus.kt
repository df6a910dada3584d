/*
 * Parses domain status strings into Active, Deleted or SdkUnknown, so a status not listed here
 * still parses and keeps its raw text in value.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class DomainStatus {
    public abstract val value: String

    public object Active : DomainStatus() {
        override val value: String = "Active"

        override fun toString(): String = "Active"
    }

    public object Deleted : DomainStatus() {
        override val value: String = "Deleted"

        override fun toString(): String = "Deleted"
    }

    /**
     * A data class, so SdkUnknown("X") equals another SdkUnknown("X"), while the two named cases
     * are singletons.
     */
    public data class SdkUnknown(override val value: String) : DomainStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(`value`: String): DomainStatus = when (value) {
            "Active" -> Active
            "Deleted" -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
