/*
 * Pairs an analytics content type with a content name, as returned by the page-code lookup in
 * SelectContentLogger.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

data class FirebaseItemByPageNo(
    val type: String,
    val content: String
)
