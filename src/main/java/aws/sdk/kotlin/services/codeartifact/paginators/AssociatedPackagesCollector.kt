/*
 * Flattens each ListAssociatedPackagesResponse page it receives into its AssociatedPackage items,
 * which are passed in order to the downstream collector.
 */
package aws.sdk.kotlin.services.codeartifact.paginators

import aws.sdk.kotlin.services.codeartifact.model.AssociatedPackage
import aws.sdk.kotlin.services.codeartifact.model.ListAssociatedPackagesResponse
import kotlinx.coroutines.flow.FlowCollector

class AssociatedPackagesCollector<T>(private val downstream: FlowCollector<AssociatedPackage>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as ListAssociatedPackagesResponse
        // A page whose packages list is null adds nothing.
        response.packages?.forEach { downstream.emit(it) }
    }
}
