/*
 * Fills an SQS SendMessageRequest builder for an e-invoice upload: token becomes the queue URL,
 * each params entry becomes a String message attribute, and the invoice data goes Base64-encoded
 * into the body.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.einvoicesync.UploadEInvoiceData
import galdenia.mtel.loyalty.model.einvoicesync.toBase64String
import aws.sdk.kotlin.services.sqs.model.MessageAttributeValue
import aws.sdk.kotlin.services.sqs.model.SendMessageRequest

class EInvoiceUploadConfigurer(
        val token: String,
        val params: LinkedHashMap<String, String>,
        val invoiceData: UploadEInvoiceData
) : (SendMessageRequest.Builder) -> Unit {
    override fun invoke(builder: SendMessageRequest.Builder) {
        with(builder) {
            queueUrl = token
            messageAttributes = this@EInvoiceUploadConfigurer.params.toMap()
                .mapValues { MessageAttributeValue { dataType = "String"; stringValue = it.value } }
            messageBody = invoiceData.toBase64String()
            // SQS keeps each message hidden from consumers for these 10 seconds after it is sent.
            delaySeconds = 10
        }
    }
}
