/*
 * Checks ListSubPackageGroups. The serializer sends a POST whose domain, maxResults and
 * packageGroup all go into the query. The deserializer reads a page of groups with parent and
 * restrictions, and a 403 with an error-type header becomes an AccessDeniedException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.AccessDeniedException
import aws.sdk.kotlin.services.codeartifact.model.ListSubPackageGroupsRequest
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionMode
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionType
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ListSubPackageGroupsTest {
    @Test
    fun requestResponseAndError() {
        val request = ListSubPackageGroupsOperationSerializer().serialize(context, ListSubPackageGroupsRequest {
            domain = "d"
            // maxResults 25 is written as the text max-results=25 in the query.
            maxResults = 25
            packageGroup = "g"
        })
        assertEquals(HttpMethod.POST, request.method)
        // The parameters appear in the order domain, max-results, package-group.
        assertEquals("/v1/package-groups/sub-groups?domain=d&max-results=25&package-group=g", request.url.toString())

        // The PUBLISH restriction carries only mode. effectiveMode and the other fields are absent
        // and are not checked.
        val payload = """{"nextToken":"n","packageGroups":[{"pattern":"/npm/a*","domainName":"d","parent":{"pattern":"/npm/*"},""" +
            """"originConfiguration":{"restrictions":{"PUBLISH":{"mode":"BLOCK"}}}}]}"""
        val response = ListSubPackageGroupsOperationDeserializer().deserialize(context, call(200), payload.encodeToByteArray())
        assertEquals("n", response.nextToken)
        val group = response.packageGroups!!.single()
        // pattern, domainName and the parent's pattern are compared as one list.
        assertEquals(listOf("/npm/a*", "d", "/npm/*"), listOf(group.pattern, group.domainName, group.parent?.pattern))
        assertEquals(
            PackageGroupOriginRestrictionMode.Block,
            group.originConfiguration?.restrictions?.get(PackageGroupOriginRestrictionType.Publish)?.mode,
        )

        // Status 403 plus the header selects AccessDeniedException, and the body supplies the
        // message.
        val error = assertFailsWith<AccessDeniedException> {
            ListSubPackageGroupsOperationDeserializer().deserialize(
                context, call(403, "X-Amzn-Errortype" to "AccessDeniedException"), """{"message":"denied"}""".encodeToByteArray(),
            )
        }
        assertEquals("denied", error.message)
    }
}
