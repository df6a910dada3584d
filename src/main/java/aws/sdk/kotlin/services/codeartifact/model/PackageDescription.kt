package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about one package.
 */
public class PackageDescription private constructor(builder: Builder) {
    /**
     * The format of the package.
     */
    public val format: PackageFormat? = builder.format

    /**
     * The name of the package.
     */
    public val name: String? = builder.name

    /**
     * The namespace of the package, if its format has one.
     */
    public val namespace: String? = builder.namespace

    /**
     * The origin controls that apply to the package.
     */
    public val originConfiguration: PackageOriginConfiguration? = builder.originConfiguration

    public companion object {
        /**
         * originConfiguration is built with its own factory. Building the
         * PackageOriginRestrictions nested in it throws unless both publish and upstream are set.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageDescription = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The format of the package.
         */
        public var format: PackageFormat? = null

        /**
         * The name of the package.
         */
        public var name: String? = null

        /**
         * The namespace of the package, if its format has one.
         */
        public var namespace: String? = null

        /**
         * The origin controls that apply to the package.
         */
        public var originConfiguration: PackageOriginConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageDescription = PackageDescription(this)

        /**
         * All members are optional, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
