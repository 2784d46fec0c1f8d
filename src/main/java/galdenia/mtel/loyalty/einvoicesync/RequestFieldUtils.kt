/*
 * Two helpers that each write two pairs in one call, one into a caller's HashMap of Ints and one
 * as properties on a Gson JsonObject.
 */
package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.JsonObject

// Callers reach these as RequestFieldUtils.addHeaders(...).
object RequestFieldUtils {

fun putIntPairs(
        firstValue: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        secondIntValue: Int,
        secondKey: String
) {
    // If secondKey equals firstKey, secondIntValue overwrites firstValue.
    map[firstKey] = firstValue
    map[secondKey] = secondIntValue
}

fun addHeaders(
    jsonParams: JsonObject,
    name: String,
    value: String,
    secondValue: Int,
    secondKey: String
) {
    jsonParams.addProperty(name, value)
    jsonParams.addProperty(secondKey, secondValue)
}
}
