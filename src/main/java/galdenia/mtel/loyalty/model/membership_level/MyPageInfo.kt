/*
 * Holds the member's my-page data, read by Gson from snake_case JSON keys: level, VIP, counts,
 * monster grade, level-up text and a snapshot of the previous level. Computed properties turn
 * absolute experience totals into progress within the current range by subtracting that range's
 * lower bound. They also compare the current values with the before_ fields to detect gained
 * experience or a level change. infoCurrentState bundles these results into a MyInfoCurrentState.
 */
package galdenia.mtel.loyalty.model.membership_level

import galdenia.mtel.loyalty.model.nft_card.VipTransfer
import com.google.gson.annotations.SerializedName

/**
 * Each property takes the JSON key named in its SerializedName. The before_ fields describe the
 * level state that the derived properties compare against the current one.
 */
data class MyPageInfo(
    @SerializedName("mem_thumbnail") val memThumbnail: String,
    @SerializedName("mem_nickname") val memNickname: String,
    @SerializedName("mem_exp_level") val memExpLevel: String,
    @SerializedName("mem_exp_level_id") val memExpLevelId: Int,
    @SerializedName("mem_exp_upper_bound") val memExpUpperBound: Int,
    @SerializedName("mem_exp_lower_bound") val memExpLowerBound: Int,
    @SerializedName("mem_exp") val memExp: Int,
    @SerializedName("mem_exp_level_background") val memExpLevelBackground: String,
    @SerializedName("mem_exp_is_max_level") val memExpIsMaxLevel: Boolean,
    @SerializedName("vip_list") val vipList: List<MyPageVIPListItem>,
    @SerializedName("is_vip_member") val isVipMember: Boolean,
    @SerializedName("vip_transfer") val vipTransfer: VipTransfer,
    @SerializedName("total_invoice") val totalInvoice: Int,
    @SerializedName("voucher_cnt") val voucherCnt: Int,
    @SerializedName("slave_cnt") val slaveCnt: Int,
    @SerializedName("total_point") val totalPoint: Int,
    @SerializedName("monster_id") val monsterId: Int,
    @SerializedName("monster_nickname") val monsterNickname: String,
    @SerializedName("monster_scientific_name") val monsterScientificName: String,
    @SerializedName("monster_grade_no") val monsterGradeNo: Int,
    @SerializedName("monster_inv_cnt") val monsterInvCnt: Int,
    @SerializedName("monster_upper_bound") val monsterUpperBound: Int,
    @SerializedName("monster_lower_bound") val monsterLowerBound: Int,
    @SerializedName("inv_cnt_to_max_level") val invCntToMaxLevel: Int,
    @SerializedName("monster_grade_icon_url") val monsterGradeIconURL: String,
    @SerializedName("is_max_grade") val isMaxGrade: Boolean,
    @SerializedName("slave_invite_code") val slaveInviteCode: String,
    // level up info
    @SerializedName("exp_list") val expList: List<ExpItem>,
    @SerializedName("level_up_icon") val levelUpIcon: String,
    @SerializedName("level_up_title") val levelUpTitle: String,
    @SerializedName("level_up_description") val levelUpDescription: String,
    // past data
    @SerializedName("before_mem_thumbnail") val beforeMemThumbnail: String,
    @SerializedName("before_mem_exp_level") val beforeMemExpLevel: String,
    @SerializedName("before_mem_exp_level_id") val beforeMemExpLevelId: Int,
    @SerializedName("before_mem_exp_upper_bound") val beforeMemExpUpperBound: Int,
    @SerializedName("before_mem_exp_lower_bound") val beforeMemExpLowerBound: Int,
    @SerializedName("before_mem_exp") val beforeMemExp: Int,
    @SerializedName("before_mem_exp_level_background") val beforeMemExpLevelBackground: String,
    @SerializedName("registered_time") val registeredTime: String
) {
    // Monster progress within its current grade range, for example monsterInvCnt 7 with
    // monsterLowerBound 5 gives 2.
    val monsterCurrentExp: Int
        get() = monsterInvCnt - monsterLowerBound

    // Width of the monster's grade range, used with monsterCurrentExp as a fraction, for example
    // upper 10 and lower 5 gives 5, so 2 of 5.
    val monsterLevelUpExp: Int
        get() = monsterUpperBound - monsterLowerBound

    // A new object is built on every access. isLevelUpAlready is always the negation of isLevelUp.
    val infoCurrentState: MyInfoCurrentState
        get() {
            return MyInfoCurrentState(
                isGetExp = this.isGetExp,
                isLevelUp = this.isLevelUp,
                isLevelUpAlready = !isLevelUp,
                memLevelTitle = memExpLevel,
                beforeExp = this.memberBeforeDisplayExp,
                beforeLevelUpExp = this.memberBeforeLevelUpDisplayExp,
                currentExp = this.memberCurrentDisplayExp,
                currentLevelUpExp = this.memberCurrentLevelUpDisplayExp,
                currentLevelBackground = memExpLevelBackground,
                currentThumbnail = memThumbnail,
                currentIsMaxLevel = memExpIsMaxLevel
            )
        }

    // Strictly greater, so equal totals count as no gain.
    val isGetExp: Boolean
        get() = memExp > beforeMemExp

    // True only when the current level id is above the previous one; an equal or lower id gives
    // false.
    val isLevelUp: Boolean
        get() = memExpLevelId - beforeMemExpLevelId > 0

    // Previous experience within the previous level's range, for example 120 with a lower bound of
    // 100 gives 20.
    val memberBeforeDisplayExp: Int
        get() = beforeMemExp - beforeMemExpLowerBound

    val memberBeforeLevelUpDisplayExp: Int
        get() = beforeMemExpUpperBound - beforeMemExpLowerBound

    // Current experience within the current range, for example memExp 250 with a lower bound of
    // 200 gives 50; with an upper bound of 300, memberCurrentLevelUpDisplayExp is 100, so 50 of
    // 100.
    val memberCurrentDisplayExp: Int
        get() = memExp - memExpLowerBound

    val memberCurrentLevelUpDisplayExp: Int
        get() = memExpUpperBound - memExpLowerBound
}
