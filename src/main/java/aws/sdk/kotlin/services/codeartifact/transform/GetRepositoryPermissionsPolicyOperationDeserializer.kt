package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.GetRepositoryPermissionsPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetRepositoryPermissionsPolicyOperationDeserializer : HttpDeserialize<GetRepositoryPermissionsPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRepositoryPermissionsPolicyResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) {
            throwGetRepositoryPermissionsPolicyError(context, call)
        }

        val builder = GetRepositoryPermissionsPolicyResponse.Builder()

        val payload = response.body.readAll()
        // A missing body leaves every response field unset instead of failing.
        if (payload != null) {
            deserializeGetRepositoryPermissionsPolicyOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
