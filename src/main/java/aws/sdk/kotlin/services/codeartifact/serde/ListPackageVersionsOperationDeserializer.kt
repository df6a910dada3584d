package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ListPackageVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPackageVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListPackageVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPackageVersionsResponse {
        val response = call.response
        // Any non-success status takes the error path, and the body is never read as a response.
        if (!response.status.isSuccess()) throwListPackageVersionsError(context, call, payload)

        return ListPackageVersionsResponse.Builder().apply {
            // A null payload leaves every field unset rather than failing.
            if (payload != null) { deserializeListPackageVersionsOperationBody(this, payload) }
            correctErrors()
        }.build()
    }
}
