package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for listing the direct children of a package group.
 */
public class ListSubPackageGroupsRequest private constructor(builder: Builder) {
    /**
     * The name of the domain.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The largest number of results to return in one page.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * The token for the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The pattern of the parent package group.
     */
    public val packageGroup: String? = builder.packageGroup

    public companion object {
        /**
         * Build does not check that domain or packageGroup is present, nor that maxResults is in
         * any range. Whatever the block sets, including null, is kept as is.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListSubPackageGroupsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the domain.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The largest number of results to return in one page.
         */
        public var maxResults: Int? = null

        /**
         * The token for the next page of results.
         */
        public var nextToken: String? = null

        /**
         * The pattern of the parent package group.
         */
        public var packageGroup: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSubPackageGroupsRequest = ListSubPackageGroupsRequest(this)

        /**
         * No member is treated as required, so a missing domain or packageGroup is not caught or
         * filled in here.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
