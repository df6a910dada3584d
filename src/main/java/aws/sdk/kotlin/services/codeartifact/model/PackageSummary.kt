package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A short listing entry for a package.
 */
public class PackageSummary private constructor(builder: Builder) {
    /**
     * The format of the package.
     */
    public val format: PackageFormat? = builder.format

    /**
     * The namespace of the package, if its format has one.
     */
    public val namespace: String? = builder.namespace

    /**
     * The origin controls that apply to the package.
     */
    public val originConfiguration: PackageOriginConfiguration? = builder.originConfiguration

    /**
     * The name of the package.
     */
    public val `package`: String? = builder.`package`

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PackageSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The format of the package.
         */
        public var format: PackageFormat? = null

        /**
         * The namespace of the package, if its format has one.
         */
        public var namespace: String? = null

        /**
         * The origin controls that apply to the package.
         */
        public var originConfiguration: PackageOriginConfiguration? = null

        /**
         * The name of the package.
         */
        public var `package`: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageSummary = PackageSummary(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
