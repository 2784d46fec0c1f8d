/*
 * Converts a parsed BadgeDetail into one of three display models, each copying only the fields it
 * needs; JvmName sets the class name Java code sees to BadgeDetailKt.
 */
@file:JvmName("BadgeDetailKt")

package galdenia.mtel.loyalty.model.membership_level

/**
 * The mystery and season forms keep only the collected image and drop the grey artwork and
 * progress values.
 */
fun BadgeDetail.asMysteryBadgeDetail() = MysteryBadgeDetail(
    id = this.levelId,
    name = this.levelName,
    description = this.levelDescription,
    imageUrl = this.collectedImage
)

fun BadgeDetail.asSeasonBadgeDetail() = SeasonBadgeDetail(
    id = this.levelId,
    name = this.levelName,
    description = this.levelDescription,
    imageUrl = this.collectedImage,
    seasons = this.seasons
)

fun BadgeDetail.asAchievementBadgeDetail() = AchievementBadgeDetail(
    id = this.levelId,
    name = this.levelName,
    description = this.levelDescription,
    collectedImage = this.collectedImage,
    uncollectedImage = this.uncollectedImage,
    isCollected = this.isCollected,
    progressUpperBound = this.progressUpperBound,
    progress = this.progress
)
