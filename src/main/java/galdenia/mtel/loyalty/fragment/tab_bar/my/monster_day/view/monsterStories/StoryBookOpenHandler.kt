/*
 * Opens a tapped story book in its list fragment and, for an unread book, also starts marking it
 * read.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import galdenia.mtel.loyalty.model.monster_day.OpenBookEventInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryBookOpenHandler(private val fragment: StoryBookListFragment) :
    (OpenBookEventInfo) -> Unit {
    override fun invoke(eventInfo: OpenBookEventInfo) {
        if (!eventInfo.isRead) {
            val viewModel = fragment.viewModel
            val memoryId = eventInfo.memoryId
            // The mark runs in a new main-thread coroutine that is not awaited, so the book opens
            // at once. Books already read skip the repository call.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.markStoryBookAsRead(memoryId = memoryId)
            }
        }
        fragment.openStoryBook(
            memoryId = eventInfo.memoryId,
            memoryName = eventInfo.memoryName,
            replacing = false
        )
    }
}
