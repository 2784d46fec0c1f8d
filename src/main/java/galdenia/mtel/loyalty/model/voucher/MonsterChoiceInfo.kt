package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName as b_2

/**
 * selectionType is the only var here, so changing it changes equals and hashCode.
 */
data class MonsterChoiceInfo(
    @b_2("qualifi_count") val qualifiCount: QualifiCount,
    @b_2("monster_list") val monsterList: List<MonsterListItem>,
    @b_2("selection_type") var selectionType: String
)
