package converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import galdenia.mtel.loyalty.model.einvoicesync.EInvoiceListData

/**
 * Room column converter of the invoice list stored with a header response (written as JSON by
 * EInvHeadersResponseInsertAdapter).
 */
object EInvHeaderDetailConverter {
    @JvmStatic
    fun fromJson(json: String?): List<EInvoiceListData> =
        if (json == null) emptyList()
        else Gson().fromJson(json, object : TypeToken<List<EInvoiceListData>>() {}.type)
}
