// Stand-in for the runtime's AWS protocol helpers: the real runtime is not a dependency of this library.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * What an error response says of itself.
 */
public data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/**
 * Puts the error's code, message and request id, and the response, on [exception].
 */
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.requestId = errorDetails?.requestId
}

/**
 * The same response with [payload] as its body, so that it can be read again.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)
