/*
 * Holds one story book row's view binding and the click callback that StoryBookAdapter builds
 * around its open handler for each holder.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.recyclerview.widget.RecyclerView

import app.databinding.StoryBookItemBinding

import galdenia.mtel.loyalty.model.monster_day.OpenBookEventInfo

class StoryBookViewHolder(
    val binding: StoryBookItemBinding,
    @JvmField val onItemClick: (OpenBookEventInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root)
