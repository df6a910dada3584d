/*
 * Builds the body-less HTTP GET that describes a package group. It uses the fixed
 * /v1/package-group path and puts the domain, domain owner and package group in the query string.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.DescribePackageGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DescribePackageGroupOperationSerializer : HttpSerializer.NonStreaming<DescribePackageGroupRequest> {
    override fun serialize(context: ExecutionContext, input: DescribePackageGroupRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url { 
            path.encoded = "/v1/package-group"
            // Values are supplied unencoded and percent-encoded here. Any null field is simply
            // dropped from the query.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.domain?.let { add("domain", it) }
                input.domainOwner?.let { add("domain-owner", it) }
                input.packageGroup?.let { add("package-group", it) }
            }
        }
    }
}
