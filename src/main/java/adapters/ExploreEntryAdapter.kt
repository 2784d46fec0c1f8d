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
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreEntryClickHandler
import galdenia.mtel.loyalty.model.explore.ExploreEntry
import galdenia.mtel.loyalty.widgets.PulsingBadgeView

/**
 * ListAdapter diffed with ExploreEntryDiffCallback. Clicks go through ExploreEntryClickListener,
 * which receives this adapter and the bound item.
 */
class ExploreEntryAdapter(
    val onItemClickEvent: ExploreEntryClickHandler,
) :
    ListAdapter<ExploreEntry, ExploreEntryAdapter.ExploreEntryViewHolder>(ExploreEntryDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExploreEntryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493278, parent, false)

        // Bind the item views; a missing one fails with its resource name
        var missingId = 2131297611
        val icon = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131297611)
        if (icon != null) {
            missingId = 2131298951
            val name = ViewBindings.findChildViewById<TextView>(view, 2131298951)
            if (name != null) {
                missingId = 2131299629
                val pulsingBadge = ViewBindings.findChildViewById<PulsingBadgeView>(view, 2131299629)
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
            // Only the first and last rows get an 8dp outer margin, so the strip is padded at its
            // ends with no gaps between items. Both margins are set on every bind because a holder
            // can move between positions. With a single item, both sides get 8dp.
            params.marginStart = if (position == 0) 8.dpToPx() else 0
            params.marginEnd = if (position == itemCount - 1) 8.dpToPx() else 0
            root.layoutParams = params

            name.apply {
                text = item.name
                // Selected state is what lets a marquee run, if the layout uses one.
                isSelected = true
            }

            icon.loadImageWithListener(
                icon.context,
                item.icon,
                "both",
                2131231333,
                null,
                null,
            )

            // Badge visibility is set on every bind, so recycled holders follow the current item.
            pulsingBadge.isVisible = item.showNotification

            // The listener is replaced on each bind so it carries the current item.
            root.setOnSafeClick(ExploreEntryClickListener(this@ExploreEntryAdapter, item))
        }
    }

    class ExploreEntryViewHolder(val binding: ExploreEntryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
