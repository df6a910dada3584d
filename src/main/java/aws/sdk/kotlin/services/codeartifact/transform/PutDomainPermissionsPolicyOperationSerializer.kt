/*
 * Builds the HTTP request for putting a domain permissions policy: a PUT to a fixed path with a
 * JSON object body of up to four string fields. serialize sets the method and path, then calls the
 * body function and wraps the returned bytes as the request content. Only fields that are non-null
 * on the request are written, so absent values are left out of the JSON rather than sent as null.
 */
package aws.sdk.kotlin.services.codeartifact.transform

import aws.sdk.kotlin.services.codeartifact.model.PutDomainPermissionsPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class PutDomainPermissionsPolicyOperationSerializer : HttpSerialize<PutDomainPermissionsPolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutDomainPermissionsPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            path = "/v1/domain/permissions/policy"
        }
        val payload = serializePutDomainPermissionsPolicyOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already present on the builder in place and only
        // fills in application/json when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializePutDomainPermissionsPolicyOperationBody(context: ExecutionContext, input: PutDomainPermissionsPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor's JsonSerialName is the key written into the JSON body.
    val DOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domain"))
    val DOMAINOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainOwner"))
    val POLICYDOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyDocument"))
    val POLICYREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyRevision"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAIN_DESCRIPTOR)
        field(DOMAINOWNER_DESCRIPTOR)
        field(POLICYDOCUMENT_DESCRIPTOR)
        field(POLICYREVISION_DESCRIPTOR)
    }
    // Fields are written in call order and each null one is skipped; for example, with only domain
    // and policyDocument set the body is {"domain":…,"policyDocument":…}.
    val streamBuilder = serializer.beginStruct(OBJ_DESCRIPTOR)
    input.domain?.let { streamBuilder.field(DOMAIN_DESCRIPTOR, it) }
    input.domainOwner?.let { streamBuilder.field(DOMAINOWNER_DESCRIPTOR, it) }
    input.policyDocument?.let { streamBuilder.field(POLICYDOCUMENT_DESCRIPTOR, it) }
    input.policyRevision?.let { streamBuilder.field(POLICYREVISION_DESCRIPTOR, it) }
    // endStruct closes the JSON object and must run before toByteArray, or the returned bytes
    // would be left unterminated.
    streamBuilder.endStruct()
    return serializer.toByteArray()
}
