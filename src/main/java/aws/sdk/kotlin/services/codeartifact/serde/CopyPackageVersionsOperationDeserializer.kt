package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CopyPackageVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CopyPackageVersionsOperationDeserializer : HttpDeserializer.NonStreaming<CopyPackageVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CopyPackageVersionsResponse {
        if (!call.response.status.isSuccess()) throwCopyPackageVersionsError(context, call, payload)

        val builder = CopyPackageVersionsResponse.Builder()
        if (payload != null) deserializeCopyPackageVersionsOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}
