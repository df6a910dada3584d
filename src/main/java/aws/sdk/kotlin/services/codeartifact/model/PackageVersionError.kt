package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Why an action on one package version failed.
 */
public class PackageVersionError private constructor(builder: Builder) {
    /**
     * A code naming the kind of failure.
     */
    public val errorCode: PackageVersionErrorCode? = builder.errorCode

    /**
     * A readable account of the failure.
     */
    public val errorMessage: String? = builder.errorMessage

    public companion object {
        /**
         * Applies the block to a fresh builder and builds. Properties the block leaves unset stay
         * null, since build checks nothing.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageVersionError = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * A code naming the kind of failure.
         */
        public var errorCode: PackageVersionErrorCode? = null

        /**
         * A readable account of the failure.
         */
        public var errorMessage: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageVersionError = PackageVersionError(this)

        /**
         * Returns this builder unchanged and fills in no defaults.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
