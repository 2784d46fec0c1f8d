/*
 * Shows a list of membership level statuses and picks one of four row layouts from each item's
 * LevelStatus subtype. getItemViewType maps each subtype to a view-type constant, and
 * onCreateViewHolder inflates the matching binding and holder for that constant. onBindViewHolder
 * then casts the holder back by the same subtype and fills its views from item.data. All three
 * methods must keep the same mapping, because binding relies on the holder type created for that
 * position. Changes between submitted lists are detected through the DiffUtil.ItemCallback passed
 * to the constructor.
 */
package app.explore.levels

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrentLevelBinding
import app.databinding.ExpLevelItemBinding
import app.databinding.ListItemBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageByWidth
import galdenia.mtel.loyalty.model.membership_level.LevelStatus
import galdenia.mtel.loyalty.widgets.dialog.ShareClickListener

class LevelStatusAdapter(diffCallback: DiffUtil.ItemCallback<LevelStatus>) :
    ListAdapter<LevelStatus, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * These are view-type ids; only their distinctness matters, since RecyclerView passes them
     * back unchanged into onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_INCOMPLETE = 0
        private const val VIEW_TYPE_NEXT_LEVEL = 1
        private const val VIEW_TYPE_CURRENT = 2
        private const val VIEW_TYPE_COMPLETED = 3
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new LevelStatus subtype will not compile here until
        // it gets a view type.
        return when (getItem(position)) {
            is LevelStatus.IncompleteLevel -> VIEW_TYPE_INCOMPLETE
            is LevelStatus.NextLevel -> VIEW_TYPE_NEXT_LEVEL
            is LevelStatus.CurrentLevel -> VIEW_TYPE_CURRENT
            is LevelStatus.CompletedLevel -> VIEW_TYPE_COMPLETED
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any view type not listed, VIEW_TYPE_COMPLETED included, falls through to the
        // completed-row holder.
        return when (viewType) {
            // Incomplete and completed rows share ListItemBinding but use distinct holder classes,
            // so the casts in onBindViewHolder can tell them apart.
            VIEW_TYPE_INCOMPLETE -> IncompleteLevelViewHolder(
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            VIEW_TYPE_NEXT_LEVEL -> ExpLevelViewHolder(
                ExpLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            VIEW_TYPE_CURRENT -> CurrentLevelViewHolder(
                CurrentLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            else -> CompletedLevelViewHolder(
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch casts the holder, and the cast holds only because getItemViewType gave this
        // position the matching view type; a mismatch throws ClassCastException.
        when (item) {
            is LevelStatus.IncompleteLevel -> (holder as IncompleteLevelViewHolder).run {
                item.data.run {
                    // Incomplete and next-level rows load iconGrey, while current and completed
                    // rows load icon.
                    binding.image.loadImageByWidth(this.iconGrey, 60.dpToPx(), R.color.overlay_toast_text_light, R.color.overlay_toast_text_light)
                    binding.subtitleText.text = levelTitle
                    binding.titleText.text =
                        itemView.context.getString(R.string.shared_quest_level_tier_locked)
                    // Only incomplete and next-level rows set a click listener on content. Holders
                    // are pooled per view type, so these listeners never end up on current or
                    // completed rows.
                    binding.content.setOnClickListener(ShareClickListener(holder, 1))
                }
            }

            is LevelStatus.NextLevel -> (holder as ExpLevelViewHolder).run {
                item.run {
                    item.data.run {
                        binding.image.loadImageByWidth(this.iconGrey, 60.dpToPx(), R.color.overlay_toast_text_light, R.color.overlay_toast_text_light)
                        binding.subtitleText.text = levelTitle
                        binding.titleText.text =
                            itemView.context.getString(R.string.shared_quest_level_tier_locked)
                        // The listener captures this item's currentExp and level data, so it is
                        // replaced on every bind to match the new item.
                        binding.content.setOnClickListener(
                            ExpLevelClickListener(
                                holder,
                                item.currentExp,
                                item.data,
                            ),
                        )
                    }
                }
            }

            is LevelStatus.CurrentLevel -> (holder as CurrentLevelViewHolder).run {
                item.data.run {
                    binding.image.loadImageByWidth(this.icon, 60.dpToPx(), R.color.overlay_toast_text_light, R.color.overlay_toast_text_light)
                    val part1 = itemView.context.getString(R.string.explore_level_current_percentage)
                    val part2 =
                        itemView.context.getString(R.string.explore_level_current_percentage_label)
                    // part2 serves as a format string, and levelTitle fills its placeholder.
                    val part3 = part2.format(levelTitle)

                    // The percentage range is highlighted between the two surrounding texts
                    val ssb = SpannableStringBuilder()
                    val color = ContextCompat.getColor(itemView.context, R.color.neutral30)
                    val highlightColor = ContextCompat.getColor(itemView.context, R.color.level_status_highlight)
                    // start records where each appended piece begins, so each span covers exactly
                    // that piece. For example, with a 10-char part1 and a 7-char percentageRange,
                    // the spans are 0–10, 10–17 and 17 to the end.
                    var start = ssb.length
                    ssb.append(part1)
                    ssb.setSpan(ForegroundColorSpan(color), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    start = ssb.length
                    // Only the percentage range gets highlightColor; the texts before and after it
                    // use neutral30.
                    ssb.append(percentageRange)
                    ssb.setSpan(ForegroundColorSpan(highlightColor), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    start = ssb.length
                    ssb.append(part3)
                    ssb.setSpan(ForegroundColorSpan(color), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.titleText.text = ssb
                    binding.subtitleText.text = levelTitle
                    binding.description.text = levelDescription
                }
            }

            is LevelStatus.CompletedLevel -> (holder as CompletedLevelViewHolder).run {
                // Completed rows put the description in titleText and set no click listener.
                item.data.run {
                    binding.image.loadImageByWidth(this.icon, 60.dpToPx(), R.color.overlay_toast_text_light, R.color.overlay_toast_text_light)
                    binding.subtitleText.text = levelTitle
                    binding.titleText.text = levelDescription
                }
            }
        }
    }
}
