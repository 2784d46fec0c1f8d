/*
 * Shows mystery badges in a RecyclerView, each row with an icon and a name, and reports the badge
 * id when a row is tapped. onCreateViewHolder inflates the row and looks up its child views by
 * hand into an ItemBadgeBinding, and onBindViewHolder fills them from the item at the position.
 */
package app.badge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemBadgeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.membership_level.MysteryBadge

class BadgeAdapter(val onItemClick: (Int) -> Unit) : ListAdapter<Any, RecyclerView.ViewHolder>(BadgeDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder and item is assumed to be a BadgeViewHolder and a MysteryBadge, and any
        // other type throws ClassCastException.
        val itemViewHolder = holder as BadgeViewHolder
        val item = getItem(position) as MysteryBadge

        val binding = itemViewHolder.binding

        binding.ivBadgeIcon.loadImageDefault(item.imageUrl, 60.dpToPx())

        binding.tvBadgeName.text = item.name

        // The listener is replaced on every bind, so a recycled row reports the id of the badge it
        // now shows.
        binding.layoutBadge.setOnClickListener(View.OnClickListener { itemViewHolder.onItemClick.invoke(item.id) })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_badge, parent, false)
        val layout = view as ConstraintLayout
        // Id of the child view that is checked next; reported if it is missing
        var missingId = R.id.item_badge_icon_view
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.item_badge_icon_view)
        if (iconView != null) {
            // Advanced before the name lookup, so the error below names whichever view was not
            // found.
            missingId = R.id.item_badge_name_view
            val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.item_badge_name_view)
            if (nameView != null) {
                val binding = ItemBadgeBinding(layout, layout, iconView, nameView)
                return BadgeViewHolder(binding, onItemClick)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
