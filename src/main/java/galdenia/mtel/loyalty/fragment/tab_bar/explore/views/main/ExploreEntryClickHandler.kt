/*
 * Handles a click on an explore entry. When the entry has an id, it logs a channel event, logs a
 * select-content event if that entry currently shows a notification dot, clears the dot in the
 * view model's theme entries, and records the click in a coroutine. In every case it then passes
 * the entry's event and transfer to handleTransferAction.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleTransferAction
import galdenia.mtel.loyalty.model.explore.ExploreEntry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExploreEntryClickHandler(private val recyclerView: RecyclerView, private val fragment: ExploreMainFragment) :
  (ExploreEntry) -> Unit {
  override fun invoke(item: ExploreEntry) {
    // A null entryId skips logging and dot clearing, but the transfer at the end still runs.
    item.entryId?.toInt()?.let { entryId ->
      val viewModel = fragment.viewModel
      viewModel.memberLogRepository.logChannelEvent("explore_entry", entryId, "clickExploreEntry")
      /* Custom log */
      if (viewModel.themeEntries.value.any { it.entryId == entryId && it.showNotification }) {
        // This check runs before the update below, so it sees the dot as it was before this click.
        SelectContentLogger.logSelectContentWithMap(
          "\u63a2\u7d22",
          "\u4e3b\u984c\u5165\u53e3-\u7d05\u9ede\u9ede\u64ca",
          hashMapOf("entry_id" to entryId.toString())
        )
      }
      // Hide the notification dot of the clicked entry
      viewModel.themeEntries.update { entries ->
        entries.map { if (it.entryId == entryId) it.copy(showNotification = false) else it }
      }
      // The recording runs asynchronously, and the transfer below does not wait for it.
      viewModel.viewModelScope.launch {
        viewModel.recordThemeEntryClick(entryId)
      }
    }

    handleTransferAction(recyclerView.context, item.event, item.transfer)
  }
}
