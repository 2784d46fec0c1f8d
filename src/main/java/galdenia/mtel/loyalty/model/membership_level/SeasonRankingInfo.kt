/*
 * Holds the season ranking response parsed by Gson and derives what is shown from it. The nullable
 * list fields are exposed through getters that return an empty list in place of null, so every
 * derived property works on non-null lists. The raw status integer is mapped to a
 * SeasonRankingRunningStatus by checking the current date, and attendance is inferred from that
 * status together with the accumulated experience. A placeholder instance with the LOADING status
 * fills the view until a real response arrives.
 */
package galdenia.mtel.loyalty.model.membership_level

import android.text.format.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * 排位賽資料 response
 * @param seasonEndAt 排位賽期結束時間
 * @param rankingAnnounceAt 獎勵發放時間
 * @param seasonStatus 排位賽期狀態: -1:資料載入中, 1:等待開始, 2:正在進行中, 3:結算排名, 4:結束
 * @param memberExpTotal 此賽期截至目前累積會員經驗值
 * @param memberExpPercent 此賽期截至目前累積會員經驗值的百分比
 * @param _progressPercentsList 此賽期各徽章等級的進度門檻
 * @param behaviorPercent 此賽期的行為百分比
 * @param _memberExpRecords 會員經驗值的組成
 */
data class SeasonRankingInfo(
    @SerializedName("season_end_at")
    val seasonEndAt: Long,
    @SerializedName("ranking_announce_at")
    val rankingAnnounceAt: Long,
    @SerializedName("season_status")
    val seasonStatus: Int,
    @SerializedName("member_exp_total")
    val memberExpTotal: Int,
    @SerializedName("member_exp_percent")
    val memberExpPercent: Float,
    @SerializedName("progress_percents")
    private val _progressPercentsList: List<SeasonProgressPercent>?,
    @SerializedName("behavior_percent")
    val behaviorPercent: SeasonBehaviorPercent,
    @SerializedName("member_exp_records")
    private val _memberExpRecords: List<MemberExpRecord>?
) {
    companion object {
        /**
         * This is a getter, so each read builds a new instance; seasonStatus -1 maps to LOADING,
         * and the -1f thresholds keep the five badge tiers and eight experience sources in place
         * with zero values.
         */
        val loadingData: SeasonRankingInfo
            get() = SeasonRankingInfo(
                seasonEndAt = 0,
                rankingAnnounceAt = 0,
                seasonStatus = -1,
                memberExpTotal = 0,
                memberExpPercent = 100f,
                _progressPercentsList = listOf(
                    SeasonProgressPercent(
                        -1f, SeasonBadgeTier(false, "鐵牌", "")
                    ),
                    SeasonProgressPercent(
                        -1f, SeasonBadgeTier(false, "銅牌", "")
                    ),
                    SeasonProgressPercent(
                        -1f, SeasonBadgeTier(false, "銀牌", "")
                    ),
                    SeasonProgressPercent(
                        -1f, SeasonBadgeTier(false, "金牌", "")
                    ),
                    SeasonProgressPercent(
                        -1f, SeasonBadgeTier(false, "神之領域", "")
                    )
                ),
                behaviorPercent = SeasonBehaviorPercent(0, 0, 0),
                _memberExpRecords = listOf(
                    MemberExpRecord("", "開啟App", 0),
                    MemberExpRecord("", "登錄電子/載具發票", 0),
                    MemberExpRecord("", "接任務", 0),
                    MemberExpRecord("", "完成任務", 0),
                    MemberExpRecord("", "使用怪獸幣", 0),
                    MemberExpRecord("", "現金購買商品", 0),
                    MemberExpRecord("", "取得徽章", 0),
                    MemberExpRecord("", "成功綁定奴隸", 0)
                )
            )
    }

    /**
     * The thresholds keep the order of the progress list.
     */
    val progressThresholdValues: List<Float> get() = progressPercentsList.map { it.percent }

    /**
     * Pairs each threshold with the next one, using 0f as the final lower bound; for example,
     * percents [80, 50, 20] become [80, 50, 20, 0] and then (80, 50), (50, 20), (20, 0).
     */
    val progressThresholdInPairList: List<Pair<Float, Float>>
        get() = progressPercentsList
            .map {
                it.percent
            }
            .toMutableList()
            .apply {
                // Without this 0f the last tier would have no pair, and an empty list would still
                // yield no pairs, since [0] has no neighbour.
                add(0f)
            }
            .zipWithNext()


    val seasonBadgeTierList get() = progressPercentsList.map { it.badge }

    /**
     * Gson can leave this field null when the key is absent, so null is read as an empty list.
     */
    val memberExpRecords: List<MemberExpRecord> get() = _memberExpRecords ?: listOf()

    val progressPercentsList: List<SeasonProgressPercent> get() = _progressPercentsList ?: listOf()

    val seasonRunningStatus: SeasonRankingRunningStatus
        get() = when (seasonStatus) {
            -1 -> SeasonRankingRunningStatus.LOADING

            1 -> {
                // rankingAnnounceAt is multiplied by 1000 because DateUtils.isToday expects
                // milliseconds, so the value is taken to be in seconds.
                if (DateUtils.isToday(rankingAnnounceAt * 1000)) {
                    SeasonRankingRunningStatus.IS_RANKING_ANNOUNCE_DAY // 獎勵發放那天
                } else {
                    SeasonRankingRunningStatus.IN_FIRST_TWO_DAYS // 前兩天
                }
            }

            // Statuses other than -1 to 4 fall through to UNKNOWN.
            2 -> SeasonRankingRunningStatus.IS_RUNNING

            3 -> SeasonRankingRunningStatus.IS_CALCULATING

            4 -> SeasonRankingRunningStatus.IS_END

            else -> SeasonRankingRunningStatus.UNKNOWN
        }

    /**
     * IS_END 不代表有參加此賽季
     */
    fun didUserAttendTheSeason(): Boolean =
        seasonRunningStatus != SeasonRankingRunningStatus.IS_END || memberExpTotal != 0
}
