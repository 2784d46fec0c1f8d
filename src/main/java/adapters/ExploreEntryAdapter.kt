/*
 * Shows explore entries through a ListAdapter, which diffs submitted lists with
 * ExploreEntryDiffCallback. Each row is inflated from explore_entry. Its icon, name and pulsing
 * badge are looked up before a binding is made, and creation fails with the resource name if one
 * is absent. Binding sets the edge margins, name, icon image and badge visibility. It also adds a
 * safe-click listener that hands the entry to a click listener built with this adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.ExploreEntryBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreEntryClickHandler
import galdenia.mtel.loyalty.model.explore.ExploreEntry
import galdenia.mtel.loyalty.widgets.PulsingBadgeView

class ExploreEntryAdapter(
    val onItemClickEvent: ExploreEntryClickHandler,
) :
    ListAdapter<ExploreEntry, ExploreEntryAdapter.ExploreEntryViewHolder>(ExploreEntryDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExploreEntryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.explore_entry, parent, false)

        // Bind the item views; a missing one fails with its resource name
        var missingId = R.id.explore_entry_icon
        val icon = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.explore_entry_icon)
        if (icon != null) {
            missingId = R.id.explore_entry_name
            val name = ViewBindings.findChildViewById<TextView>(view, R.id.explore_entry_name)
            if (name != null) {
                missingId = R.id.vPulsingBadge
                val pulsingBadge = ViewBindings.findChildViewById<PulsingBadgeView>(view, R.id.vPulsingBadge)
                if (pulsingBadge != null) {
                    val binding =
                        ExploreEntryBinding(view as ConstraintLayout, icon, name, pulsingBadge)
                    return ExploreEntryViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: ExploreEntryViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        with(holder.binding) {
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            // Only the first and last rows get an 8 dp outer margin: with 5 items, position 0 gets
            // an 8 dp start, position 4 an 8 dp end, and middle rows 0, while a lone item gets
            // both. Both sides are always set so reused holders don't keep old margins.
            params.marginStart = if (position == 0) 8.dpToPx() else 0
            params.marginEnd = if (position == itemCount - 1) 8.dpToPx() else 0
            root.layoutParams = params

            name.apply {
                text = item.name
                // Selection is what lets a marquee-ellipsized TextView scroll its text; otherwise
                // it has no visible effect.
                isSelected = true
            }

            icon.loadImageWithListener(
                icon.context,
                item.icon,
                "both",
                R.drawable.ic_explore_them_entry_not_found,
                null,
                null,
            )

            // The badge follows showNotification on every bind, so it is hidden again on reused
            // rows.
            pulsingBadge.isVisible = item.showNotification

            root.setOnSafeClick(ExploreEntryClickListener(this@ExploreEntryAdapter, item))
        }
    }

    class ExploreEntryViewHolder(val binding: ExploreEntryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
