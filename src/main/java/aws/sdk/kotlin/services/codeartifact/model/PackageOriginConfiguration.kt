package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The origin settings of a package.
 */
public class PackageOriginConfiguration private constructor(builder: Builder) {
    /**
     * Whether direct publishing and upstream ingestion are allowed.
     */
    public val restrictions: PackageOriginRestrictions? = builder.restrictions

    public companion object {
        /**
         * restrictions may be null. When it is set, it always carries a non-null publish and
         * upstream.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageOriginConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether direct publishing and upstream ingestion are allowed.
         */
        public var restrictions: PackageOriginRestrictions? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageOriginConfiguration = PackageOriginConfiguration(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
