/*
 * Binds StoryBook items into a RecyclerView list and uses StoryBookDiffCallback to work out
 * updates. Each holder gets a lambda that forwards to the open handler. Each bind puts the row in
 * one of two states: locked, with a piece-count label, or open, with a new-ribbon and a click
 * listener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.databinding.StoryBookItemBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.monster_day.StoryBook

class StoryBookAdapter(internal val onItemClick: StoryBookOpenHandler) :
    ListAdapter<StoryBook, StoryBookViewHolder>(StoryBookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryBookViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: StoryBookItemBinding =
            StoryBookItemBinding.inflate(
                inflater, parent, false
            )
        return StoryBookViewHolder(binding) { eventInfo -> onItemClick(eventInfo) }
    }

    override fun onBindViewHolder(holder: StoryBookViewHolder, position: Int) {
        val storyBook = getItem(position)
        val binding = holder.binding
        with(binding) {
            ivBookCover.loadImageDefault(
                storyBook.coverImage,
                180.dpToPx()
            )
            // Locked books show the lock overlay and never the ribbon. The count label keeps its
            // space but is hidden once the whole book is held or no piece is held. Example: with 3
            // of 10 pieces and not whole, the label shows, filled with 3 and 10.
            if (storyBook.isShowLock) {
                ivNewRibbon.visibility = View.GONE
                clLockView.visibility = View.VISIBLE
                tvMonsterStoryLock.visibility =
                    if (storyBook.isGetWhole || storyBook.gotPieceCount == 0) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                tvMonsterStoryLock.text = String.format(
                    holder.itemView.context.getString(
                        R.string.monster_total_collected_count
                    ),
                    storyBook.gotPieceCount,
                    storyBook.totalPieceCount
                )
                // Holders are recycled, so the listener must be cleared here. Otherwise a locked
                // row could keep the click of an open book bound to it earlier.
                clBook.isEnabled = false
                clBook.setOnClickListener(null)
            } else {
                clLockView.visibility = View.GONE
                ivNewRibbon.visibility = if (storyBook.isRead) View.GONE else View.VISIBLE

                clBook.isEnabled = true
                clBook.setOnClickListener(StoryBookClickListener(storyBook, holder))
            }
            tvName.text = storyBook.name
        }
    }
}
