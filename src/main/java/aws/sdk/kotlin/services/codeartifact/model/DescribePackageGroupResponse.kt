/*
 * Holds one package group's description. Construction runs companion invoke, builder block, build
 * and the private constructor in that order, and packageGroup is stored as the block left it, with
 * no copy or check.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of describing a package group.
 */
public class DescribePackageGroupResponse private constructor(builder: Builder) {
    /**
     * Details of the package group.
     */
    public val packageGroup: PackageGroupDescription? = builder.packageGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribePackageGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Details of the package group.
         */
        public var packageGroup: PackageGroupDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribePackageGroupResponse = DescribePackageGroupResponse(this)

        /**
         * Does nothing and returns the same builder, so the call can be chained.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
