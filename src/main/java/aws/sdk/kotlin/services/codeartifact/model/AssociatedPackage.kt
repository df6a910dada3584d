/*
 * Stands for a package tied to a package group. It has no fields, so the companion invoke and the
 * builder only produce an empty instance.
 */
package aws.sdk.kotlin.services.codeartifact.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A package associated with a package group.
 */
public class AssociatedPackage private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AssociatedPackage = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssociatedPackage = AssociatedPackage(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
