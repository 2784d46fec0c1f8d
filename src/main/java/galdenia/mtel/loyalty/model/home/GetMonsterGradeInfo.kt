/*
 * Describes a monster's growth grade, its invoice-count bounds and its animations, as parsed by
 * Gson. The three computed lists each filter monsterAnimations by a single eventType (1, 6 or 5),
 * so each animation lands in at most one of them.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class GetMonsterGradeInfo(
    @SerializedName("monster_id") val monsterId: Int,
    //怪獸id(int)
    @SerializedName("nickname") val nickName: String,
    //怪獸暱稱
    @SerializedName("scientific_name") val scientificName: String,
    //怪獸學名
    @SerializedName("grade_id") val gradeId: Int,
    //怪獸成長值id(int)
    @SerializedName("grade_no") val gradeNo: Int,
    //怪獸成長值(int)
    @SerializedName("grade_name") val gradeName: String,
    //怪獸成長值名稱
    @SerializedName("inv_cnt") val invCount: Int,
    //件數
    @SerializedName("upper_bound") val upperBound: Int,
    //件數上限
    @SerializedName("lower_bound") val lowerBound: Int,
    //件數下限
    @SerializedName("is_max_grade") val isMaxGrade: Boolean,
    //是否為怪獸最終型態(boolean)
    @SerializedName("animations") val monsterAnimations: List<Animations>
) {
    // event type 1
    val defaultAnimList: List<Animations>
        get() = ArrayList<Animations>().apply {
            // A fresh ArrayList is built on every read, keeping input order; an empty
            // monsterAnimations gives an empty list.
            monsterAnimations.forEach {
                if (it.eventType == 1) this.add(it)
            }
        }

    // event type 6
    val clickAnimList: List<Animations>
        get() = ArrayList<Animations>().apply {
            // Example: event types [1, 6, 6, 5] give the two type-6 entries here, in that order.
            monsterAnimations.forEach {
                if (it.eventType == 6) this.add(it)
            }
        }

    // event type 5
    val standbyAnimList: List<Animations>
        get() = ArrayList<Animations>().apply {
            // Animations whose eventType is not 1, 5 or 6 appear in none of the three lists.
            monsterAnimations.forEach {
                if (it.eventType == 5) this.add(it)
            }
        }
}
