package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request clashes with the current state of a resource.
 */
public class ConflictException private constructor(builder: Builder) : CodeartifactException(builder.message) {
    /**
     * The ID of the resource involved.
     */
    public val resourceId: String? = builder.resourceId

    /**
     * The kind of resource involved.
     */
    public val resourceType: ResourceType? = builder.resourceType

    public companion object {
        /**
         * The message is passed up to CodeartifactException, while resourceId and resourceType
         * stay on this class.
         */
        public operator fun invoke(block: Builder.() -> Unit): ConflictException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The message the service sent.
         */
        public var message: String? = null

        /**
         * The ID of the resource involved.
         */
        public var resourceId: String? = null

        /**
         * The kind of resource involved.
         */
        public var resourceType: ResourceType? = null

        @PublishedApi
        internal constructor()

        /**
         * Fields are read from the builder once, here. Changing the builder afterwards does not
         * change the built exception.
         */
        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
