/*
 * Checks DescribePackageGroup. A pattern value must be percent-encoded in the GET query, the
 * parent group is read with only a pattern, and a 429 response with an error-type header becomes a
 * ThrottlingException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DescribePackageGroupRequest
import aws.sdk.kotlin.services.codeartifact.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DescribePackageGroupTest {
    @Test
    fun describePackageGroup() {
        val request = DescribePackageGroupOperationSerializer().serialize(context,
            DescribePackageGroupRequest { domain = "d"; domainOwner = "111"; packageGroup = "/npm/*" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/v1/package-group?domain=d&domain-owner=111&package-group=%2Fnpm%2F%2A", request.url.toString())

        val group = DescribePackageGroupOperationDeserializer().deserialize(context, call(200),
            """{"packageGroup": {"arn": "arn:g", "pattern": "/npm/*", "parent": {"pattern": "/*"}}}""".encodeToByteArray()).packageGroup!!
        assertEquals("arn:g", group.arn)
        assertEquals("/npm/*", group.pattern)
        // The parent object carries only a pattern, and that alone is enough for it to be read.
        assertEquals("/*", group.parent?.pattern)

        // Status 429 plus the header selects ThrottlingException, and the body supplies only the
        // message.
        val ex = assertFailsWith<ThrottlingException> {
            DescribePackageGroupOperationDeserializer().deserialize(context,
                call(429, "X-Amzn-Errortype" to "ThrottlingException"),
                """{"message": "slow down"}""".encodeToByteArray())
        }
        assertEquals("slow down", ex.message)
    }
}
