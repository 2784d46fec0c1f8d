/*
 * Shared base exposing categoryName, which subclasses such as AchievementBadgeCategory override.
 */
package galdenia.mtel.loyalty.model.membership_level

open class BadgeCategoryTypes(open val categoryName: String)
