/*
 * Shows a mixed list of badge categories in a RecyclerView by mapping each item's concrete
 * category class to a view type: 1 for season, 2 for achievement, 3 for mystery, and 0 for
 * anything else. onCreateViewHolder inflates the matching binding and hands that holder the click
 * callback given to the constructor. onBindViewHolder recomputes the view type for the position
 * and casts both holder and item to match, so the two methods must stay in step. Nested badge or
 * period lists are pushed into each holder's own inner adapter.
 */
package app.badge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeListViewHolder
import app.badges.AchievementCategoryClickListener
import app.badges.NestedBadgeHolder
import app.databinding.AchievementCategoryBinding
import app.databinding.BadgeHeaderBinding
import app.databinding.MysteryCategoryBinding
import app.databinding.SeasonCategoryBinding
import galdenia.mtel.loyalty.model.membership_level.AchievementBadgeCategory
import galdenia.mtel.loyalty.model.membership_level.BadgeCategoryTypes
import galdenia.mtel.loyalty.model.membership_level.MysteryBadgeCategory
import galdenia.mtel.loyalty.model.membership_level.SeasonBadgeCategory
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener2
import membership.badge.SeasonPeriodListViewHolder

class BadgeCategoryAdapter(
    val context: Context,
    val onSeasonBadgeClick: ((Int) -> Unit),
    val onAchievementBadgeClick: ((Int) -> Unit),
    val onMysteryBadgeClick: ((Int) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list by position, and the adapter never calls a notify
     * method itself, so whoever replaces or mutates it must signal the change.
     */
    var items: ArrayList<BadgeCategoryTypes> = arrayListOf()

    override fun getItemViewType(position: Int): Int {
        // Any item that is none of the three known subclasses falls to type 0 and gets the plain
        // header holder.
        return when (items[position]) {
            is SeasonBadgeCategory -> 1
            is AchievementBadgeCategory -> 2
            is MysteryBadgeCategory -> 3
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                SeasonPeriodListViewHolder(
                    SeasonCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onSeasonBadgeClick
                )
            }

            2 -> {
                NestedBadgeHolder(
                    context,
                    AchievementCategoryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), onAchievementBadgeClick
                )
            }

            3 -> {
                BadgeListViewHolder(
                    MysteryCategoryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), onMysteryBadgeClick
                )
            }

            else -> {
                // Type 0 keeps only the inflated header root. onBindViewHolder has no branch for
                // 0, so this row is never bound and shows the layout as inflated.
                SkipClickListener(BadgeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Reusing getItemViewType makes the cast below match the holder that onCreateViewHolder
        // built for the same type.
        when (getItemViewType(position)) {
            1 -> {
                (holder as SeasonPeriodListViewHolder).apply {
                    val data = (item as SeasonBadgeCategory)
                    binding.run {
                        title.text = data.categoryName
                        description.text = data.categoryDescription
                        // The listener receives this holder itself, so it can act on this row's
                        // views.
                        expandIcon.setOnClickListener(ActionClickListener2(this@apply, 1))
                        // The holder's period adapter is refreshed on every bind, so a recycled
                        // holder shows the new category's periods.
                        periodAdapter.submitList(data.activatePeriodList)
                    }
                }
            }

            2 -> {
                (holder as NestedBadgeHolder).apply {
                    val data = (item as AchievementBadgeCategory)
                    binding.run {
                        title.text = data.categoryName
                        expandIcon.setOnClickListener(AchievementCategoryClickListener(this@apply))
                        // Both visibilities are set in each branch because a recycled holder may
                        // still carry the previous row's state.
                        if (data.badges.isEmpty()) {
                            groupEmptyView.isVisible = true
                            rvBadges.isVisible = false
                        } else {
                            groupEmptyView.isVisible = false
                            rvBadges.isVisible = true
                            // When the list is empty, submitList is skipped, so the hidden inner
                            // adapter keeps whatever list it last had.
                            adapter.submitList(data.badges)
                        }
                    }
                }
            }

            3 -> {
                (holder as BadgeListViewHolder).apply {
                    val data = (item as MysteryBadgeCategory)
                    binding.run {
                        // Unlike the other two types, mystery rows attach no expand listener here.
                        title.text = data.categoryName
                        if (data.badges.isEmpty()) {
                            groupEmptyView.isVisible = true
                            rvBadges.isVisible = false
                        } else {
                            groupEmptyView.isVisible = false
                            rvBadges.isVisible = true
                            listAdapter.submitList(data.badges)
                        }
                    }
                }
            }
        }
    }
}
