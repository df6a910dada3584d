/*
 * Carries the created domain's details. The companion invoke runs the caller's block on a fresh
 * Builder, and build then copies domain into the immutable response.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of creating a domain.
 */
public class CreateDomainResponse private constructor(builder: Builder) {
    /**
     * Details of the new domain.
     */
    public val domain: DomainDescription? = builder.domain

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateDomainResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Details of the new domain.
         */
        public var domain: DomainDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDomainResponse = CreateDomainResponse(this)

        /**
         * Returns the builder unchanged and makes no corrections.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
