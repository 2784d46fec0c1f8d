/*
 * Keeps List<EInvQrCodeDetailListData> as a runtime type for Gson, which erasure would otherwise
 * hide.
 */
package app.provider

import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeDetailListData

class EInvQrCodeDetailListTypeToken : com.google.gson.reflect.TypeToken<List<EInvQrCodeDetailListData>>()
