// Stand-in for the runtime's execution context: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.operation

/**
 * What an operation hands to its serializer and deserializer. The wire layer reads nothing from it.
 */
public class ExecutionContext
