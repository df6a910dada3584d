package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for deleting a domain.
 */
public class DeleteDomainRequest private constructor(builder: Builder) {
    /**
     * The name of the domain to delete.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    public companion object {
        /**
         * build requires neither domain nor domainOwner, so a request built from an empty block
         * has both null.
         */
        public operator fun invoke(block: Builder.() -> Unit): DeleteDomainRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the domain to delete.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteDomainRequest = DeleteDomainRequest(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
