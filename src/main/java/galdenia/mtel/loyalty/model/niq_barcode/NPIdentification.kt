/*
 * Gson-decoded list of campaigns with next and hide flags; every field is nullable, so missing
 * JSON keys leave null.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import com.google.gson.annotations.SerializedName

data class NPIdentification(
    @SerializedName("campaigns") val campaigns: List<Campaign>?,
    @SerializedName("next") val next: Boolean?,
    @SerializedName("hide") val hide: Boolean?
)
