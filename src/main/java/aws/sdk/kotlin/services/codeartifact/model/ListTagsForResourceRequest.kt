package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for listing the tags of a resource.
 */
public class ListTagsForResourceRequest private constructor(builder: Builder) {
    /**
     * The ARN of the resource whose tags are listed.
     */
    public val resourceArn: String? = builder.resourceArn

    public companion object {
        /**
         * resourceArn may be left null. Build neither requires it nor checks its form.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the resource whose tags are listed.
         */
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
