/*
 * Shows ExpItem rows in a RecyclerView. ListAdapter diffs each submitted list with
 * ExpItemDiffCallback, onCreateViewHolder inflates item_exp, and onBindViewHolder loads the icon
 * with Glide and sets the two texts. The view holder is public and MyExpDetailAdapter reuses it,
 * so both lists depend on the view ids it looks up.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.membership_level.ExpItem

/**
 * The experience items of the membership dialog: icon, title and the experience value as sent.
 */
class ExpItemAdapter(diffCallback: ExpItemDiffCallback) :
    ListAdapter<ExpItem, ExpItemAdapter.ExpItemViewHolder>(diffCallback) {

    /**
     * Finds the three views once per inflated row, so binding only assigns data.
     */
    class ExpItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.exp_item_icon)
        val title: TextView = view.findViewById(R.id.exp_item_title)
        val value: TextView = view.findViewById(R.id.exp_item_value)
    }

    class ExpItemDiffCallback : DiffUtil.ItemCallback<ExpItem>() {
        /**
         * Rows are matched by title alone, so two items with the same title count as one row when
         * the list is diffed. Contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: ExpItem, newItem: ExpItem): Boolean = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: ExpItem, newItem: ExpItem): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpItemViewHolder =
        ExpItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exp, parent, false))

    override fun onBindViewHolder(holder: ExpItemViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.icon).load(item.icon).into(holder.icon)
        holder.title.text = item.title
        holder.value.text = item.expValue
    }
}
