package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A short listing entry for a package version.
 */
public class PackageVersionSummary private constructor(builder: Builder) {
    /**
     * The version string.
     */
    public val version: String? = builder.version

    /**
     * The revision of the package version.
     */
    public val revision: String? = builder.revision

    /**
     * The status of the package version.
     */
    public val status: PackageVersionStatus? = builder.status

    /**
     * Where the package version came from.
     */
    public val origin: PackageVersionOrigin? = builder.origin

    public companion object {
        /**
         * All four fields are optional. A block that sets nothing yields a summary with every
         * property null.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageVersionSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The version string.
         */
        public var version: String? = null

        /**
         * The revision of the package version.
         */
        public var revision: String? = null

        /**
         * The status of the package version.
         */
        public var status: PackageVersionStatus? = null

        /**
         * Where the package version came from.
         */
        public var origin: PackageVersionOrigin? = null

        @PublishedApi
        internal constructor()

        /**
         * The private constructor reads each builder field once, so later builder changes do not
         * reach the built object.
         */
        @PublishedApi
        internal fun build(): PackageVersionSummary = PackageVersionSummary(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
