package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of listing the direct children of a package group.
 */
public class ListSubPackageGroupsResponse private constructor(builder: Builder) {
    /**
     * The token for the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * Summaries of the child package groups.
     */
    public val packageGroups: List<PackageGroupSummary>? = builder.packageGroups

    public companion object {
        /**
         * Both fields are optional and stay null if the block leaves them unset.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListSubPackageGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The token for the next page of results.
         */
        public var nextToken: String? = null

        /**
         * Summaries of the child package groups.
         */
        public var packageGroups: List<PackageGroupSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSubPackageGroupsResponse = ListSubPackageGroupsResponse(this)

        /**
         * Nothing is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
