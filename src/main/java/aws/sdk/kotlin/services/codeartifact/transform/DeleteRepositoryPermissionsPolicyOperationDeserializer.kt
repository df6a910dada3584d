package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DeleteRepositoryPermissionsPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteRepositoryPermissionsPolicyOperationDeserializer : HttpDeserialize<DeleteRepositoryPermissionsPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteRepositoryPermissionsPolicyResponse {
        val response = call.response

        // Any non-success status ends here, because the throw function returns Nothing and never
        // reaches the builder.
        if (!response.status.isSuccess()) {
            throwDeleteRepositoryPermissionsPolicyError(context, call)
        }

        val builder = DeleteRepositoryPermissionsPolicyResponse.Builder()

        // A null or absent body skips parsing, so the response is built with its fields unset.
        response.body.readAll()?.let { deserializeDeleteRepositoryPermissionsPolicyOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
