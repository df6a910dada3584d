package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DeleteDomainPermissionsPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDomainPermissionsPolicyOperationDeserializer : HttpDeserialize<DeleteDomainPermissionsPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteDomainPermissionsPolicyResponse {
        // The error helper returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) {
            throwDeleteDomainPermissionsPolicyError(context, call)
        }

        val builder = DeleteDomainPermissionsPolicyResponse.Builder()

        // A null body skips parsing and leaves the response fields unset.
        call.response.body.readAll()?.let { it ->
            deserializeDeleteDomainPermissionsPolicyOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
