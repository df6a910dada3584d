package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A package that another package version depends on.
 */
public class PackageDependency private constructor(builder: Builder) {
    /**
     * How the dependency is used, as the package format names it.
     */
    public val dependencyType: String? = builder.dependencyType

    /**
     * The namespace of the dependency package, if its format has one.
     */
    public val namespace: String? = builder.namespace

    /**
     * The name of the dependency package.
     */
    public val `package`: String? = builder.`package`

    /**
     * The version range of the dependency that the package accepts.
     */
    public val versionRequirement: String? = builder.versionRequirement

    public companion object {
        /**
         * All four fields are optional strings. versionRequirement is kept as given and never
         * parsed. Write `package` in backticks inside the block.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageDependency = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * How the dependency is used, as the package format names it.
         */
        public var dependencyType: String? = null

        /**
         * The namespace of the dependency package, if its format has one.
         */
        public var namespace: String? = null

        /**
         * The name of the dependency package.
         */
        public var `package`: String? = null

        /**
         * The version range of the dependency that the package accepts.
         */
        public var versionRequirement: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageDependency = PackageDependency(this)

        /**
         * No member is required, so nothing is filled in.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
