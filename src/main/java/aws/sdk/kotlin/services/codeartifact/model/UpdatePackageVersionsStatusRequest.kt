package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for changing the status of package versions.
 */
public class UpdatePackageVersionsStatusRequest private constructor(builder: Builder) {
    /**
     * The name of the domain.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The status the versions are expected to have before the change.
     */
    public val expectedStatus: PackageVersionStatus? = builder.expectedStatus

    /**
     * The format of the package.
     */
    public val format: PackageFormat? = builder.format

    /**
     * The namespace of the package.
     */
    public val namespace: String? = builder.namespace

    /**
     * The name of the package.
     */
    public val `package`: String? = builder.`package`

    /**
     * The name of the repository.
     */
    public val repository: String? = builder.repository

    /**
     * The status to set on the versions.
     */
    public val targetStatus: PackageVersionStatus? = builder.targetStatus

    /**
     * The revisions of the package versions, keyed by version.
     */
    public val versionRevisions: Map<String, String>? = builder.versionRevisions

    /**
     * The package versions whose status changes.
     */
    public val versions: List<String>? = builder.versions

    public companion object {
        /**
         * Builds without checks. Versions, versionRevisions, targetStatus and the rest may be
         * null, and expectedStatus may equal targetStatus. Either status may be an SdkUnknown,
         * whose raw value is kept.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdatePackageVersionsStatusRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the domain.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The status the versions are expected to have before the change.
         */
        public var expectedStatus: PackageVersionStatus? = null

        /**
         * The format of the package.
         */
        public var format: PackageFormat? = null

        /**
         * The namespace of the package.
         */
        public var namespace: String? = null

        /**
         * The name of the package.
         */
        public var `package`: String? = null

        /**
         * The name of the repository.
         */
        public var repository: String? = null

        /**
         * The status to set on the versions.
         */
        public var targetStatus: PackageVersionStatus? = null

        /**
         * The revisions of the package versions, keyed by version.
         */
        public var versionRevisions: Map<String, String>? = null

        /**
         * The package versions whose status changes.
         */
        public var versions: List<String>? = null

        /**
         * Internal, so callers build through invoke. The package property needs backticks because
         * package is a Kotlin keyword.
         */
        @PublishedApi
        internal constructor()

        /**
         * versionRevisions is keyed by version string. Nothing here checks that its keys match
         * versions, so a missing or extra key is kept as given.
         */
        @PublishedApi
        internal fun build(): UpdatePackageVersionsStatusRequest = UpdatePackageVersionsStatusRequest(this)

        /**
         * A no-op that returns the same builder. It does not fill in expectedStatus.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
