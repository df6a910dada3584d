/*
 * Checks that a CreateDomain response decodes every domain member, and that a 409 body tagged with
 * __type becomes a ConflictException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ConflictException
import aws.sdk.kotlin.services.codeartifact.model.DomainStatus
import aws.sdk.kotlin.services.codeartifact.model.ResourceType
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CreateDomainTest {
    @Test
    fun createDomain() {
        val domain = CreateDomainOperationDeserializer().deserialize(context, call(200), """{"domain": {
            "name": "d", "owner": "111", "arn": "arn:d", "status": "Active", "createdTime": 1700000000,
            "encryptionKey": "k", "repositoryCount": 3, "assetSizeBytes": 5000000000, "s3BucketArn": "arn:s3"
        }}""".encodeToByteArray()).domain!!
        assertEquals("d", domain.name)
        assertEquals("111", domain.owner)
        assertEquals("arn:d", domain.arn)
        assertEquals(DomainStatus.Active, domain.status)
        // createdTime arrives as the bare number 1700000000 and is read as seconds since the
        // epoch.
        assertEquals(Instant.ofEpochSecond(1700000000), domain.createdTime)
        assertEquals("k", domain.encryptionKey)
        assertEquals(3, domain.repositoryCount)
        // 5000000000 is above Int.MAX_VALUE of 2147483647, so assetSizeBytes must be a Long to
        // hold it exactly.
        assertEquals(5000000000L, domain.assetSizeBytes)
        assertEquals("arn:s3", domain.s3BucketArn)

        val ex = assertFailsWith<ConflictException> {
            // No X-Amzn-Errortype header is given here; the only error name supplied is the __type
            // key in the body.
            CreateDomainOperationDeserializer().deserialize(context, call(409),
                """{"__type": "ConflictException", "message": "exists", "resourceId": "d", "resourceType": "domain"}""".encodeToByteArray())
        }
        assertEquals("exists", ex.message)
        assertEquals("d", ex.resourceId)
        assertEquals(ResourceType.Domain, ex.resourceType)
    }
}
