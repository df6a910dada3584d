// Stand-in for the runtime's timestamp types: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time; the JDK's type serves.
 */
public typealias Instant = java.time.Instant

/**
 * How a timestamp is written on the wire.
 */
public enum class TimestampFormat {
    /**
     * Seconds since the Unix epoch, with an optional fraction.
     */
    EPOCH_SECONDS,
}
