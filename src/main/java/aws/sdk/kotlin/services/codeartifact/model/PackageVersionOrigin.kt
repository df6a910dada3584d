package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where a package version first entered a repository.
 */
public class PackageVersionOrigin private constructor(builder: Builder) {
    /**
     * The repository or external connection it came through.
     */
    public val domainEntryPoint: DomainEntryPoint? = builder.domainEntryPoint

    /**
     * Whether it was published internally or fetched from outside.
     */
    public val originType: PackageVersionOriginType? = builder.originType

    public companion object {
        /**
         * Both fields stay null unless the block sets them, and nothing checks that originType
         * agrees with domainEntryPoint.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageVersionOrigin = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The repository or external connection it came through.
         */
        public var domainEntryPoint: DomainEntryPoint? = null

        /**
         * Whether it was published internally or fetched from outside.
         */
        public var originType: PackageVersionOriginType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageVersionOrigin = PackageVersionOrigin(this)

        /**
         * A no-op that returns the same builder.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
