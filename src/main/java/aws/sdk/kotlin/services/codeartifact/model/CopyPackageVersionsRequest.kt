package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for copying package versions from one repository to another.
 */
public class CopyPackageVersionsRequest private constructor(builder: Builder) {
    /**
     * Whether versions already in the destination repository are overwritten.
     */
    public val allowOverwrite: Boolean? = builder.allowOverwrite

    /**
     * The repository the versions are copied into.
     */
    public val destinationRepository: String? = builder.destinationRepository

    /**
     * The name of the domain.
     */
    public val domain: String? = builder.domain

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The format of the package.
     */
    public val format: PackageFormat? = builder.format

    /**
     * Whether versions held in upstream repositories are copied too.
     */
    public val includeFromUpstream: Boolean? = builder.includeFromUpstream

    /**
     * The namespace of the package.
     */
    public val namespace: String? = builder.namespace

    /**
     * The name of the package.
     */
    public val `package`: String? = builder.`package`

    /**
     * The repository the versions are copied from.
     */
    public val sourceRepository: String? = builder.sourceRepository

    /**
     * The revisions of the versions to copy, keyed by version.
     */
    public val versionRevisions: Map<String, String>? = builder.versionRevisions

    /**
     * The package versions to copy.
     */
    public val versions: List<String>? = builder.versions

    /**
     * build runs no checks, so any field may stay null, including the domain and both
     * repositories.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CopyPackageVersionsRequest = Builder().apply(block).build()
    }

    /**
     * The `package` property needs backticks because package is a Kotlin keyword, and callers
     * write it the same way.
     */
    @SdkDsl
    public class Builder {
        /**
         * Whether versions already in the destination repository are overwritten.
         */
        public var allowOverwrite: Boolean? = null

        /**
         * The repository the versions are copied into.
         */
        public var destinationRepository: String? = null

        /**
         * The name of the domain.
         */
        public var domain: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The format of the package.
         */
        public var format: PackageFormat? = null

        /**
         * Whether versions held in upstream repositories are copied too.
         */
        public var includeFromUpstream: Boolean? = null

        /**
         * The namespace of the package.
         */
        public var namespace: String? = null

        /**
         * The name of the package.
         */
        public var `package`: String? = null

        /**
         * The repository the versions are copied from.
         */
        public var sourceRepository: String? = null

        /**
         * The revisions of the versions to copy, keyed by version.
         */
        public var versionRevisions: Map<String, String>? = null

        /**
         * The package versions to copy.
         */
        public var versions: List<String>? = null

        @PublishedApi
        internal constructor()

        /**
         * versions and versionRevisions are stored as given, not copied, so a mutable collection
         * changed after build changes this request too. Both may be set together, and nothing here
         * chooses between them.
         */
        @PublishedApi
        internal fun build(): CopyPackageVersionsRequest = CopyPackageVersionsRequest(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
