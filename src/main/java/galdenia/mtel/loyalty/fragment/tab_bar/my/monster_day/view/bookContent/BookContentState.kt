/*
 * Models the book screen's three load outcomes: still loading, failed with the caught exception,
 * or loaded pages.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import galdenia.mtel.loyalty.model.monster_day.BookPage

sealed interface BookContentState {
    object Loading : BookContentState
    data class Error(val exception: Exception) : BookContentState
    data class Success(val bookPages: List<BookPage>) : BookContentState
}
