/*
 * Suspends while collecting seasonRankingFlow, passing each ranking to a SeasonRankingCollector.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

suspend fun MoreV2Fragment.collectSeasonRanking() {
    viewModel.seasonRankingFlow.collect(SeasonRankingCollector(this@collectSeasonRanking))
}
