/*
 * Gson-mapped category of mystery badges, whose overriding categoryName is also passed to the
 * BadgeCategoryTypes constructor.
 */
package galdenia.mtel.loyalty.model.membership_level

import com.google.gson.annotations.SerializedName

data class MysteryBadgeCategory(
    @SerializedName("category_name") override val categoryName: String,
    @SerializedName("badges") val badges: List<MysteryBadge>
) : BadgeCategoryTypes(categoryName)
