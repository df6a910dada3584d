package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for describing a domain.
 */
public class DescribeDomainRequest private constructor(builder: Builder) {
    /**
     * The name of the domain to describe.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    public companion object {
        /**
         * The example sets both fields, but build itself requires neither, so both may be null.
         */
        public operator fun invoke(block: Builder.() -> Unit): DescribeDomainRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the domain to describe.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeDomainRequest = DescribeDomainRequest(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
