/*
 * Shows a list of achievement badges, each row with an icon loaded from a URL, a name and a
 * progress bar. Rows are diffed by BadgeDiffCallback. onCreateViewHolder builds the row binding by
 * hand from the inflated layout and passes the adapter's context and click callback into each
 * BadgeViewHolder. onBindViewHolder then fills the row and attaches a click listener built from
 * that holder and item.
 */
package app.badges

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.databinding.BadgeItemBinding
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithCache
import galdenia.mtel.loyalty.model.membership_level.AchievementBadge

internal class BadgeListAdapter(
    val context: Context,
    val onItemClick: (Int) -> Unit,
) : ListAdapter<AchievementBadge, BadgeViewHolder>(BadgeDiffCallback()) {
    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.ivBadgeIcon.run {
            loadImageWithCache(
                holder.context,
                item.imageUrl,
                60.dpToPx(),
                false
            )
        }

        binding.tvName.text = item.name

        // max is set before progress because ProgressBar clamps progress to its current max. On a
        // recycled row with max 5, binding 8 of 10 in the other order would first clamp progress
        // to 5.
        binding.progressBar.run {
            max = item.progressDenominator
            progress = item.progressNumerator
        }

        binding.container.setOnClickListener(BadgeClickListener(holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.badge_item, parent, false)
        val layout = view as ConstraintLayout
        // Id of the first child view that could not be found.
        var missingId = R.id.item_badge_icon_view
        val icon: ImageView? = ViewBindings.findChildViewById(view, R.id.item_badge_icon_view)
        if (icon != null) {
            // The id is moved on before each lookup, so if the icon is found but the bar is not,
            // the exception names pg_badge_exp_progress.
            missingId = R.id.pg_badge_exp_progress
            val bar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.pg_badge_exp_progress)
            if (bar != null) {
                missingId = R.id.item_badge_name_view
                val name: TextView? = ViewBindings.findChildViewById(view, R.id.item_badge_name_view)
                if (name != null) {
                    // The root ConstraintLayout is passed twice, as the binding's root view and as
                    // the container that receives row clicks.
                    val binding = BadgeItemBinding(layout, layout, icon, bar, name)
                    return BadgeViewHolder(context, binding, onItemClick)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
