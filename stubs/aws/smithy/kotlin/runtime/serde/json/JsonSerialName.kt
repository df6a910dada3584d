// Stand-in for the runtime's JSON serde: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.serde.json

/**
 * The name a field has in JSON.
 */
public class JsonSerialName(public val name: String)
