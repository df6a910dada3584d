package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Represents the intended upstream repository origin controls. For more information about origin controls, see [Package group origin controls](https://docs.aws.amazon.com/codeartifact/latest/ug/package-group-origin-controls.html) in the *CodeArtifact User Guide*.
 */
public class PackageGroupOriginConfiguration private constructor(builder: Builder) {
    /**
     * The package origin configuration that controls a package group's upstream behavior for internal and external packages.
     */
    public val restrictions: Map<PackageGroupOriginRestrictionType, PackageGroupOriginRestriction>? = builder.restrictions

    public companion object {
        /**
         * Properties not set in block stay null; build() applies no defaults or validation.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageGroupOriginConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PackageGroupOriginConfiguration(")
        append("restrictions=$restrictions")
        append(")")
    }

    override fun hashCode(): Int {
        // A null map and an empty map both hash to 0, but equals still tells them apart because
        // null != emptyMap().
        return restrictions?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an instance check.
        if (other == null || this::class != other::class) return false

        other as PackageGroupOriginConfiguration

        if (restrictions != other.restrictions) return false

        return true
    }

    /**
     * Create a new builder, preloaded with the values from this instance, use this to derive a new instance.
     * @param block the setter function applied to the builder.
     * @return an altered copy of the instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PackageGroupOriginConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The package origin configuration that controls a package group's upstream behavior for internal and external packages.
         */
        public var restrictions: Map<PackageGroupOriginRestrictionType, PackageGroupOriginRestriction>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PackageGroupOriginConfiguration) : this() {
            // Only the map reference is assigned, so a copy shares the same map instance as its
            // source.
            this.restrictions = x.restrictions
        }

        @PublishedApi
        internal fun build(): PackageGroupOriginConfiguration = PackageGroupOriginConfiguration(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
