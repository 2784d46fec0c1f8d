/*
 * Gson-mapped entry for one monster in the showroom list, holding ownership, the images for owned
 * and not-owned states, and its unlock requirement data.
 */
package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName

/**
 * unlockTransfer is typed Any?, so Gson leaves its structure untyped.
 */
data class MonsterListInShowroomInfo(
    @SerializedName("monster_id")
   val monsterId: Int,
    @SerializedName("scientific_name")
   val scientificName: String,
    @SerializedName("isOwn")
   val isOwn: Boolean,
    @SerializedName("ownImageUrl")
   val ownImageUrl: String,
    @SerializedName("notOwnImageUrl")
    var notOwnImageUrl: String,
    @SerializedName("unlock_requirement")
    var unlockRequirement: String,
    @SerializedName("unlock_transfer_event")
    val unlockTransferEvent: Int,
    @SerializedName("unlock_transfer")
    val unlockTransfer: Any?
)
