// Stand-in for the runtime's deserializer interfaces: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads single values; each call consumes one value.
 */
public interface PrimitiveDeserializer {
    /**
     * This stub has no Boolean, Double or other such reads, which the runtime's
     * PrimitiveDeserializer has.
     */
    public fun deserializeString(): String

    public fun deserializeInt(): Int

    public fun deserializeLong(): Long

    public fun deserializeNull(): Nothing?

    public fun deserializeInstant(format: TimestampFormat): Instant
}

/**
 * Reads a document as structures, lists and maps of values.
 */
public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    public interface FieldIterator : PrimitiveDeserializer {
        /**
         * The index of the next field's descriptor, one that no descriptor has for an unknown field, or null at the end.
         */
        public fun findNextFieldIndex(): Int?

        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean

        /**
         * False when the next value is null.
         */
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        public fun hasNextEntry(): Boolean

        public fun key(): String

        /**
         * False when the next value is null.
         */
        public fun nextHasValue(): Boolean
    }
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

public inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
