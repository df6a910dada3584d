package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An external connection of a repository.
 */
public class RepositoryExternalConnectionInfo private constructor(builder: Builder) {
    /**
     * The name of the external connection.
     */
    public val externalConnectionName: String? = builder.externalConnectionName

    /**
     * The package format the connection serves.
     */
    public val packageFormat: PackageFormat? = builder.packageFormat

    /**
     * The state of the connection.
     */
    public val status: ExternalConnectionStatus? = builder.status

    public companion object {
        /**
         * Name, format and status are each optional, and nothing checks that they are set
         * together.
         */
        public operator fun invoke(block: Builder.() -> Unit): RepositoryExternalConnectionInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the external connection.
         */
        public var externalConnectionName: String? = null

        /**
         * The package format the connection serves.
         */
        public var packageFormat: PackageFormat? = null

        /**
         * The state of the connection.
         */
        public var status: ExternalConnectionStatus? = null

        @PublishedApi
        internal constructor()

        /**
         * Each field is read from the builder once, at construction.
         */
        @PublishedApi
        internal fun build(): RepositoryExternalConnectionInfo = RepositoryExternalConnectionInfo(this)

        /**
         * Returns this builder unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
