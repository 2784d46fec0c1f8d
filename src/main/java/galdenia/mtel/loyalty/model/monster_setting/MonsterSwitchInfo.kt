/*
 * Holds a Gson-mapped list of monsters and a magic fruit total, and answers which monster is
 * active, where it sits, what stages a chosen monster has, and whether the fruit count hits set
 * limits.
 */
package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName

data class MonsterSwitchInfo(
    @SerializedName("monsters")
    val monsters: List<MonsterInfo>,
    @SerializedName("total_magic_fruit_count")
    val totalMagicFruit: Int,
){
    /**
     * The loop never stops early, so if several monsters are active the last one wins; with none
     * active, or an empty list, it returns null.
     */
    fun getActiveMonster(): MonsterInfo?{
        var data: MonsterInfo? = null

        if (monsters.isNotEmpty()){
            for ((i, monsterInfo) in monsters.withIndex()){
                if (monsterInfo.isActive){
                    data = monsters[i]
                }
            }
        }

        return data
    }

    /**
     * Uses the same last-match rule, but returns 0 both when none is active and when the first is
     * active.
     */
    fun getActiveMonsterPos(): Int{
        var data = 0

        if (monsters.isNotEmpty()){
            for ((i, monsterInfo) in monsters.withIndex()){
                if (monsterInfo.isActive){
                    data = i
                }
            }
        }

        return data
    }

    /**
     * pos must be a valid index when the list is not empty, because monsters[pos] is not
     * bounds-checked.
     */
    fun getActiveMonsterStages(pos: Int): List<StageInfo>{
        var data: List<StageInfo> = emptyList()
        if (monsters.isNotEmpty()){
            data = monsters[pos].stages
        }
        return data
    }

    fun hasNoMagicFruit(): Boolean{
        return totalMagicFruit == 0
    }

    /**
     * For example, 100 gives true and 99 gives false.
     */
    fun magicFruitOver99(): Boolean{
        return totalMagicFruit > 99
    }
}
