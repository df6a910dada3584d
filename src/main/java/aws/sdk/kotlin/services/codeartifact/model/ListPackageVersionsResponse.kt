package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of listing the versions of a package.
 */
public class ListPackageVersionsResponse private constructor(builder: Builder) {
    /**
     * The version shown by default for the package.
     */
    public val defaultDisplayVersion: String? = builder.defaultDisplayVersion

    /**
     * The format of the package.
     */
    public val format: PackageFormat? = builder.format

    /**
     * The namespace of the package.
     */
    public val namespace: String? = builder.namespace

    /**
     * The token for the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The name of the package.
     */
    public val `package`: String? = builder.`package`

    /**
     * Summaries of the package versions.
     */
    public val versions: List<PackageVersionSummary>? = builder.versions

    public companion object {
        /**
         * Unset fields stay null. Write `package` in backticks inside the block, since it is a
         * Kotlin keyword.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListPackageVersionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The version shown by default for the package.
         */
        public var defaultDisplayVersion: String? = null

        /**
         * The format of the package.
         */
        public var format: PackageFormat? = null

        /**
         * The namespace of the package.
         */
        public var namespace: String? = null

        /**
         * The token for the next page of results.
         */
        public var nextToken: String? = null

        /**
         * The name of the package.
         */
        public var `package`: String? = null

        /**
         * Summaries of the package versions.
         */
        public var versions: List<PackageVersionSummary>? = null

        @PublishedApi
        internal constructor()

        /**
         * Fields are copied by reference at this point. Later reassignment on the builder leaves
         * the built response as it was.
         */
        @PublishedApi
        internal fun build(): ListPackageVersionsResponse = ListPackageVersionsResponse(this)

        /**
         * No member is required, so nothing has to be filled in before build.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
