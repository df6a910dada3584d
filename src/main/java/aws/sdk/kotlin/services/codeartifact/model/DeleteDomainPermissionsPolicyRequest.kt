package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for deleting the resource policy of a domain.
 */
public class DeleteDomainPermissionsPolicyRequest private constructor(builder: Builder) {
    /**
     * The name of the domain.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The revision of the policy expected to be deleted.
     */
    public val policyRevision: String? = builder.policyRevision

    /**
     * Every field is optional at build time, and a null policyRevision is simply left null here.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDomainPermissionsPolicyRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the domain.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The revision of the policy expected to be deleted.
         */
        public var policyRevision: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Values are read once from the builder, so later changes to it do not reach the built
         * request.
         */
        @PublishedApi
        internal fun build(): DeleteDomainPermissionsPolicyRequest = DeleteDomainPermissionsPolicyRequest(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
