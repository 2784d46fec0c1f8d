/*
 * Describes an achievement badge for display, built from BadgeDetail by asAchievementBadgeDetail,
 * carrying both collected and uncollected artwork plus a progress count and its upper bound.
 */
package galdenia.mtel.loyalty.model.membership_level

data class AchievementBadgeDetail(
        val id: Int,
        val name: String,
        val description: String,
        val collectedImage: String,
        val uncollectedImage: String,
        val isCollected: Boolean,
        val progressUpperBound: Int,
        val progress: Int,
) {
        /* Read-only. */
        val displayImageUrl: String
                get() = if (this.isCollected) {
                        // The image is picked again on every read, so it follows isCollected: true
                        // gives collectedImage, false gives uncollectedImage.
                        this.collectedImage
                } else {
                        this.uncollectedImage
                }

        companion object {
                /**
                 * Returns fixed sample values, for example progress 110_000 against an upper bound
                 * of 1_500_000; only isCollected changes from call to call.
                 */
                fun getMockData(isCollected: Boolean) = AchievementBadgeDetail(
                        id = 0,
                        name = "蘿蔔收藏家",
                        description = "取得10張蘿蔔的電子紙本發票",
                        collectedImage = "",
                        uncollectedImage = "",
                        isCollected = isCollected,
                        progressUpperBound = 1_500_000,
                        progress = 110_000
                )
        }
}
