/*
 * Holds the details of one season badge and its seasons. The companion returns a fixed sample
 * instance.
 */
package galdenia.mtel.loyalty.model.membership_level

data class SeasonBadgeDetail(
    val id: Int,
    val name: String,
    val description: String,
    val imageUrl: String,
    val seasons: List<String>
) {

    companion object {
        /**
         * Builds a new hard-coded instance on each call, with an empty image URL.
         */
        fun getMockData() = SeasonBadgeDetail(
            id = 1,
            name = "2021賽季徽章-金",
            description = "在賽季中排名成績為前10%而獲得的徽章",
            imageUrl = "",
            seasons = listOf("1-2月", "3-4月", "5-6月", "7-8月")
        )
    }
}
