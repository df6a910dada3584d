package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A key and value pair attached to a resource.
 */
public class Tag private constructor(builder: Builder) {
    /**
     * The key of the tag.
     */
    public val key: String? = builder.key

    /**
     * The value of the tag.
     */
    public val value: String? = builder.value

    public companion object {
        /**
         * Key and value are both optional here. Nothing rejects a null key or an empty string.
         */
        public operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The key of the tag.
         */
        public var key: String? = null

        /**
         * The value of the tag.
         */
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Tag = Tag(this)

        /**
         * A no-op that returns the same builder.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
