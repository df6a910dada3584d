package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Represents the package origin configuration for a package in a package group. To learn more about package group origin configuration, see [Package group origin controls](https://docs.aws.amazon.com/codeartifact/latest/ug/package-group-origin-controls.html) in the *CodeArtifact User Guide*.
 */
public class PackageGroupOriginRestriction private constructor(builder: Builder) {
    /**
     * Indicates the recursive effects settings after inheriting the parent group originRestriction value. Valid values include:  [ALLOW_SPECIFIC_REPOSITORIES, ALLOW, BLOCK]
     */
    public val effectiveMode: PackageGroupOriginRestrictionMode? = builder.effectiveMode

    /**
     * Returns the package group reference that the package group inherits its origin restriction from.
     */
    public val inheritedFrom: PackageGroupReference? = builder.inheritedFrom

    /**
     * The origin restriction configuration value.
     */
    public val mode: PackageGroupOriginRestrictionMode? = builder.mode

    /**
     * The total number of repositories configured across all ALLOW_SPECIFIC_REPOSITORIES mode settings within the restriction scope.
     */
    public val repositoriesCount: Long? = builder.repositoriesCount

    public companion object {
        /**
         * Unset properties stay null; no validation runs when the instance is built.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageGroupOriginRestriction = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PackageGroupOriginRestriction(")
        // Null fields print as "null", and only the last field has no trailing comma.
        append("effectiveMode=$effectiveMode,")
        append("inheritedFrom=$inheritedFrom,")
        append("mode=$mode,")
        append("repositoriesCount=$repositoriesCount")
        append(")")
    }

    override fun hashCode(): Int {
        var result = effectiveMode?.hashCode() ?: 0
        // Fields combine in declaration order with factor 31, and a null field counts as 0, so an
        // all-null instance hashes to 0. Reordering these lines changes the hash values.
        result = 31 * result + (inheritedFrom?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (repositoriesCount?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class.
        if (other == null || this::class != other::class) return false

        other as PackageGroupOriginRestriction

        // All four fields take part, including effectiveMode and repositoriesCount, so two
        // restrictions with the same mode but different counts are unequal.
        if (effectiveMode != other.effectiveMode) return false
        if (inheritedFrom != other.inheritedFrom) return false
        if (mode != other.mode) return false
        if (repositoriesCount != other.repositoriesCount) return false

        return true
    }

    /**
     * Create a new builder, preloaded with the values from this instance, use this to derive a new instance.
     * @param block the setter function applied to the builder.
     * @return an altered copy of the instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PackageGroupOriginRestriction = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Indicates the recursive effects settings after inheriting the parent group originRestriction value. Valid values include:  [ALLOW_SPECIFIC_REPOSITORIES, ALLOW, BLOCK]
         */
        public var effectiveMode: PackageGroupOriginRestrictionMode? = null

        /**
         * Returns the package group reference that the package group inherits its origin restriction from.
         */
        public var inheritedFrom: PackageGroupReference? = null

        /**
         * The origin restriction configuration value.
         */
        public var mode: PackageGroupOriginRestrictionMode? = null

        /**
         * The total number of repositories configured across all ALLOW_SPECIFIC_REPOSITORIES mode settings within the restriction scope.
         */
        public var repositoriesCount: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PackageGroupOriginRestriction) : this() {
            // Every property must be carried over here, because a field left out would be reset to
            // null by copy().
            this.effectiveMode = x.effectiveMode
            this.inheritedFrom = x.inheritedFrom
            this.mode = x.mode
            this.repositoriesCount = x.repositoriesCount
        }

        @PublishedApi
        internal fun build(): PackageGroupOriginRestriction = PackageGroupOriginRestriction(this)

        /**
         * @see [inheritedFrom]
         */
        public fun inheritedFrom(block: PackageGroupReference.Builder.() -> Unit) {
            // Replaces any earlier inheritedFrom value with a newly built reference rather than
            // editing the existing one.
            this.inheritedFrom = PackageGroupReference(block)
        }

        internal fun correctErrors(): Builder = apply {}
    }
}
