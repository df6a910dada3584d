/*
 * Checks ListPackageVersionDependencies. The serializer sends a POST with every member in the
 * query and no body, the deserializer reads format and a dependency list, and a 404 with an
 * error-type header becomes a ResourceNotFoundException.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionDependenciesRequest
import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ListPackageVersionDependenciesTest {
    @Test
    fun requestResponseAndError() {
        val request = ListPackageVersionDependenciesOperationSerializer().serialize(context, ListPackageVersionDependenciesRequest {
            domain = "d"
            format = PackageFormat.Npm
            // `package` needs backticks because package is a Kotlin keyword.
            `package` = "p"
            packageVersion = "1.0.0"
            nextToken = "t1"
            repository = "r"
        })
        assertEquals(HttpMethod.POST, request.method)
        // nextToken goes out as next-token and packageVersion as version. The expected order puts
        // version before repository, so the order is not alphabetical.
        assertEquals("/v1/package/version/dependencies?domain=d&format=npm&next-token=t1&package=p&version=1.0.0&repository=r", request.url.toString())
        // Every member is in the query, so the POST carries HttpBody.Empty rather than an empty
        // JSON object.
        assertEquals(HttpBody.Empty, request.body)

        val payload = """{"format":"npm","package":"p","dependencies":[{"dependencyType":"dev","package":"lib","versionRequirement":"^2.0"}]}"""
        val response = ListPackageVersionDependenciesOperationDeserializer().deserialize(context, call(200), payload.encodeToByteArray())
        assertEquals(PackageFormat.Npm, response.format)
        val dependency = response.dependencies!!.single()
        // The three string fields of the single dependency are compared together as one list.
        assertEquals(listOf("dev", "lib", "^2.0"), listOf(dependency.dependencyType, dependency.`package`, dependency.versionRequirement))

        val error = assertFailsWith<ResourceNotFoundException> {
            ListPackageVersionDependenciesOperationDeserializer().deserialize(
                context, call(404, "X-Amzn-Errortype" to "ResourceNotFoundException"), """{"resourceId":"p"}""".encodeToByteArray(),
            )
        }
        assertEquals("p", error.resourceId)
    }
}
