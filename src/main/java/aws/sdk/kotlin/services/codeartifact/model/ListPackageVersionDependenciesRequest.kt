package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for listing the dependencies of a package version.
 */
public class ListPackageVersionDependenciesRequest private constructor(builder: Builder) {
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
     * The version of the package whose dependencies are listed.
     */
    public val packageVersion: String? = builder.packageVersion

    /**
     * The name of the repository.
     */
    public val repository: String? = builder.repository

    public companion object {
        /**
         * build runs no checks, so any of the eight fields may be null, nextToken included.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListPackageVersionDependenciesRequest = Builder().apply(block).build()
    }

    /**
     * The `package` property is backticked because package is a Kotlin keyword.
     */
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
         * The version of the package whose dependencies are listed.
         */
        public var packageVersion: String? = null

        /**
         * The name of the repository.
         */
        public var repository: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Fields are read from the builder once, here. The built request does not follow later
         * builder changes.
         */
        @PublishedApi
        internal fun build(): ListPackageVersionDependenciesRequest = ListPackageVersionDependenciesRequest(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
