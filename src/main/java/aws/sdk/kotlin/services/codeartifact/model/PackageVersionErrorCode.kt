/*
 * Maps the error-code strings of a failed package-version action to Kotlin values and back. Each
 * known code is a singleton whose value is the wire string and whose toString is the Kotlin name.
 * fromValue turns any other string into SdkUnknown, which keeps the raw text so value still
 * returns it.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class PackageVersionErrorCode {
    public abstract val value: String

    public object AlreadyExists : PackageVersionErrorCode() {
        override val value: String = "ALREADY_EXISTS"

        override fun toString(): String = "AlreadyExists"
    }

    public object MismatchedRevision : PackageVersionErrorCode() {
        override val value: String = "MISMATCHED_REVISION"

        override fun toString(): String = "MismatchedRevision"
    }

    public object MismatchedStatus : PackageVersionErrorCode() {
        override val value: String = "MISMATCHED_STATUS"

        override fun toString(): String = "MismatchedStatus"
    }

    public object NotAllowed : PackageVersionErrorCode() {
        override val value: String = "NOT_ALLOWED"

        override fun toString(): String = "NotAllowed"
    }

    public object NotFound : PackageVersionErrorCode() {
        override val value: String = "NOT_FOUND"

        override fun toString(): String = "NotFound"
    }

    public object Skipped : PackageVersionErrorCode() {
        override val value: String = "SKIPPED"

        override fun toString(): String = "Skipped"
    }

    /**
     * A data class, so two SdkUnknown values with the same string are equal, while the known codes
     * are single objects compared by identity.
     */
    public data class SdkUnknown(override val value: String) : PackageVersionErrorCode() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "SKIPPED" gives Skipped, but "skipped" gives
         * SdkUnknown("skipped").
         */
        public fun fromValue(`value`: String): PackageVersionErrorCode = when (value) {
            "ALREADY_EXISTS" -> AlreadyExists
            "MISMATCHED_REVISION" -> MismatchedRevision
            "MISMATCHED_STATUS" -> MismatchedStatus
            "NOT_ALLOWED" -> NotAllowed
            "NOT_FOUND" -> NotFound
            "SKIPPED" -> Skipped
            else -> SdkUnknown(value)
        }
    }
}
