package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Points at a package group by its ARN and pattern.
 */
public class PackageGroupReference private constructor(builder: Builder) {
    /**
     * The ARN of the referenced package group.
     */
    public val arn: String? = builder.arn

    /**
     * The pattern of the referenced package group.
     */
    public val pattern: String? = builder.pattern

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PackageGroupReference = Builder().apply(block).build()
    }

    /**
     * For an empty reference this prints PackageGroupReference(arn=null,pattern=null).
     */
    override fun toString(): String = buildString {
        append("PackageGroupReference(")
        append("arn=$arn,")
        append("pattern=$pattern")
        append(")")
    }

    /**
     * Uses the same two fields as equals so that equal references hash alike. For example, hashes
     * 1 and 2 give 31*1+2 = 33, and both null give 0.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (pattern?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so any object of another type is unequal, as is null.
        if (other == null || this::class != other::class) return false

        other as PackageGroupReference

        if (arn != other.arn) return false
        if (pattern != other.pattern) return false

        return true
    }

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the referenced package group.
         */
        public var arn: String? = null

        /**
         * The pattern of the referenced package group.
         */
        public var pattern: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PackageGroupReference = PackageGroupReference(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
