/*
 * Wraps a deleted domain's details in an immutable object. The Builder collects domain, and build
 * passes the builder to the private constructor, which reads it once.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of deleting a domain.
 */
public class DeleteDomainResponse private constructor(builder: Builder) {
    /**
     * Details of the deleted domain.
     */
    public val domain: DomainDescription? = builder.domain

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDomainResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Details of the deleted domain.
         */
        public var domain: DomainDescription? = null

        /**
         * The constructor is internal, so code outside the module gets a Builder only through the
         * companion invoke.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDomainResponse = DeleteDomainResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
