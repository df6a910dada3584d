package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.UpdatePackageVersionsStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdatePackageVersionsStatusOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePackageVersionsStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePackageVersionsStatusResponse {
        // A non-success status goes to the error path before any body parsing.
        if (!call.response.status.isSuccess()) {
            throwUpdatePackageVersionsStatusError(context, call, payload)
        }

        val builder = UpdatePackageVersionsStatusResponse.Builder()

        // A missing body leaves the builder unchanged, but correctErrors and build still run.
        if (payload != null) {
            builder.deserializeUpdatePackageVersionsStatusOperationBody(payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
