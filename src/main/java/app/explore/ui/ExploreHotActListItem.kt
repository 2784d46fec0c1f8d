/*
 * List entry carrying a hot-act module along with its category title, subtitle and type.
 */
package app.explore.ui

import galdenia.mtel.loyalty.model.explore.ExploreHotActModule

data class ExploreHotActListItem(
    val categoryTitle: String,
    val categorySubtitle: String,
    val categoryType: String,
    val module: ExploreHotActModule
) : ExploreListItem
