/*
 * Turns a JSON array string into a list of EInvoiceListData using Gson.
 */
package app.provider

import com.google.gson.Gson
import galdenia.mtel.loyalty.model.einvoicesync.EInvoiceListData

object InvoiceJsonParser {

    fun parseInvoiceList(jsonString: String): List<EInvoiceListData> {
        val gson = Gson()

        // The anonymous TypeToken subclass keeps the element type at runtime; a plain List class
        // literal would make Gson produce untyped maps.
        val type = object : com.google.gson.reflect.TypeToken<List<EInvoiceListData>>() {}.type

        // Malformed JSON makes Gson throw instead of returning an empty list.
        return gson.fromJson(jsonString, type)
    }
}
