/*
 * Represents the service's internal-fault error as a CodeartifactException subclass. The builder's
 * message, which may be null, becomes the exception message through the superclass constructor.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service hit an internal fault.
 */
public class InternalServerException private constructor(builder: Builder) : CodeartifactException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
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
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * Does nothing to the builder and returns it as is.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
