/*
 * Checks how an error response is mapped to an exception, using the CopyPackageVersions
 * deserializer at status 400. The error code can come from the X-Amzn-Errortype header, or from
 * the body's __type or code field. An unknown code falls back to the base CodeartifactException,
 * and a body that is not JSON gives a parse failure.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CodeartifactException
import aws.sdk.kotlin.services.codeartifact.model.ConflictException
import aws.sdk.kotlin.services.codeartifact.model.ThrottlingException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ErrorMappingTest {
    /**
     * The status is always 400, so only the headers and the payload decide which exception is
     * thrown.
     */
    private fun copyError(payload: String, vararg headers: Pair<String, String>) =
        CopyPackageVersionsOperationDeserializer().deserialize(context, call(400, *headers), payload.encodeToByteArray())

    @Test
    fun codeFromHeaderCarriesCodeAndRequestId() {
        val ex = assertFailsWith<ThrottlingException> {
            copyError(
                """{"message":"slow down"}""",
                "X-Amzn-Errortype" to "ThrottlingException",
                "X-Amzn-RequestId" to "req-1",
            )
        }
        // errorCode, requestId and message are each filled from their own header or body field.
        assertEquals("ThrottlingException", ex.errorCode)
        assertEquals("req-1", ex.requestId)
        assertEquals("slow down", ex.message)
    }

    @Test
    fun codeFromBodyHasItsNamespaceStripped() {
        val ex = assertFailsWith<ConflictException> {
            copyError("""{"__type":"com.example#ConflictException:http://internal/","message":"busy"}""")
        }
        assertEquals("ConflictException", ex.errorCode)
        assertEquals("busy", ex.message)
    }

    @Test
    fun unknownCodeGivesBaseExceptionWithServerMessage() {
        val ex = assertFailsWith<CodeartifactException> {
            copyError("""{"code":"BrandNewException","message":"what happened"}""")
        }
        // The exact class is compared, so a subclass of CodeartifactException would fail this
        // check.
        assertEquals(CodeartifactException::class, ex::class)
        assertEquals("what happened", ex.message)
        assertEquals("BrandNewException", ex.errorCode)
    }

    @Test
    fun bodyThatIsNotJsonGivesParseFailureWithCause() {
        val ex = assertFailsWith<CodeartifactException> { copyError("<html>oops</html>") }
        // The message is fixed text rather than anything from the body, and the underlying parse
        // error is kept as the cause.
        assertEquals("Failed to parse response as 'restJson1' error", ex.message)
        assertNotNull(ex.cause)
    }
}
