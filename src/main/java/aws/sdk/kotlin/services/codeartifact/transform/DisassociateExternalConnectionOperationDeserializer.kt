/*
 * Turns the HTTP reply to a disassociate-external-connection call into a response object.
 * Non-success statuses go to throwDisassociateExternalConnectionError; otherwise the body bytes
 * fill the builder, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.DisassociateExternalConnectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DisassociateExternalConnectionOperationDeserializer : HttpDeserialize<DisassociateExternalConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DisassociateExternalConnectionResponse {
        val response = call.response
        // Non-success statuses are handed off here before any builder is created.
        if (!response.status.isSuccess()) { throwDisassociateExternalConnectionError(context, call) }

        val builder = DisassociateExternalConnectionResponse.Builder()
        // A null body read skips parsing, so the response is built from the builder's defaults.
        response.body.readAll()?.let { deserializeDisassociateExternalConnectionOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
