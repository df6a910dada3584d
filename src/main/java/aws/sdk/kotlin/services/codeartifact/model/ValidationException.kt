/*
 * ValidationException is built through its DSL Builder, and the builder's message is passed to the
 * CodeartifactException constructor.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A request parameter was missing or not valid.
 */
public class ValidationException private constructor(builder: Builder) : CodeartifactException(builder.message) {
    public companion object {
        /**
         * Applies the block to a new Builder and then builds it, so an empty block leaves message
         * null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ValidationException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The message the service sent.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        /**
         * Returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
