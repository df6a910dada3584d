package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Whether new versions of a package may be published directly and whether they may be taken from upstream.
 */
public class PackageOriginRestrictions private constructor(builder: Builder) {
    /**
     * Whether new versions may be published directly to the repository.
     */
    public val publish: AllowPublish = requireNotNull(builder.publish) { "A non-null value must be provided for publish" }

    /**
     * Whether new versions may be taken from upstream repositories and external connections.
     */
    public val upstream: AllowUpstream = requireNotNull(builder.upstream) { "A non-null value must be provided for upstream" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PackageOriginRestrictions = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether new versions may be published directly to the repository.
         */
        public var publish: AllowPublish? = null

        /**
         * Whether new versions may be taken from upstream repositories and external connections.
         */
        public var upstream: AllowUpstream? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if publish or upstream is still null. Call correctErrors
         * first when either may be missing.
         */
        @PublishedApi
        internal fun build(): PackageOriginRestrictions = PackageOriginRestrictions(this)

        // A response that lacks a required member still builds.
        internal fun correctErrors(): Builder = apply {
            // The placeholders satisfy the non-null checks in the constructor. A caller then sees
            // SdkUnknown("no value provided") instead of an exception.
            if (publish == null) publish = AllowPublish.SdkUnknown("no value provided")
            if (upstream == null) upstream = AllowUpstream.SdkUnknown("no value provided")
        }
    }
}
