/*
 * Shows MyExpDetail rows with its own diff callback, so callers only submit lists. The view holder
 * and the item_exp layout come from ExpItemAdapter, so a change to that layout's ids affects both
 * lists.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.membership_level.MyExpDetail

/**
 * The member's experience details in the level page's bottom sheet: icon, title and experience value,
 * on the same row layout as the membership dialog's [ExpItemAdapter].
 */
class MyExpDetailAdapter :
    ListAdapter<MyExpDetail, ExpItemAdapter.ExpItemViewHolder>(MyExpDetailDiffCallback()) {

    class MyExpDetailDiffCallback : DiffUtil.ItemCallback<MyExpDetail>() {
        /**
         * Title is the identity key, so two details with equal titles are treated as the same row.
         */
        override fun areItemsTheSame(oldItem: MyExpDetail, newItem: MyExpDetail): Boolean = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: MyExpDetail, newItem: MyExpDetail): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpItemAdapter.ExpItemViewHolder =
        ExpItemAdapter.ExpItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exp, parent, false))

    override fun onBindViewHolder(holder: ExpItemAdapter.ExpItemViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.icon).load(item.icon).into(holder.icon)
        holder.title.text = item.title
        // Unlike ExpItemAdapter, this adapter converts the value with toString before it shows it.
        holder.value.text = item.expValue.toString()
    }
}
