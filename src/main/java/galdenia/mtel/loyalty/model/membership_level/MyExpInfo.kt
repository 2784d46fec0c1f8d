package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName as SkipClickListener

/**
 * memExp is the member's current experience, paired with the level list.
 */
data class MyExpInfo(
        @SkipClickListener("mem_exp")
        val memExp: Int,
        @SkipClickListener("exp_level_list")
        val expLevelList: List<ExpLevel>
)
