package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The place a package version first entered the domain.
 */
public class DomainEntryPoint private constructor(builder: Builder) {
    /**
     * The repository it was published to, if published directly.
     */
    public val repositoryName: String? = builder.repositoryName

    /**
     * The external connection it was fetched through, if any.
     */
    public val externalConnectionName: String? = builder.externalConnectionName

    public companion object {
        /**
         * build does not check the two fields against each other, so both, one or neither may be
         * set.
         */
        public operator fun invoke(block: Builder.() -> Unit): DomainEntryPoint = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The repository it was published to, if published directly.
         */
        public var repositoryName: String? = null

        /**
         * The external connection it was fetched through, if any.
         */
        public var externalConnectionName: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Fields are read once from the builder. Later changes to it leave the built entry point
         * as it was.
         */
        @PublishedApi
        internal fun build(): DomainEntryPoint = DomainEntryPoint(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
