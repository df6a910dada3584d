package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of listing the dependencies of a package version.
 */
public class ListPackageVersionDependenciesResponse private constructor(builder: Builder) {
    /**
     * The dependencies of the package version.
     */
    public val dependencies: List<PackageDependency>? = builder.dependencies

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
     * The version of the package.
     */
    public val version: String? = builder.version

    /**
     * The revision of the package version.
     */
    public val versionRevision: String? = builder.versionRevision

    /**
     * Outside this module, instances come only from this factory, because the class constructor is
     * private and Builder's constructor is internal.
     */
    public companion object {
        /**
         * Runs the block on a fresh Builder and then builds it. Fields not set in the block stay
         * null. Inside the block, the package name must be written as `package` in backticks
         * because it is a Kotlin keyword.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListPackageVersionDependenciesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The dependencies of the package version.
         */
        public var dependencies: List<PackageDependency>? = null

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
         * The version of the package.
         */
        public var version: String? = null

        /**
         * The revision of the package version.
         */
        public var versionRevision: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Each builder field is read once, here. Reassigning a builder property afterwards does
         * not change the built response.
         */
        @PublishedApi
        internal fun build(): ListPackageVersionDependenciesResponse = ListPackageVersionDependenciesResponse(this)

        /**
         * Every member is optional, so there is nothing to fill in and the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
