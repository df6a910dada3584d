/*
 * Flattens each ListPackagesResponse page it receives into its PackageSummary items, which are
 * passed in order to the downstream collector.
 */
package aws.sdk.kotlin.services.codeartifact.paginators

import aws.sdk.kotlin.services.codeartifact.model.ListPackagesResponse
import aws.sdk.kotlin.services.codeartifact.model.PackageSummary
import kotlinx.coroutines.flow.FlowCollector

class PackagesCollector<T>(private val downstream: FlowCollector<PackageSummary>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as ListPackagesResponse
        // Each emit suspends until downstream accepts the item, and a null list emits nothing.
        response.packages?.forEach { downstream.emit(it) }
    }
}
