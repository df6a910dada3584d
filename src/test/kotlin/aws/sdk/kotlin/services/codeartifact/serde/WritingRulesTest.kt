/*
 * Checks two serializer rules: members left null add neither a query parameter nor a body field,
 * and query values are percent-encoded byte by byte.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CopyPackageVersionsRequest
import aws.sdk.kotlin.services.codeartifact.model.DescribeDomainRequest
import kotlin.test.Test
import kotlin.test.assertEquals

class WritingRulesTest {
    @Test
    fun nullMembersLeaveOutQueryParametersAndBodyFields() {
        val request = CopyPackageVersionsOperationSerializer().serialize(
            context,
            CopyPackageVersionsRequest {
                domain = "d"
                sourceRepository = "src"
                versions = listOf("1.0")
            },
        )
        // Only domain and source-repository reach the query, and only versions reaches the body.
        assertEquals("/v1/package/versions/copy?domain=d&source-repository=src", request.url.toString())
        assertEquals("""{"versions":["1.0"]}""", request.bodyText())
    }

    @Test
    fun queryValuePercentEncoded() {
        val request = DescribeDomainOperationSerializer().serialize(context, DescribeDomainRequest { domain = "my repo/é" })
        // A space becomes %20 rather than "+", "/" becomes %2F, and "é" becomes its UTF-8 bytes
        // %C3%A9. The unset domainOwner adds nothing.
        assertEquals("/v1/domain?domain=my%20repo%2F%C3%A9", request.url.toString())
    }
}
