package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for describing a package group.
 */
public class DescribePackageGroupRequest private constructor(builder: Builder) {
    /**
     * The name of the domain.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The pattern of the package group to describe.
     */
    public val packageGroup: String? = builder.packageGroup

    public companion object {
        /**
         * build checks none of the three fields. packageGroup may be null just like domain and
         * domainOwner.
         */
        public operator fun invoke(block: Builder.() -> Unit): DescribePackageGroupRequest = Builder().apply(block).build()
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
         * The pattern of the package group to describe.
         */
        public var packageGroup: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Values are read once from the builder. The built request does not follow later builder
         * changes.
         */
        @PublishedApi
        internal fun build(): DescribePackageGroupRequest = DescribePackageGroupRequest(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
