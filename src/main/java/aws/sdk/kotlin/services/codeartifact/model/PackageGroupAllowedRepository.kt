package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A repository allowed for one origin restriction type of a package group.
 */
public class PackageGroupAllowedRepository private constructor(builder: Builder) {
    /**
     * The restriction type the repository is allowed for.
     */
    public val originRestrictionType: PackageGroupOriginRestrictionType? = builder.originRestrictionType

    /**
     * The name of the allowed repository.
     */
    public val repositoryName: String? = builder.repositoryName

    public companion object {
        /**
         * Both fields may stay null. Build does not check that repositoryName is set or that the
         * restriction type is a known one.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageGroupAllowedRepository = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The restriction type the repository is allowed for.
         */
        public var originRestrictionType: PackageGroupOriginRestrictionType? = null

        /**
         * The name of the allowed repository.
         */
        public var repositoryName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageGroupAllowedRepository = PackageGroupAllowedRepository(this)

        /**
         * Nothing is required, so the builder comes back unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
