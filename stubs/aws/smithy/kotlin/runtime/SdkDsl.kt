// Stand-in for the runtime's SdkDsl marker: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders, so that an outer builder's members are not reached from a nested block.
 */
@DslMarker
public annotation class SdkDsl
