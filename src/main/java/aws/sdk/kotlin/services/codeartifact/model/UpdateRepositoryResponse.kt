/*
 * Holds the result of a repository update as one RepositoryDescription, read from the builder when
 * build runs. invoke applies the caller's block to a fresh Builder and builds, and repository
 * stays null if the block never sets it.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of updating a repository.
 */
public class UpdateRepositoryResponse private constructor(builder: Builder) {
    /**
     * Details of the updated repository.
     */
    public val repository: RepositoryDescription? = builder.repository

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateRepositoryResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Details of the updated repository.
         */
        public var repository: RepositoryDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateRepositoryResponse = UpdateRepositoryResponse(this)

        /**
         * Returns this builder unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
