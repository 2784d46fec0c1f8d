/*
 * Plain event data for opening a book, carrying its id, name and read flag.
 */
package galdenia.mtel.loyalty.model.monster_day

data class OpenBookEventInfo(
    val memoryId: Int,
    val memoryName: String,
    val isRead: Boolean
)
