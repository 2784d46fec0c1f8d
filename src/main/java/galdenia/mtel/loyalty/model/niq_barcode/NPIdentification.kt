package galdenia.mtel.loyalty.model.niq_barcode

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable, so callers must handle missing campaigns, next or hide.
 */
data class NPIdentification(
    @b_2("campaigns") val campaigns: List<Campaign>?,
    @b_2("next") val next: Boolean?,
    @b_2("hide") val hide: Boolean?
)
