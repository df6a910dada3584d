package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The state of a package version an action succeeded on.
 */
public class SuccessfulPackageVersionInfo private constructor(builder: Builder) {
    /**
     * The revision of the package version.
     */
    public val revision: String? = builder.revision

    /**
     * The status of the package version.
     */
    public val status: PackageVersionStatus? = builder.status

    public companion object {
        /**
         * Both fields are optional. An empty block yields an instance with null revision and
         * status.
         */
        public operator fun invoke(block: Builder.() -> Unit): SuccessfulPackageVersionInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The revision of the package version.
         */
        public var revision: String? = null

        /**
         * The status of the package version.
         */
        public var status: PackageVersionStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SuccessfulPackageVersionInfo = SuccessfulPackageVersionInfo(this)

        /**
         * Returns this builder unchanged and does not check status against any expected value.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
