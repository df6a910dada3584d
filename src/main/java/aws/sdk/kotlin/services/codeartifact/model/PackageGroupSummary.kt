package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A short listing entry for a package group.
 */
public class PackageGroupSummary private constructor(builder: Builder) {
    /**
     * The ARN of the package group.
     */
    public val arn: String? = builder.arn

    /**
     * Who to contact about the package group.
     */
    public val contactInfo: String? = builder.contactInfo

    /**
     * When the package group was created.
     */
    public val createdTime: Instant? = builder.createdTime

    /**
     * A free-text description of the package group.
     */
    public val description: String? = builder.description

    /**
     * The domain the package group belongs to.
     */
    public val domainName: String? = builder.domainName

    /**
     * The account ID that owns the domain.
     */
    public val domainOwner: String? = builder.domainOwner

    /**
     * The origin controls set on the package group.
     */
    public val originConfiguration: PackageGroupOriginConfiguration? = builder.originConfiguration

    /**
     * The package group directly above this one.
     */
    public val parent: PackageGroupReference? = builder.parent

    /**
     * The package pattern that selects the packages in the group.
     */
    public val pattern: String? = builder.pattern

    public companion object {
        /**
         * Holds the same nine members as PackageGroupDescription but is a separate type, and no
         * conversion between the two exists here. Unset members stay null. Like the description,
         * it keeps the default identity equals, so two summaries with equal fields are still
         * unequal.
         */
        public operator fun invoke(block: Builder.() -> Unit): PackageGroupSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the package group.
         */
        public var arn: String? = null

        /**
         * Who to contact about the package group.
         */
        public var contactInfo: String? = null

        /**
         * When the package group was created.
         */
        public var createdTime: Instant? = null

        /**
         * A free-text description of the package group.
         */
        public var description: String? = null

        /**
         * The domain the package group belongs to.
         */
        public var domainName: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var domainOwner: String? = null

        /**
         * The origin controls set on the package group.
         */
        public var originConfiguration: PackageGroupOriginConfiguration? = null

        /**
         * The package group directly above this one.
         */
        public var parent: PackageGroupReference? = null

        /**
         * The package pattern that selects the packages in the group.
         */
        public var pattern: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageGroupSummary = PackageGroupSummary(this)

        /**
         * No member is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
