package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for updating a repository.
 */
public class UpdateRepositoryRequest private constructor(builder: Builder) {
    /**
     * The new description of the repository.
     */
    public val description: String? = builder.description

    /**
     * The name of the domain.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The name of the repository to update.
     */
    public val repository: String? = builder.repository

    /**
     * The upstream repositories to set on the repository.
     */
    public val upstreams: List<UpstreamRepository>? = builder.upstreams

    public companion object {
        /**
         * Only the fields the block sets are non-null. Description and upstreams left unset stay
         * null, while an empty upstreams list is a distinct non-null value.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdateRepositoryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The new description of the repository.
         */
        public var description: String? = null

        /**
         * The name of the domain.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The name of the repository to update.
         */
        public var repository: String? = null

        /**
         * The upstream repositories to set on the repository.
         */
        public var upstreams: List<UpstreamRepository>? = null

        /**
         * Internal, so requests come from invoke.
         */
        @PublishedApi
        internal constructor()

        /**
         * Upstreams keeps the list from the builder in the order it was given.
         */
        @PublishedApi
        internal fun build(): UpdateRepositoryRequest = UpdateRepositoryRequest(this)

        /**
         * A no-op that returns the same builder.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
