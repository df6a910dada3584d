package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DescribeRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeRepositoryOperationDeserializer : HttpDeserialize<DescribeRepositoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeRepositoryResponse {
        val response = call.response
        // Any non-2xx status throws here, and throwDescribeRepositoryError returns Nothing, so the
        // parsing below only ever runs on a successful response.
        if (!response.status.isSuccess()) { throwDescribeRepositoryError(context, call) }

        val builder = DescribeRepositoryResponse.Builder()
        // If readAll yields null, the builder keeps its defaults rather than failing.
        response.body.readAll()?.let { deserializeDescribeRepositoryOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
