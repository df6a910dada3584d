// Stand-in for the runtime's service exception base: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * Base of the exceptions a service answers with. The error metadata is filled by `setAseErrorMetadata`.
 */
public open class ServiceException : RuntimeException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * The error code the service sent, without its namespace.
     */
    public var errorCode: String? = null
        internal set

    /**
     * The error message the service sent.
     */
    public var errorMessage: String? = null
        internal set

    /**
     * The request id the service gave the failed call.
     */
    public var requestId: String? = null
        internal set

    /**
     * The HTTP response the error was read from.
     */
    public var response: HttpResponse? = null
        internal set
}
