package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.PutDomainPermissionsPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PutDomainPermissionsPolicyOperationSerializer : HttpSerialize<PutDomainPermissionsPolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutDomainPermissionsPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // The path is fixed, so every request field travels in the JSON body.
            path = "/v1/domain/permissions/policy"
        }
        val serializer = serializePutDomainPermissionsPolicyOperationBody(context, input)
        builder.body = ByteArrayContent(serializer)
        // setMissing keeps any Content-Type that is already set and adds JSON only when none
        // exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
