/*
 * Holds the repository summaries from a repository listing call; the companion invoke runs the
 * caller's lambda on a fresh Builder, then build copies its one field into a read-only response.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of listing repositories.
 */
public class ListRepositoriesResponse private constructor(builder: Builder) {
    /**
     * Summaries of the repositories.
     */
    public val repositories: List<RepositorySummary>? = builder.repositories

    /**
     * Each call uses its own Builder, so an unset repositories list comes out as null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListRepositoriesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Summaries of the repositories.
         */
        public var repositories: List<RepositorySummary>? = null

        @PublishedApi
        internal constructor()

        /**
         * Reads the builder's field once, so a later reassignment does not reach a response
         * already built, though the list object itself is shared.
         */
        @PublishedApi
        internal fun build(): ListRepositoriesResponse = ListRepositoriesResponse(this)

        /**
         * Returns this builder with nothing altered.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
