/*
 * Header row for an explore category; selected is declared in the body, so it is left out of
 * data-class equality and copy.
 */
package app.explore.ui

import galdenia.mtel.loyalty.model.page_no.Transfer

data class ExploreCategoryHeaderItem(
    val categoryTitle: String,
    val categorySubtitle: String,
    val categoryType: String
) : ExploreListItem {
    var selected = false

    /**
     * Any type other than betting or quiz gives null.
     */
    fun toTransfer(): Transfer? = when {
        categoryType == "betting" -> Transfer("K01")
        categoryType == "quiz" -> Transfer("L01")
        else -> null
    }
}
