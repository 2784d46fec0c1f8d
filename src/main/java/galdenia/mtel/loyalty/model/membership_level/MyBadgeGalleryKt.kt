/*
 * Flattens a MyBadgeGallery into a new list of its categories in fixed order: season, achievement,
 * then mystery.
 */
@file:JvmName("MyBadgeGalleryKt")

package galdenia.mtel.loyalty.model.membership_level

/**
 * 將類別存入ArrayList並回傳
 */
fun MyBadgeGallery.getCategoryTypesArrayList(): ArrayList<BadgeCategoryTypes> {
    return ArrayList<BadgeCategoryTypes>().apply {
        add(seasonBadgeCategory)
        add(achievementBadgeCategory)
        add(mysteryBadgeCategory)
    }
}
