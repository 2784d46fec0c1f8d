/*
 * Sealed, so an exhaustive when covers first, second, third and all other places, each carrying
 * its RankingInfo.
 */
package galdenia.mtel.loyalty.model.membership_level

sealed interface RankingStatus {
    data class FirstPosition(val data: RankingInfo) : RankingStatus
    data class SecondPosition(val data: RankingInfo) : RankingStatus
    data class ThirdPosition(val data: RankingInfo) : RankingStatus
    data class OtherPosition(val data: RankingInfo) : RankingStatus
}
