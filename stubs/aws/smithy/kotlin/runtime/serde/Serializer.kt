// Stand-in for the runtime's serializer interfaces: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.serde

/**
 * Writes a document of structures, lists and maps.
 */
public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

/**
 * This stub writes only String and Boolean fields; the runtime's StructSerializer also takes
 * numbers and nested structures.
 */
public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)

    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)

    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)

    public fun endStruct()
}

public interface ListSerializer {
    public fun serializeString(value: String)

    public fun serializeSdkSerializable(value: SdkSerializable)
}

public interface MapSerializer {
    public fun entry(key: String, value: String)
}

/**
 * A value that knows how to write itself.
 */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/**
 * Pairs [value] with the function that writes it.
 */
public fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, value) }

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply {
        block()
        endStruct()
    }
}
