/*
 * Reads a JSON package summary into a PackageSummary. The format string becomes a PackageFormat
 * through fromValue, and namespace and package stay strings. The originConfiguration object goes
 * to deserializePackageOriginConfigurationDocument, which in turn reads its restrictions.
 * Unrecognised fields are skipped. The loop stops once no field is left, and then the builder is
 * corrected and built.
 */
package aws.sdk.kotlin.services.codeartifact.serde

import aws.sdk.kotlin.services.codeartifact.model.PackageFormat
import aws.sdk.kotlin.services.codeartifact.model.PackageSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePackageSummaryDocument(deserializer: Deserializer): PackageSummary {
    val builder = PackageSummary.Builder()
    val formatDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val namespaceDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespace"))
    val originConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("originConfiguration"))
    val packageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("package"))
    val PackageSummaryDocumentDescriptor = SdkObjectDescriptor.build {
        field(formatDescriptor)
        field(namespaceDescriptor)
        field(originConfigurationDescriptor)
        field(packageDescriptor)
    }
    deserializer.deserializeStruct(PackageSummaryDocumentDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                formatDescriptor.index -> builder.format = deserializeString().let { PackageFormat.fromValue(it) }
                namespaceDescriptor.index -> builder.namespace = deserializeString()
                // The nested reader shares this deserializer and consumes the whole sub-object, so
                // the next findNextFieldIndex call sees the field that follows it.
                originConfigurationDescriptor.index -> builder.originConfiguration = deserializePackageOriginConfigurationDocument(deserializer)
                // package is a Kotlin keyword, so the builder property needs backticks, while the
                // JSON key stays "package".
                packageDescriptor.index -> builder.`package` = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
