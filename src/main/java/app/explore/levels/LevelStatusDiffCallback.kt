/*
 * Tells DiffUtil how to match LevelStatus items between old and new lists.
 */
package app.explore.levels

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.membership_level.LevelStatus

class LevelStatusDiffCallback : DiffUtil.ItemCallback<LevelStatus>() {
    /**
     * Both checks use full equality, so an item whose fields change counts as a removal plus an
     * insertion, not an in-place update.
     */
    override fun areItemsTheSame(oldItem: LevelStatus, newItem: LevelStatus) = oldItem == newItem
    override fun areContentsTheSame(oldItem: LevelStatus, newItem: LevelStatus) = oldItem == newItem
}
