/*
 * Maps resource-kind strings, such as the resourceType carried by ResourceNotFoundException, to
 * Kotlin values. Wire strings are lowercase and may contain hyphens, while toString gives the
 * Kotlin name. For example, PackageVersion has value "package-version" but prints as
 * PackageVersion.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class ResourceType {
    public abstract val value: String

    public object Domain : ResourceType() {
        override val value: String = "domain"

        override fun toString(): String = "Domain"
    }

    public object Repository : ResourceType() {
        override val value: String = "repository"

        override fun toString(): String = "Repository"
    }

    public object Package : ResourceType() {
        override val value: String = "package"

        override fun toString(): String = "Package"
    }

    public object PackageVersion : ResourceType() {
        override val value: String = "package-version"

        override fun toString(): String = "PackageVersion"
    }

    public object Asset : ResourceType() {
        override val value: String = "asset"

        override fun toString(): String = "Asset"
    }

    /**
     * Keeps any unrecognised string, so value still returns exactly what fromValue was given.
     */
    public data class SdkUnknown(override val value: String) : ResourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact and case-sensitive: "asset" gives Asset, but "Asset" becomes SdkUnknown("Asset").
         */
        public fun fromValue(`value`: String): ResourceType = when (value) {
            "domain" -> Domain
            "repository" -> Repository
            "package" -> Package
            "package-version" -> PackageVersion
            "asset" -> Asset
            else -> SdkUnknown(value)
        }
    }
}
