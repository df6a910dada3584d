/*
 * Holds the package summaries from a package listing call; the companion invoke runs the caller's
 * lambda on a fresh Builder and builds an immutable response that keeps the same list reference
 * the builder held.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of listing packages.
 */
public class ListPackagesResponse private constructor(builder: Builder) {
    /**
     * Summaries of the packages.
     */
    public val packages: List<PackageSummary>? = builder.packages

    /**
     * A field the block leaves unset stays null in the response.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPackagesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Summaries of the packages.
         */
        public var packages: List<PackageSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPackagesResponse = ListPackagesResponse(this)

        /**
         * Returns the same builder with nothing changed.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
