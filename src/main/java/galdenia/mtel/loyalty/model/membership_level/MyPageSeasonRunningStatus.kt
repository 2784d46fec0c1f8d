/*
 * Season states returned by getSeasonRunningStatus, with UNKNOWN for unrecognised status codes.
 */
package galdenia.mtel.loyalty.model.membership_level

enum class MyPageSeasonRunningStatus {
    NOT_BEGIN,
    IN_FIRST_TWO_DAYS,
    IS_RANKING_ANNOUNCE_DAY,
    IS_RUNNING,
    IS_END_AND_CALCULATING,
    UNKNOWN
}
