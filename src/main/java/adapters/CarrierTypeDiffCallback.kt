/*
 * Lets a list differ treat carrier type items with the same type as one row, and redraw it when
 * any field differs.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil

internal class CarrierTypeDiffCallback : DiffUtil.ItemCallback<CarrierTypeItem>() {
    override fun areItemsTheSame(
        oldItem: CarrierTypeItem,
        newItem: CarrierTypeItem,
    ) = oldItem.type == newItem.type

    override fun areContentsTheSame(
        oldItem: CarrierTypeItem,
        newItem: CarrierTypeItem,
    ) = oldItem == newItem
}
