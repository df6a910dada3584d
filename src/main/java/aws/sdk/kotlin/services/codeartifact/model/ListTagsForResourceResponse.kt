package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of listing the tags of a resource.
 */
public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * The tags on the resource.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Unset tags stay null. Nothing is checked or filled in during build.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The tags on the resource.
         */
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
