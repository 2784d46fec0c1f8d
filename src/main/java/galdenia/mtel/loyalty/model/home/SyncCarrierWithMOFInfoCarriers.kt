/*
 * Holds three carrier strings; without SerializedName, Gson would match JSON keys to these exact
 * property names.
 */
package galdenia.mtel.loyalty.model.home

data class SyncCarrierWithMOFInfoCarriers(
    val carrierId2: String,
    val carrierType: String,
    val carrierName: String
)
