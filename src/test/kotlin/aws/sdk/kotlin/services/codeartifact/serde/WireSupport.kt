/*
 * Holds the helpers the serde tests share. These are one execution context, a builder for a
 * bodiless response, and a reader for a serialized request body.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A single ExecutionContext instance is passed to every serializer and deserializer call in these
 * tests.
 */
internal val context = ExecutionContext()

/**
 * The response has no body. The tests pass the payload bytes to deserialize separately.
 */
internal fun call(status: Int, vararg headers: Pair<String, String>): HttpCall =
    HttpCall(HttpResponse(HttpStatusCode(status), Headers(*headers)))

/**
 * The cast fails with ClassCastException for any body that is not HttpBody.Bytes, such as
 * HttpBody.Empty.
 */
internal fun HttpRequestBuilder.bodyText(): String = (body as HttpBody.Bytes).bytes.decodeToString()
