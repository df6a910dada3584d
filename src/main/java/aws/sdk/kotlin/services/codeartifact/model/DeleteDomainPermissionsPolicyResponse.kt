package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of deleting the resource policy of a domain.
 */
public class DeleteDomainPermissionsPolicyResponse private constructor(builder: Builder) {
    /**
     * The policy that was deleted.
     */
    public val policy: ResourcePolicy? = builder.policy

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDomainPermissionsPolicyResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The policy that was deleted.
         */
        public var policy: ResourcePolicy? = null

        @PublishedApi
        internal constructor()

        /**
         * policy is taken from the builder as is and may be null. Nothing here requires it.
         */
        @PublishedApi
        internal fun build(): DeleteDomainPermissionsPolicyResponse = DeleteDomainPermissionsPolicyResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
