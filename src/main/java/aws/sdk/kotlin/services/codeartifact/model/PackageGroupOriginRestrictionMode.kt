/*
 * Maps the wire strings for a package group origin restriction mode to typed objects and back.
 * fromValue matches the exact string against four known modes and wraps any other string,
 * including a different letter case, in SdkUnknown. That keeps unrecognized values intact through
 * value, so they can be sent back unchanged.
 */
package aws.sdk.kotlin.services.codeartifact.model

public sealed class PackageGroupOriginRestrictionMode {
    public abstract val value: String

    public object Allow : PackageGroupOriginRestrictionMode() {
        override val value: String = "ALLOW"

        override fun toString(): String = "Allow"
    }

    public object AllowSpecificRepositories : PackageGroupOriginRestrictionMode() {
        override val value: String = "ALLOW_SPECIFIC_REPOSITORIES"

        override fun toString(): String = "AllowSpecificRepositories"
    }

    public object Block : PackageGroupOriginRestrictionMode() {
        override val value: String = "BLOCK"

        override fun toString(): String = "Block"
    }

    public object Inherit : PackageGroupOriginRestrictionMode() {
        override val value: String = "INHERIT"

        override fun toString(): String = "Inherit"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string compare equal.
     */
    public data class SdkUnknown(override val value: String) : PackageGroupOriginRestrictionMode() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(`value`: String): PackageGroupOriginRestrictionMode = when (value) {
            "ALLOW" -> Allow
            "ALLOW_SPECIFIC_REPOSITORIES" -> AllowSpecificRepositories
            "BLOCK" -> Block
            "INHERIT" -> Inherit
            else -> SdkUnknown(value)
        }

        public fun values(): List<PackageGroupOriginRestrictionMode> = values

        /**
         * Built once on the first values() call and holds only the four known modes, never
         * SdkUnknown.
         */
        private val values: List<PackageGroupOriginRestrictionMode> by lazy {
            listOf(
                Allow,
                AllowSpecificRepositories,
                Block,
                Inherit,
            )
        }
    }
}
