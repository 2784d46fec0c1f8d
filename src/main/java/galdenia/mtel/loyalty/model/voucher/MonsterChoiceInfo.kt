/*
 * Gson-parsed monster choice: qualifying counts, monster options, and a selection type that stays
 * reassignable after parsing.
 */
package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName

data class MonsterChoiceInfo(
    @SerializedName("qualifi_count") val qualifiCount: QualifiCount,
    @SerializedName("monster_list") val monsterList: List<MonsterListItem>,
    @SerializedName("selection_type") var selectionType: String
)
