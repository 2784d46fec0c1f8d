/*
 * Tells ListAdapter that story books with the same memoryId are one item, and to rebind only when
 * the books compare unequal. For example, marking a book read keeps its row in place and rebinds
 * it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.model.monster_day.StoryBook

class StoryBookDiffCallback : DiffUtil.ItemCallback<StoryBook>() {
    override fun areItemsTheSame(oldItem: StoryBook, newItem: StoryBook): Boolean {
        return oldItem.memoryId == newItem.memoryId
    }

    override fun areContentsTheSame(oldItem: StoryBook, newItem: StoryBook): Boolean {
        return oldItem == newItem
    }
}
