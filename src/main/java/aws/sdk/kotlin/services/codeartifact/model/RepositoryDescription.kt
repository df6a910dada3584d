package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Details about one repository.
 */
public class RepositoryDescription private constructor(builder: Builder) {
    /**
     * The name of the repository.
     */
    public val name: String? = builder.name

    /**
     * The account ID that manages the repository.
     */
    public val administratorAccount: String? = builder.administratorAccount

    /**
     * The domain the repository belongs to.
     */
    public val domainName: String? = builder.domainName

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The ARN of the repository.
     */
    public val arn: String? = builder.arn

    /**
     * A free-text description of the repository.
     */
    public val description: String? = builder.description

    /**
     * The upstream repositories, in lookup order.
     */
    public val upstreams: List<UpstreamRepositoryInfo>? = builder.upstreams

    /**
     * The external connections of the repository.
     */
    public val externalConnections: List<RepositoryExternalConnectionInfo>? = builder.externalConnections

    /**
     * When the repository was created.
     */
    public val createdTime: Instant? = builder.createdTime

    public companion object {
        /**
         * Builds with no checks. Name, arn and the rest may all be null, and upstreams and
         * externalConnections may be null as well as empty, so callers must handle both.
         */
        public operator fun invoke(block: Builder.() -> Unit): RepositoryDescription = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the repository.
         */
        public var name: String? = null

        /**
         * The account ID that manages the repository.
         */
        public var administratorAccount: String? = null

        /**
         * The domain the repository belongs to.
         */
        public var domainName: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The ARN of the repository.
         */
        public var arn: String? = null

        /**
         * A free-text description of the repository.
         */
        public var description: String? = null

        /**
         * The upstream repositories, in lookup order.
         */
        public var upstreams: List<UpstreamRepositoryInfo>? = null

        /**
         * The external connections of the repository.
         */
        public var externalConnections: List<RepositoryExternalConnectionInfo>? = null

        /**
         * When the repository was created.
         */
        public var createdTime: Instant? = null

        /**
         * Internal, so outside code creates descriptions only through invoke.
         */
        @PublishedApi
        internal constructor()

        /**
         * The constructor takes the builder's upstreams list as it is, without sorting, so its
         * order is the order it was given in.
         */
        @PublishedApi
        internal fun build(): RepositoryDescription = RepositoryDescription(this)

        /**
         * A no-op that returns the same builder and checks no required field.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
