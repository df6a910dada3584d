/*
 * Flattens each ListRepositoriesResponse page it receives into its RepositorySummary items, which
 * are passed in order to the downstream collector.
 */
package aws.sdk.kotlin.services.codeartifact.paginators

import aws.sdk.kotlin.services.codeartifact.model.ListRepositoriesResponse
import aws.sdk.kotlin.services.codeartifact.model.RepositorySummary
import kotlinx.coroutines.flow.FlowCollector

class RepositoriesCollector<T>(private val downstream: FlowCollector<RepositorySummary>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as ListRepositoriesResponse
        // A page whose repositories list is null adds nothing to the flow.
        response.repositories?.forEach { downstream.emit(it) }
    }
}
