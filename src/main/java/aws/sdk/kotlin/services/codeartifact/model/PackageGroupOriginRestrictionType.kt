/*
 * Turns the service's uppercase restriction-type strings into typed values. Three singleton
 * objects carry the known strings in value, fromValue picks one by exact match, and any other
 * string is kept as an SdkUnknown holding the raw text.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class PackageGroupOriginRestrictionType {
    public abstract val value: String

    public object ExternalUpstream : PackageGroupOriginRestrictionType() {
        override val value: String = "EXTERNAL_UPSTREAM"

        /**
         * toString prints the camel-case object name, while value keeps the uppercase wire string.
         */
        override fun toString(): String = "ExternalUpstream"
    }

    public object InternalUpstream : PackageGroupOriginRestrictionType() {
        override val value: String = "INTERNAL_UPSTREAM"

        override fun toString(): String = "InternalUpstream"
    }

    public object Publish : PackageGroupOriginRestrictionType() {
        override val value: String = "PUBLISH"

        override fun toString(): String = "Publish"
    }

    public data class SdkUnknown(override val value: String) : PackageGroupOriginRestrictionType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * "PUBLISH" gives Publish, but "publish" matches no branch and gives
         * SdkUnknown("publish").
         */
        public fun fromValue(`value`: String): PackageGroupOriginRestrictionType = when (value) {
            "EXTERNAL_UPSTREAM" -> ExternalUpstream
            "INTERNAL_UPSTREAM" -> InternalUpstream
            "PUBLISH" -> Publish
            else -> SdkUnknown(value)
        }
    }
}
