package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Details about one domain.
 */
public class DomainDescription private constructor(builder: Builder) {
    /**
     * The name of the domain.
     */
    public val name: String? = builder.name

    /**
     * The account ID that owns the domain.
     */
    public val owner: String? = builder.owner

    /**
     * The ARN of the domain.
     */
    public val arn: String? = builder.arn

    /**
     * The current state of the domain.
     */
    public val status: DomainStatus? = builder.status

    /**
     * When the domain was created.
     */
    public val createdTime: Instant? = builder.createdTime

    /**
     * The ARN of the key that encrypts the domain's assets.
     */
    public val encryptionKey: String? = builder.encryptionKey

    /**
     * How many repositories the domain holds.
     */
    public val repositoryCount: Int? = builder.repositoryCount

    /**
     * The total size of the domain's assets, in bytes.
     */
    public val assetSizeBytes: Long? = builder.assetSizeBytes

    /**
     * The ARN of the bucket that stores the domain's assets.
     */
    public val s3BucketArn: String? = builder.s3BucketArn

    /**
     * Every field is nullable, so a description with fields absent still builds, and callers must
     * check each one.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DomainDescription = Builder().apply(block).build()
    }

    /**
     * assetSizeBytes is a Long because 3 GiB is 3,221,225,472 bytes, above Int's limit of
     * 2,147,483,647. repositoryCount stays an Int.
     */
    @SdkDsl
    public class Builder {
        /**
         * The name of the domain.
         */
        public var name: String? = null

        /**
         * The account ID that owns the domain.
         */
        public var owner: String? = null

        /**
         * The ARN of the domain.
         */
        public var arn: String? = null

        /**
         * The current state of the domain.
         */
        public var status: DomainStatus? = null

        /**
         * When the domain was created.
         */
        public var createdTime: Instant? = null

        /**
         * The ARN of the key that encrypts the domain's assets.
         */
        public var encryptionKey: String? = null

        /**
         * How many repositories the domain holds.
         */
        public var repositoryCount: Int? = null

        /**
         * The total size of the domain's assets, in bytes.
         */
        public var assetSizeBytes: Long? = null

        /**
         * The ARN of the bucket that stores the domain's assets.
         */
        public var s3BucketArn: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Values are taken from the builder once. Later builder changes do not reach the built
         * description.
         */
        @PublishedApi
        internal fun build(): DomainDescription = DomainDescription(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
