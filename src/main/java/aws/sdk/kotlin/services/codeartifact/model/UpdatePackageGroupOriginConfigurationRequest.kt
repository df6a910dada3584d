package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for updating the origin settings of a package group.
 */
public class UpdatePackageGroupOriginConfigurationRequest private constructor(builder: Builder) {
    /**
     * The repositories to add to the allowed lists.
     */
    public val addAllowedRepositories: List<PackageGroupAllowedRepository>? = builder.addAllowedRepositories

    /**
     * The name of the domain.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The pattern of the package group to update.
     */
    public val packageGroup: String? = builder.packageGroup

    /**
     * The repositories to remove from the allowed lists.
     */
    public val removeAllowedRepositories: List<PackageGroupAllowedRepository>? = builder.removeAllowedRepositories

    /**
     * The restriction mode to set for each restriction type.
     */
    public val restrictions: Map<PackageGroupOriginRestrictionType, PackageGroupOriginRestrictionMode>? = builder.restrictions

    public companion object {
        /**
         * No field is checked. A request may name the same repository in both
         * addAllowedRepositories and removeAllowedRepositories, and any list may be null or empty.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdatePackageGroupOriginConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The repositories to add to the allowed lists.
         */
        public var addAllowedRepositories: List<PackageGroupAllowedRepository>? = null

        /**
         * The name of the domain.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The pattern of the package group to update.
         */
        public var packageGroup: String? = null

        /**
         * The repositories to remove from the allowed lists.
         */
        public var removeAllowedRepositories: List<PackageGroupAllowedRepository>? = null

        /**
         * The restriction mode to set for each restriction type.
         */
        public var restrictions: Map<PackageGroupOriginRestrictionType, PackageGroupOriginRestrictionMode>? = null

        /**
         * Internal, so requests are built through invoke.
         */
        @PublishedApi
        internal constructor()

        /**
         * Restrictions is a Map, so it holds at most one mode per restriction type. With mapOf, a
         * repeated type keeps the last mode given.
         */
        @PublishedApi
        internal fun build(): UpdatePackageGroupOriginConfigurationRequest = UpdatePackageGroupOriginConfigurationRequest(this)

        /**
         * Returns this builder unchanged and adds no defaults for domain or packageGroup.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
