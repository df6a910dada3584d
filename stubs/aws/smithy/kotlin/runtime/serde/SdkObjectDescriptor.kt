// Stand-in for the runtime's serde descriptors: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The kinds of value a field holds.
 */
public enum class SerialKind { Boolean, Integer, Long, String, Enum, Timestamp, List, Map, Struct }

/**
 * One field of a structure, with the name it has on the wire.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, public val serialName: JsonSerialName) {
    /**
     * The field's place in its [SdkObjectDescriptor], set when that is built.
     */
    public var index: Int = -1
        internal set
}

/**
 * The fields of a structure.
 */
public class SdkObjectDescriptor private constructor(internal val fields: List<SdkFieldDescriptor>) {
    public class Builder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

/**
 * A response that does not hold what the service's model says it holds.
 */
public class DeserializationException(message: String) : RuntimeException(message)
