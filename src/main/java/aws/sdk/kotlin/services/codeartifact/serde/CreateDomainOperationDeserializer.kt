package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.CreateDomainResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a CreateDomain HTTP response into a CreateDomainResponse, or throws the service error for
 * a non-2xx status.
 */
internal class CreateDomainOperationDeserializer: HttpDeserializer.NonStreaming<CreateDomainResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDomainResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateDomainError(context, call, payload)

        val builder = CreateDomainResponse.Builder()

        // A null payload is accepted; the response then holds only default values.
        if (payload != null) {
            deserializeCreateDomainOperationBody(builder, payload)
        }

        // Applied before build so that a body missing required members still yields a buildable
        // response.
        builder.correctErrors()
        return builder.build()
    }
}
