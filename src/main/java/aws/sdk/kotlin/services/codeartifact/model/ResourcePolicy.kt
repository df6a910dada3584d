package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A permissions policy attached to a resource.
 */
public class ResourcePolicy private constructor(builder: Builder) {
    /**
     * The ARN of the resource the policy is attached to.
     */
    public val resourceArn: String? = builder.resourceArn

    /**
     * The current revision of the policy.
     */
    public val revision: String? = builder.revision

    /**
     * The policy text, as JSON.
     */
    public val document: String? = builder.document

    public companion object {
        /**
         * No field is required. The document is stored as given text and is not parsed or checked
         * as JSON here.
         */
        public operator fun invoke(block: Builder.() -> Unit): ResourcePolicy = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the resource the policy is attached to.
         */
        public var resourceArn: String? = null

        /**
         * The current revision of the policy.
         */
        public var revision: String? = null

        /**
         * The policy text, as JSON.
         */
        public var document: String? = null

        @PublishedApi
        internal constructor()

        /**
         * The three values are read from the builder once, when the policy is constructed.
         */
        @PublishedApi
        internal fun build(): ResourcePolicy = ResourcePolicy(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
