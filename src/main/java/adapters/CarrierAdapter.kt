/*
 * Lists carrier types in a diffed RecyclerView list; each row shows an icon, a name, an optional
 * content line and a flag badge. Clicks go to a CarrierClickHandler, which reaches the hosting
 * dialog through the binding field.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallbackRootBinding
import app.databinding.ItemCarrierBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick

class CarrierAdapter(diffCallback: DiffUtil.ItemCallback<CarrierTypeItem>) :
    ListAdapter<CarrierTypeItem, CarrierAdapter.CarrierViewHolder>(diffCallback) {

    /**
     * Binding of the hosting dialog view. It is null until set from outside, and
     * CarrierClickHandler does nothing while it is null.
     */
    var binding: CallbackRootBinding? = null

    class CarrierViewHolder(val binding: ItemCarrierBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CarrierViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The divider is hidden only on the last row; for example, with 3 items only position
            // 2 has no divider.
            divider.isVisible = position != itemCount - 1
            icon.setImageResource(item.iconId)
            val content = item.content
            nameText.text = item.name
            contentText.apply {
                // Empty content hides the line instead of leaving a blank gap.
                isVisible = content.isNotEmpty()
                text = content
            }
            tvCarrierAdviceFlag.isVisible = item.hasFlag
            // A new handler is built per bind, so a recycled row acts on its current item.
            root.setOnSafeClick(CarrierClickHandler(item, this@CarrierAdapter))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarrierViewHolder {
        return CarrierViewHolder(
            ItemCarrierBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
