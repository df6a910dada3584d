package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.ListSubPackageGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSubPackageGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListSubPackageGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSubPackageGroupsResponse {
        if (!call.response.status.isSuccess()) throwListSubPackageGroupsError(context, call, payload)

        val builder = ListSubPackageGroupsResponse.Builder()
        if (payload != null) deserializeListSubPackageGroupsOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}
