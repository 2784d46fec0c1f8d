/*
 * Lists store-open users as rows of name and phone with alternating background colors. The diff
 * callback is supplied by the caller, and the companion offers one that keys rows by phone and
 * compares contents with equals. Views are found by hand, name first and then phone, and the first
 * one missing is named in the thrown exception.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRowBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.store.StoreOpenUserInfo
import androidx.viewbinding.ViewBindings

class StoreOpenUserInfoAdapter(diffCallback: DiffUtil.ItemCallback<StoreOpenUserInfo>) : ListAdapter<StoreOpenUserInfo, StoreOpenUserInfoAdapter.StoreOpenUserInfoViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreOpenUserInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row, parent, false)
        val layout = view as LinearLayout
        // Tracks which child view is being looked up, for the error message
        var missingId = R.id.user_name
        val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.user_name)
        if (nameText != null) {
            missingId = R.id.user_phone
            val phoneText = ViewBindings.findChildViewById<TextView>(view, R.id.user_phone)
            if (phoneText != null) {
                // The root LinearLayout is passed for two of the binding's arguments, so the same
                // view fills both slots.
                val binding = ItemRowBinding(layout, layout, nameText, phoneText)

                return StoreOpenUserInfoViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: StoreOpenUserInfoViewHolder, position: Int) {
        val customerInfo = getItem(position)

        holder.binding.apply {
            // Position 0 gets color_f0f5ff, position 1 white, position 2 color_f0f5ff again, and
            // so on by parity of the bound position.
            rowBackground.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(root.context, if (position % 2 == 0) R.color.color_f0f5ff else R.color.color_white)
            )
            phoneText.text = customerInfo.phone
            nameText.text = customerInfo.name
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<StoreOpenUserInfo>() {
            override fun areItemsTheSame(oldItem: StoreOpenUserInfo, newItem: StoreOpenUserInfo): Boolean {
                // Phone is the row identity. A changed name with the same phone counts as a
                // content change and rebinds in place, while a changed phone counts as a removal
                // plus an insertion.
                return oldItem.phone == newItem.phone
            }
            override fun areContentsTheSame(oldItem: StoreOpenUserInfo, newItem: StoreOpenUserInfo): Boolean {
                return oldItem == newItem
            }
        }
    }

    class StoreOpenUserInfoViewHolder(val binding: ItemRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
