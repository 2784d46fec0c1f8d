package galdenia.mtel.loyalty.model.voucher

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property name monsterList differs from its annotation string "monsters".
 */
data class RandomChoiceResult(
    @b_2("magic_fruit") val magicFruit: MagicFruitInfo,
    @b_2("monsters") val monsterList: List<RandomMonsterInfo>
)
