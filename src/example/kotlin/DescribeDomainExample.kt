// The library's one short example: a DescribeDomain request, then a response and an error response
// written here, since the library sends nothing itself. Run it with `mvn -q test-compile exec:java`.
package aws.sdk.kotlin.services.codeartifact.example

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.DescribeDomainRequest
import aws.sdk.kotlin.services.codeartifact.serde.DescribeDomainOperationDeserializer
import aws.sdk.kotlin.services.codeartifact.serde.DescribeDomainOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Runs the request path and both response paths with no network: one request is serialized, then
 * two HTTP responses are built here and handed to the deserializer.
 */
fun main() {
    // One context is shared by the serialize call and both deserialize calls.
    val context = ExecutionContext()
    // The companion invoke runs the block on a fresh builder, then build copies both fields into
    // the immutable request.
    val request = DescribeDomainOperationSerializer().serialize(context, DescribeDomainRequest {
        domain = "my domain"
        domainOwner = "111122223333"
    })
    // Only the method and URL of the serialized request are printed, not its headers or body.
    println("request: ${request.method} ${request.url}")

    val deserializer = DescribeDomainOperationDeserializer()
    // repositoryCount and createdTime are bare JSON numbers, and status is a plain string.
    val ok = """{"domain":{"name":"my domain","status":"Active","repositoryCount":2,"createdTime":1700000000}}"""
    // domain is nullable on DescribeDomainResponse, hence the safe calls below.
    val domain = deserializer.deserialize(context, HttpCall(HttpResponse(HttpStatusCode(200))), ok.encodeToByteArray()).domain
    // Each safe call prints null for any field the parsed domain lacks.
    println("domain: ${domain?.name}, ${domain?.status}, ${domain?.repositoryCount} repositories, created ${domain?.createdTime}")

    // A 404 carrying an error-type header, and the body below holds only a message.
    val notFound = HttpResponse(HttpStatusCode(404), Headers("X-Amzn-Errortype" to "ResourceNotFoundException"))
    try {
        // The result is ignored because this call is expected to throw.
        deserializer.deserialize(context, HttpCall(notFound), """{"message":"Domain not found"}""".encodeToByteArray())
    } catch (e: CodeartifactException) {
        // simpleName shows the concrete subclass that was thrown, not just the caught base type.
        println("error: ${e::class.simpleName}: ${e.message} (code ${e.errorCode})")
    }
}
