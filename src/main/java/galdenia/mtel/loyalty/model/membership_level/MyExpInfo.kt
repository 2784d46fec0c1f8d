/*
 * Pairs the member's experience value with the experience level list, both filled by Gson.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class MyExpInfo(
        @SerializedName("mem_exp")
        val memExp: Int,
        @SerializedName("exp_level_list")
        val expLevelList: List<ExpLevel>
)
