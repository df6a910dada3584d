/*
 * Flattens each ListSubPackageGroupsResponse page it receives into its PackageGroupSummary items,
 * which are passed in order to the downstream collector.
 */
package aws.sdk.kotlin.services.codeartifact.paginators

import aws.sdk.kotlin.services.codeartifact.model.ListSubPackageGroupsResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageGroupSummary
import kotlinx.coroutines.flow.FlowCollector

class PackageGroupsCollector<T>(private val downstream: FlowCollector<PackageGroupSummary>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not this response type makes the cast throw ClassCastException.
        val response = value as ListSubPackageGroupsResponse
        response.packageGroups?.forEach { downstream.emit(it) }
    }
}
