/*
 * Builds RepositorySummary values through invoke, which applies the caller's block to a fresh
 * Builder and then builds. The builder has no settable fields, so every instance carries the same
 * empty content.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A short description of a repository.
 */
public class RepositorySummary private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RepositorySummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RepositorySummary = RepositorySummary(this)

        /**
         * Returns the same builder without changing anything.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
