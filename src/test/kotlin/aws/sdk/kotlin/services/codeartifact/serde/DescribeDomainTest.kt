/*
 * Checks DescribeDomain end to end. The serializer puts domain and owner into a GET query, the
 * deserializer reads a domain record from a 200 body, and a 404 with an error-type header becomes
 * a ResourceNotFoundException with its fields filled.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DescribeDomainRequest
import aws.sdk.kotlin.services.codeartifact.model.DomainStatus
import aws.sdk.kotlin.services.codeartifact.model.ResourceNotFoundException
import aws.sdk.kotlin.services.codeartifact.model.ResourceType
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DescribeDomainTest {
    @Test
    fun describeDomain() {
        val request = DescribeDomainOperationSerializer().serialize(context, DescribeDomainRequest { domain = "d"; domainOwner = "111" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/v1/domain?domain=d&domain-owner=111", request.url.toString())

        val domain = DescribeDomainOperationDeserializer().deserialize(context, call(200),
            """{"domain": {"name": "d", "status": "Active", "repositoryCount": 4}}""".encodeToByteArray()).domain!!
        assertEquals("d", domain.name)
        // The wire string "Active" maps to DomainStatus.Active.
        assertEquals(DomainStatus.Active, domain.status)
        // repositoryCount is compared with the Int 4, so it is read as an Int.
        assertEquals(4, domain.repositoryCount)

        val ex = assertFailsWith<ResourceNotFoundException> {
            DescribeDomainOperationDeserializer().deserialize(context, call(404, "X-Amzn-Errortype" to "ResourceNotFoundException"),
                """{"message": "no domain", "resourceId": "d", "resourceType": "domain"}""".encodeToByteArray())
        }
        assertEquals("no domain", ex.message)
        assertEquals("d", ex.resourceId)
        // The lowercase body value "domain" is read into the ResourceType.Domain enum.
        assertEquals(ResourceType.Domain, ex.resourceType)
    }
}
