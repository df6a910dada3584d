/*
 * Turns package-version status strings into Kotlin values and back. Unlike the upper-case codes
 * elsewhere in this package, these wire strings are capitalised words, so each known object's
 * value equals its toString. fromValue maps any unrecognised string to SdkUnknown and keeps the
 * text.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class PackageVersionStatus {
    public abstract val value: String

    public object Published : PackageVersionStatus() {
        override val value: String = "Published"

        override fun toString(): String = "Published"
    }

    public object Unfinished : PackageVersionStatus() {
        override val value: String = "Unfinished"

        override fun toString(): String = "Unfinished"
    }

    public object Unlisted : PackageVersionStatus() {
        override val value: String = "Unlisted"

        override fun toString(): String = "Unlisted"
    }

    public object Archived : PackageVersionStatus() {
        override val value: String = "Archived"

        override fun toString(): String = "Archived"
    }

    public object Disposed : PackageVersionStatus() {
        override val value: String = "Disposed"

        override fun toString(): String = "Disposed"
    }

    public object Deleted : PackageVersionStatus() {
        override val value: String = "Deleted"

        override fun toString(): String = "Deleted"
    }

    /**
     * Holds a status string that has no object of its own, and toString wraps it:
     * SdkUnknown("Pending") prints as SdkUnknown(Pending).
     */
    public data class SdkUnknown(override val value: String) : PackageVersionStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Case-sensitive exact match: "Published" gives Published, while "PUBLISHED" falls through
         * to SdkUnknown("PUBLISHED").
         */
        public fun fromValue(`value`: String): PackageVersionStatus = when (value) {
            "Published" -> Published
            "Unfinished" -> Unfinished
            "Unlisted" -> Unlisted
            "Archived" -> Archived
            "Disposed" -> Disposed
            "Deleted" -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
