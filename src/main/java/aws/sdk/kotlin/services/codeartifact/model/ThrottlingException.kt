/*
 * Builds the throttling error through invoke. The caller's block sets message on a Builder, and
 * build passes that builder to the private constructor, which hands message to
 * CodeartifactException.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Too many requests were sent in a short time.
 */
public class ThrottlingException private constructor(builder: Builder) : CodeartifactException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ThrottlingException = Builder().apply(block).build()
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
        internal fun build(): ThrottlingException = ThrottlingException(this)

        /**
         * A no-op that returns the same builder.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
