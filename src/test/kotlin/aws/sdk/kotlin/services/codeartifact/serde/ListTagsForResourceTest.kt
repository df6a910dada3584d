/*
 * Checks ListTagsForResource. The ARN goes into a POST query, tags are read in array order, and a
 * 429 with an error-type header becomes a ThrottlingException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.codeartifact.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ListTagsForResourceTest {
    @Test
    fun requestResponseAndError() {
        val request = ListTagsForResourceOperationSerializer().serialize(context, ListTagsForResourceRequest { resourceArn = "arn-1" })
        assertEquals(HttpMethod.POST, request.method)
        // resourceArn keeps its camel-case name in the query, unlike the hyphenated names other
        // operations use.
        assertEquals("/v1/tags?resourceArn=arn-1", request.url.toString())

        val payload = """{"tags":[{"key":"team","value":"web"},{"key":"env","value":"prod"}]}"""
        val response = ListTagsForResourceOperationDeserializer().deserialize(context, call(200), payload.encodeToByteArray())
        // Tags are compared as key-value pairs in list order, so the JSON array order must be
        // kept.
        assertEquals(listOf("team" to "web", "env" to "prod"), response.tags!!.map { it.key to it.value })

        val error = assertFailsWith<ThrottlingException> {
            ListTagsForResourceOperationDeserializer().deserialize(
                context, call(429, "X-Amzn-Errortype" to "ThrottlingException"), """{"message":"slow"}""".encodeToByteArray(),
            )
        }
        // The message is read from the body after the header picks the type.
        assertEquals("slow", error.message)
    }
}
