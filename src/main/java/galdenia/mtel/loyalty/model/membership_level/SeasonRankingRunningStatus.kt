package galdenia.mtel.loyalty.model.membership_level

/**
 * 本地計算的排位賽狀態
 */
enum class SeasonRankingRunningStatus {
    // 正在請求 request
    LOADING,

    // 賽季的前兩天
    IN_FIRST_TWO_DAYS,

    // 獎勵發布日
    IS_RANKING_ANNOUNCE_DAY,

    // 賽季正在進行中
    IS_RUNNING,

    // 結算排名中
    IS_CALCULATING,

    // 賽季已結束
    IS_END,

    // Bad cases
    UNKNOWN
}
