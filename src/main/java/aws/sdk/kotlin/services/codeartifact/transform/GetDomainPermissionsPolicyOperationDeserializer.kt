package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.GetDomainPermissionsPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDomainPermissionsPolicyOperationDeserializer : HttpDeserialize<GetDomainPermissionsPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetDomainPermissionsPolicyResponse {
        val response = call.response
        // The throw helper returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) throwGetDomainPermissionsPolicyError(context, call)
        val builder = GetDomainPermissionsPolicyResponse.Builder()

        // A body that reads as null skips parsing, so the response's fields stay unset.
        response.body.readAll()?.let { deserializeGetDomainPermissionsPolicyOperationBody(builder, it) }
        
        builder.correctErrors()

        return builder.build()
    }
}
