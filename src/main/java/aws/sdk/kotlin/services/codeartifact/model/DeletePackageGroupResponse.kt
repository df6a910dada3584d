package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of deleting a package group.
 */
public class DeletePackageGroupResponse private constructor(builder: Builder) {
    /**
     * Details of the deleted package group.
     */
    public val packageGroup: PackageGroupDescription? = builder.packageGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeletePackageGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Details of the deleted package group.
         */
        public var packageGroup: PackageGroupDescription? = null

        @PublishedApi
        internal constructor()

        /**
         * packageGroup is copied from the builder unchecked, so readers of the response must allow
         * for null.
         */
        @PublishedApi
        internal fun build(): DeletePackageGroupResponse = DeletePackageGroupResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
