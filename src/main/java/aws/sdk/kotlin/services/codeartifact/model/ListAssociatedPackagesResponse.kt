/*
 * Holds the packages tied to a package group. The builder's list reference passes through build
 * into the response unchanged, so null means it was never set, while an empty list stays empty.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of listing the packages associated with a package group.
 */
public class ListAssociatedPackagesResponse private constructor(builder: Builder) {
    /**
     * The associated packages.
     */
    public val packages: List<AssociatedPackage>? = builder.packages

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListAssociatedPackagesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The associated packages.
         */
        public var packages: List<AssociatedPackage>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListAssociatedPackagesResponse = ListAssociatedPackagesResponse(this)

        /**
         * Applies no corrections, so packages stays null when unset instead of becoming an empty
         * list.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
