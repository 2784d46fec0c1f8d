package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.einvoicesync.UploadEInvoiceData
import galdenia.mtel.loyalty.model.einvoicesync.toBase64String
import messaging.sqs.b_2

class EInvoiceUploadConfigurer(
        val token: String,
        val params: LinkedHashMap<String, String>,
        val invoiceData: UploadEInvoiceData
) : (b_2.a_2) -> Unit {
    override fun invoke(builder: b_2.a_2) {
        with(builder) {
            d = token
            // Assigns a copy taken now, so later changes to params do not reach the builder;
            // insertion order is kept.
            b = this@EInvoiceUploadConfigurer.params.toMap()
            c = invoiceData.toBase64String()
            a = 10
        }
    }
}
