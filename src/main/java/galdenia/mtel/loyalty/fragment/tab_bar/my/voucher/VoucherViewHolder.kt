/*
 * Holds one voucher row's view binding and uses its root as the item view.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemVoucherBinding

class VoucherViewHolder(val binding: ItemVoucherBinding) :
    RecyclerView.ViewHolder(binding.root)
