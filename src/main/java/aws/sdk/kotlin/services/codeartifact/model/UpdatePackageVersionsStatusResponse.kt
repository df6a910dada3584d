package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of changing the status of package versions.
 */
public class UpdatePackageVersionsStatusResponse private constructor(builder: Builder) {
    /**
     * The package versions that could not be processed, with the reason.
     */
    public val failedVersions: Map<String, PackageVersionError>? = builder.failedVersions

    /**
     * The package versions whose status was changed.
     */
    public val successfulVersions: Map<String, SuccessfulPackageVersionInfo>? = builder.successfulVersions

    public companion object {
        /**
         * Both maps are keyed by version string. Either may be null or empty, so an absent map
         * does not by itself mean every version failed or succeeded.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdatePackageVersionsStatusResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The package versions that could not be processed, with the reason.
         */
        public var failedVersions: Map<String, PackageVersionError>? = null

        /**
         * The package versions whose status was changed.
         */
        public var successfulVersions: Map<String, SuccessfulPackageVersionInfo>? = null

        @PublishedApi
        internal constructor()

        /**
         * Each map is read once from the builder.
         */
        @PublishedApi
        internal fun build(): UpdatePackageVersionsStatusResponse = UpdatePackageVersionsStatusResponse(this)

        /**
         * Returns this builder unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
