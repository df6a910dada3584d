/*
 * Holds the result of describing a domain. The nested DomainDescription stays null if the builder
 * block never sets domain, because the Builder starts it at null.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of describing a domain.
 */
public class DescribeDomainResponse private constructor(builder: Builder) {
    /**
     * Details of the domain.
     */
    public val domain: DomainDescription? = builder.domain

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeDomainResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Details of the domain.
         */
        public var domain: DomainDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeDomainResponse = DescribeDomainResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
