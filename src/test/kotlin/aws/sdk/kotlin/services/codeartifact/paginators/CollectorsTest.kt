/*
 * Checks that the paginator collectors flatten a flow of response pages into a flow of list items,
 * for packages, sub package groups, repositories and associated packages. The collect helper emits
 * the pages through flowOf into the collector under test. It records every item that reaches the
 * downstream FlowCollector.
 */
package aws.sdk.kotlin.services.codeartifact.paginators

import aws.sdk.kotlin.services.codeartifact.model.AssociatedPackage
import aws.sdk.kotlin.services.codeartifact.model.ListAssociatedPackagesResponse
import aws.sdk.kotlin.services.codeartifact.model.ListPackagesResponse
import aws.sdk.kotlin.services.codeartifact.model.ListRepositoriesResponse
import aws.sdk.kotlin.services.codeartifact.model.ListSubPackageGroupsResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupSummary
import aws.sdk.kotlin.services.codeartifact.model.PackageSummary
import aws.sdk.kotlin.services.codeartifact.model.RepositorySummary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class CollectorsTest {
    /**
     * The factory receives the recording FlowCollector and returns one that accepts whole pages
     * typed as Any; runBlocking waits for the suspending collect to finish before items is
     * returned.
     */
    private fun <I> collect(collector: (FlowCollector<I>) -> FlowCollector<Any>, vararg pages: Any): List<I> = runBlocking {
        val items = mutableListOf<I>()
        flowOf(*pages).collect(collector(FlowCollector { items += it }))
        items
    }

    @Test
    fun pagesAreFlattenedInOrder() {
        val a = PackageSummary { `package` = "a" }
        val b = PackageSummary { `package` = "b" }
        val c = PackageSummary { `package` = "c" }
        // The middle page has no packages list set, so it must add nothing: pages [a, b], [], [c]
        // yield [a, b, c].
        val pages = arrayOf(ListPackagesResponse { packages = listOf(a, b) }, ListPackagesResponse {}, ListPackagesResponse { packages = listOf(c) })
        assertEquals(listOf(a, b, c), collect({ PackagesCollector(it) }, *pages))

        val groups = listOf(PackageGroupSummary { pattern = "/a" }, PackageGroupSummary { pattern = "/b" })
        assertEquals(groups, collect({ PackageGroupsCollector(it) }, ListSubPackageGroupsResponse { packageGroups = groups }, ListSubPackageGroupsResponse {}))

        val summaries = listOf(RepositorySummary {}, RepositorySummary {})
        // Here the empty page comes first, which checks that a leading page without items does not
        // cut off the pages after it.
        assertEquals(summaries, collect({ RepositoriesCollector(it) }, ListRepositoriesResponse {}, ListRepositoriesResponse { repositories = summaries }))

        val associated = listOf(AssociatedPackage {})
        assertEquals(associated, collect({ AssociatedPackagesCollector(it) }, ListAssociatedPackagesResponse { packages = associated }))
    }
}
