package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The operation did not succeed because of an unauthorized access attempt.
 */
public class AccessDeniedException private constructor(builder: Builder) : CodeartifactException(builder.message) {
    public companion object {
        /**
         * This is the only public way to build one, since the builder's constructor and build are
         * internal.
         */
        public operator fun invoke(block: Builder.() -> Unit): AccessDeniedException = Builder().apply(block).build()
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
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
