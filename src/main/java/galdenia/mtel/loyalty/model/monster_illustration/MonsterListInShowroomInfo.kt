package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName as JsonName

data class MonsterListInShowroomInfo(
    @JsonName("monster_id")
   val monsterId: Int,
    @JsonName("scientific_name")
   val scientificName: String,
    @JsonName("isOwn")
   val isOwn: Boolean,
    @JsonName("ownImageUrl")
   val ownImageUrl: String,
    @JsonName("notOwnImageUrl")
    var notOwnImageUrl: String,
    @JsonName("unlock_requirement")
    var unlockRequirement: String,
    @JsonName("unlock_transfer_event")
    val unlockTransferEvent: Int,
    @JsonName("unlock_transfer")
    val unlockTransfer: Any?
)
