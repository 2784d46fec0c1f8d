/*
 * Combines one MagicFruitInfo with RandomMonsterInfo entries, which Gson reads from the "monsters"
 * key.
 */
package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName

data class RandomChoiceResult(
    @SerializedName("magic_fruit") val magicFruit: MagicFruitInfo,
    @SerializedName("monsters") val monsterList: List<RandomMonsterInfo>
)
