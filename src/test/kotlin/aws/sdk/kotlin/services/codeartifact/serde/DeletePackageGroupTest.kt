/*
 * Checks that the DeletePackageGroup response deserializer turns a 200 JSON body into a package
 * group, including its parent and its origin restrictions. It also checks that a 409 response with
 * an error-type header becomes a ConflictException carrying the server's message and resource id.
 * Both calls use the shared context and the call helper, which passes status and headers
 * separately from the body bytes.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ConflictException
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionMode
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionType
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DeletePackageGroupTest {
    @Test
    fun deletePackageGroup() {
        val group = DeletePackageGroupOperationDeserializer().deserialize(context, call(200), """{"packageGroup": {
            "arn": "arn:g", "pattern": "/npm/a/*", "domainName": "d", "domainOwner": "111", "createdTime": 1600000000,
            "contactInfo": "c", "description": "desc", "parent": {"arn": "arn:p", "pattern": "/npm/*"},
            "originConfiguration": {"restrictions": {"PUBLISH": {"mode": "INHERIT", "effectiveMode": "BLOCK",
                "inheritedFrom": {"arn": "arn:p", "pattern": "/npm/*"}, "repositoriesCount": 2}}}
        }}""".encodeToByteArray()).packageGroup!!
        assertEquals("arn:g", group.arn)
        assertEquals("/npm/a/*", group.pattern)
        assertEquals("d", group.domainName)
        assertEquals("111", group.domainOwner)
        // createdTime arrives as the JSON number 1600000000 and is read as seconds since the
        // epoch, not milliseconds.
        assertEquals(Instant.ofEpochSecond(1600000000), group.createdTime)
        assertEquals("c", group.contactInfo)
        assertEquals("desc", group.description)
        assertEquals("/npm/*", group.parent?.pattern)
        assertEquals("arn:p", group.parent?.arn)
        // The restrictions map is keyed by the wire string "PUBLISH", read back as the Publish
        // enum. The !! makes a missing entry fail the test.
        val publish = group.originConfiguration?.restrictions?.get(PackageGroupOriginRestrictionType.Publish)!!
        assertEquals(PackageGroupOriginRestrictionMode.Inherit, publish.mode)
        // mode INHERIT and effectiveMode BLOCK are read as separate fields, so one does not
        // overwrite the other.
        assertEquals(PackageGroupOriginRestrictionMode.Block, publish.effectiveMode)
        assertEquals("arn:p", publish.inheritedFrom?.arn)
        // The expected value is the Long 2L, so repositoriesCount must be a Long. An Int 2 would
        // not be equal.
        assertEquals(2L, publish.repositoriesCount)

        val ex = assertFailsWith<ConflictException> {
            // The body has no type field, so only the X-Amzn-Errortype header selects
            // ConflictException here.
            DeletePackageGroupOperationDeserializer().deserialize(context, call(409, "X-Amzn-Errortype" to "ConflictException"),
                """{"message": "has children", "resourceId": "/npm/a/*"}""".encodeToByteArray())
        }
        assertEquals("has children", ex.message)
        assertEquals("/npm/a/*", ex.resourceId)
    }
}
