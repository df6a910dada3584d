package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpdateRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<UpdateRepositoryResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateRepositoryResponse {
        // A non-success status never reaches body parsing, because throwUpdateRepositoryError
        // always throws.
        if (!call.response.status.isSuccess()) throwUpdateRepositoryError(context, call, payload)

        val builder = UpdateRepositoryResponse.Builder()
        // With a null payload the builder keeps its defaults.
        if (payload != null) deserializeUpdateRepositoryOperationBody(builder, payload)

        // correctErrors runs even when no body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
