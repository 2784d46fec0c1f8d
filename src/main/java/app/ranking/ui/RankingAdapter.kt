/*
 * Renders a ranking list whose entries are RankingStatus subtypes, each with its own row layout.
 * getItemViewType turns the subtype into a number from 0 to 3, and onCreateViewHolder builds the
 * matching holder for that number. onBindViewHolder casts the holder back by the item's subtype
 * and fills in the avatar, nickname, level and experience. All three mappings must stay in step,
 * because a holder built for one type fails its cast when bound with another subtype. List updates
 * go through ListAdapter with the given diff callback.
 */
package app.ranking.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ProductItemBinding
import app.databinding.RankingFirstItemBinding
import app.databinding.RankingSecondItemBinding
import com.google.android.material.imageview.ShapeableImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.membership_level.RankingStatus

class RankingAdapter(
    diffCallback: DiffUtil.ItemCallback<RankingStatus>
) : ListAdapter<RankingStatus, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Returns the view type of the item at position in the list
     * used to determine which ViewHolder to use in onCreateViewHolder
     */
    override fun getItemViewType(position: Int): Int {
        // Because this when is an expression with no else branch, it must cover every
        // RankingStatus subtype. The numbers 0 to 3 are the viewType values that
        // onCreateViewHolder switches on.
        return when (getItem(position)) {
            is RankingStatus.FirstPosition -> 0
            is RankingStatus.SecondPosition -> 1
            is RankingStatus.ThirdPosition -> 2
            is RankingStatus.OtherPosition -> 3
        }
    }

    /**
     * Updates the view shown by a view holder.
     * Called by the RecyclerView
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView reuses holders only within the same viewType, so each branch's cast holds
        // as long as getItemViewType and onCreateViewHolder agree for this item.
        val ranking = getItem(position)
        when (ranking) {
            is RankingStatus.FirstPosition -> {
                val data = ranking.data
                (holder as FirstPositionViewHolder).binding.apply {
                    sivUserAvatar.loadImageDefault(data.thumbnail, 36.dpToPx())
                    // An empty nickname shows the R.string.text_underline text instead of a blank
                    // field.
                    nickname.text = data.nickname.ifEmpty {
                        holder.itemView.context.getString(R.string.text_underline)
                    }
                    expLevel.text = data.expLevel
                    exp.text = data.exp.toString()
                }

            }
            is RankingStatus.SecondPosition -> {
                val data = ranking.data
                (holder as SecondPositionViewHolder).binding.apply {
                    sivUserAvatar.loadImageDefault(data.thumbnail, 36.dpToPx())
                    nickname.text = data.nickname.ifEmpty {
                        holder.itemView.context.getString(R.string.text_underline)
                    }
                    expLevel.text = data.expLevel
                    exp.text = data.exp.toString()
                }
            }
            is RankingStatus.ThirdPosition -> {
                val data = ranking.data
                (holder as ThirdPositionViewHolder).binding.apply {
                    (avatar as ShapeableImageView).loadImageDefault(data.thumbnail, 36.dpToPx())
                    (nicknameText as TextView).text = data.nickname.ifEmpty {
                        // The third-place views are cast to their concrete widget types before
                        // use, and the nickname falls back the same way as in the other rows.
                        holder.itemView.context.getString(R.string.text_underline)
                    }
                    (expLevelText as TextView).text = data.expLevel
                    (expText as TextView).text = data.exp.toString()
                }
            }
            is RankingStatus.OtherPosition -> {
                val data = ranking.data
                (holder as OtherPositionViewHolder).binding.apply {
                    // Rows past third reuse the product item layout: dateText shows the rank
                    // number, statusText the nickname, priceText the level and nameText the
                    // experience.
                    dateText.text = data.rankNo.toString()
                    sivUserAvatar.loadImageDefault(data.thumbnail, 36.dpToPx())
                    statusText.text = data.nickname.ifEmpty {
                        holder.itemView.context.getString(R.string.text_underline)
                    }
                    priceText.text = data.expLevel
                    nameText.text = data.exp.toString()
                }
            }
        }
    }

    /**
     * Inflates the appropriate layout for the viewType.
     * Called by the RecyclerView
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType values 0 to 2 get dedicated layouts, and 3 or any other value falls through to
        // the product-item row.
        return when (viewType) {
            0 -> FirstPositionViewHolder(
                RankingFirstItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            1 -> SecondPositionViewHolder(
                RankingSecondItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            2 -> {
                // The third-place row is built by hand from item_ranking. The layout is inflated,
                // then each required child is looked up, so a missing id fails here at creation
                // rather than later during binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ranking, parent, false)

                // Looks up a required child view, failing with the id of the first missing one
                fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )

                // These lookups keep no result; they only check that the views exist in the
                // layout.
                find<ConstraintLayout>(R.id.cl_user_avatar)
                find<ImageView>(R.id.fragment_my_ranking_extra_7604)
                find<ShapeableImageView>(R.id.ranking_adapter_view_55f)
                find<ImageView>(R.id.ranking_adapter_view_606)
                val avatar = find<ShapeableImageView>(R.id.siv_user_avatar)
                val expText = find<TextView>(R.id.fragment_my_ranking_first_text_view)
                val expLevelText = find<TextView>(R.id.tv_level_title)
                val nicknameText = find<TextView>(R.id.tv_username)
                val divider = find<View>(R.id.v_avatar_background)
                find<ImageView>(R.id.v_item_background)

                val binding = RankingThirdItemViews()
                // Only the root, divider and the views read in onBindViewHolder are stored. The
                // root cast assumes the top element of item_ranking is a ConstraintLayout, which
                // ThirdPositionViewHolder also relies on.
                binding.root = view as ConstraintLayout
                binding.avatar = avatar
                binding.expText = expText
                binding.expLevelText = expLevelText
                binding.nicknameText = nicknameText
                binding.divider = divider
                ThirdPositionViewHolder(binding)
            }
            else -> OtherPositionViewHolder(
                ProductItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

}
