/*
 * Maps the wire string of a package format to a typed value and back. Each known format is a
 * singleton object whose value holds the lowercase wire string, and fromValue turns a string into
 * the matching object. Any string other than the eight known ones becomes an SdkUnknown that keeps
 * the raw text, so an unlisted format still parses.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class PackageFormat {
    public abstract val value: String

    public object Npm : PackageFormat() {
        override val value: String = "npm"

        /**
         * toString gives the object's Kotlin name, not the wire string; use value for the wire
         * form.
         */
        override fun toString(): String = "Npm"
    }

    public object Pypi : PackageFormat() {
        override val value: String = "pypi"

        override fun toString(): String = "Pypi"
    }

    public object Maven : PackageFormat() {
        override val value: String = "maven"

        override fun toString(): String = "Maven"
    }

    public object Nuget : PackageFormat() {
        override val value: String = "nuget"

        override fun toString(): String = "Nuget"
    }

    public object Generic : PackageFormat() {
        override val value: String = "generic"

        override fun toString(): String = "Generic"
    }

    public object Ruby : PackageFormat() {
        override val value: String = "ruby"

        override fun toString(): String = "Ruby"
    }

    public object Swift : PackageFormat() {
        override val value: String = "swift"

        override fun toString(): String = "Swift"
    }

    public object Cargo : PackageFormat() {
        override val value: String = "cargo"

        override fun toString(): String = "Cargo"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same text compare equal.
     */
    public data class SdkUnknown(override val value: String) : PackageFormat() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "npm" gives Npm, but "NPM" gives
         * SdkUnknown("NPM").
         */
        public fun fromValue(`value`: String): PackageFormat = when (value) {
            "npm" -> Npm
            "pypi" -> Pypi
            "maven" -> Maven
            "nuget" -> Nuget
            "generic" -> Generic
            "ruby" -> Ruby
            "swift" -> Swift
            "cargo" -> Cargo
            else -> SdkUnknown(value)
        }
    }
}
