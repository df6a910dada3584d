package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An upstream repository of a repository.
 */
public class UpstreamRepositoryInfo private constructor(builder: Builder) {
    /**
     * The name of the upstream repository.
     */
    public val repositoryName: String? = builder.repositoryName

    /**
     * Runs the block on a fresh Builder and then builds it, so callers write
     * UpstreamRepositoryInfo { repositoryName = "x" }.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpstreamRepositoryInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the upstream repository.
         */
        public var repositoryName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpstreamRepositoryInfo = UpstreamRepositoryInfo(this)

        /**
         * There are no fields to fill in, so the builder is returned unchanged and repositoryName
         * may stay null.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
