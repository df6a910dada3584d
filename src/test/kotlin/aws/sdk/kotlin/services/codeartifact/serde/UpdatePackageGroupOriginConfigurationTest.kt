/*
 * Checks that UpdatePackageGroupOriginConfiguration sends a PUT with domain, owner and group in
 * the query. The restrictions map and both repository lists go into a JSON body, with enum keys
 * and values written as their wire strings.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageGroupAllowedRepository
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionMode
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupOriginRestrictionType
import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageGroupOriginConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals

class UpdatePackageGroupOriginConfigurationTest {
    @Test
    fun request() {
        val request = UpdatePackageGroupOriginConfigurationOperationSerializer().serialize(context, UpdatePackageGroupOriginConfigurationRequest {
            domain = "d"
            domainOwner = "111"
            packageGroup = "g"
            // The enum keys become the JSON object keys "PUBLISH" and "EXTERNAL_UPSTREAM", and the
            // map's insertion order is kept in the output.
            restrictions = mapOf(
                PackageGroupOriginRestrictionType.Publish to PackageGroupOriginRestrictionMode.AllowSpecificRepositories,
                PackageGroupOriginRestrictionType.ExternalUpstream to PackageGroupOriginRestrictionMode.Block,
            )
            addAllowedRepositories = listOf(PackageGroupAllowedRepository {
                repositoryName = "r1"
                originRestrictionType = PackageGroupOriginRestrictionType.Publish
            })
            // r2 has no originRestrictionType, so its JSON object holds only repositoryName.
            removeAllowedRepositories = listOf(PackageGroupAllowedRepository { repositoryName = "r2" })
        })
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/v1/package-group-origin-configuration?domain=d&domain-owner=111&package-group=g", request.url.toString())
        // The body fields appear in the order addAllowedRepositories, removeAllowedRepositories,
        // restrictions. Any change to that order breaks the string match.
        assertEquals(
            """{"addAllowedRepositories":[{"repositoryName":"r1","originRestrictionType":"PUBLISH"}],""" +
                """"removeAllowedRepositories":[{"repositoryName":"r2"}],""" +
                """"restrictions":{"PUBLISH":"ALLOW_SPECIFIC_REPOSITORIES","EXTERNAL_UPSTREAM":"BLOCK"}}""",
            request.bodyText(),
        )
    }
}
