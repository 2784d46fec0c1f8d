/*
 * Captures List<EInvDetailListData> as a runtime type, so Gson can read a JSON array into that
 * list despite erasure.
 */
package app.provider

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailListData

class EInvDetailListTypeToken : com.google.gson.reflect.TypeToken<List<EInvDetailListData>>()
