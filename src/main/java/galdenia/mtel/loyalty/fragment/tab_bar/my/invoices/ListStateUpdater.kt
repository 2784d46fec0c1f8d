/*
 * Applies a state value to one of two fragments' views, with the branch fixed by stateType at
 * construction. With stateType 0 the value is an Int that switches the invoice list's verify code
 * hint bar. It is either hidden or shown in one of three variants, each with its own background
 * color, text, start icon and single visible action icon. Any other stateType treats the value as
 * a voucher list: the fragment shows either the list or an empty-state image, and the list fills
 * its adapter.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.MyVoucherListFragment
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData
import base.BaseFragment
import androidx.core.content.ContextCompat

/** Updates the invoice list's verify code hint, or the voucher list's contents. */
class ListStateUpdater(
    val fragment: BaseFragment,
    val stateType: Int  // 0: InvoiceListFragment, otherwise: MyVoucherListFragment
) : Function1<Any?, Unit> {
    /**
     * The fragment and state must match stateType: the casts below throw ClassCastException on a
     * mismatch, and a null state throws on the cast to Int.
     */
    override fun invoke(state: Any?) {
        when (stateType) {
            0 -> { // InvoiceListFragment: verify code hint state
                val invoiceFragment = fragment as InvoiceListFragment
                val currentState = state as Int
                val binding = invoiceFragment.binding

                // 0 hides the hint bar, 1 to 3 show one of its variants
                when (currentState) {
                    // Values outside 0 to 3 match no branch and leave the hint bar exactly as the
                    // previous state left it.
                    0 -> {
                        binding.clVerifyCodeHint.visibility = View.GONE
                    }

                    // Every visible variant sets all three action icons, so switching directly
                    // from one variant to another never leaves a stale icon showing; here only the
                    // update-barcode icon stays visible.
                    1 -> {
                        binding.clVerifyCodeHint.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(ContextCompat.getColor(context, R.color.verify_code_hint_bg_updated))
                        }

                        binding.hintText.apply {
                            text = invoiceFragment.getString(R.string.verify_code_hint_updated)
                            // The relative form places the warning icon at the start edge, so it
                            // moves to the right in right-to-left layouts.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_18dp, 0, 0, 0)
                        }

                        binding.ivUpdateBarcode.visibility = View.VISIBLE
                        binding.ivShowInstructions.visibility = View.GONE
                        binding.ivVerifyCodeHintClose.visibility = View.GONE
                    }

                    2 -> {
                        binding.clVerifyCodeHint.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(ContextCompat.getColor(context, R.color.verify_code_hint_bg_unverified))
                        }

                        binding.hintText.apply {
                            text = invoiceFragment.getString(R.string.verify_code_hint_unverified)
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_18dp, 0, 0, 0)
                        }

                        binding.ivUpdateBarcode.visibility = View.GONE
                        // The unverified variant offers only the instructions icon.
                        binding.ivShowInstructions.visibility = View.VISIBLE
                        binding.ivVerifyCodeHintClose.visibility = View.GONE
                    }

                    3 -> {
                        binding.clVerifyCodeHint.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(ContextCompat.getColor(context, R.color.verify_code_hint_bg_expired))
                        }

                        binding.hintText.apply {
                            text = invoiceFragment.getString(R.string.verify_code_hint_expired)
                            // The expired variant swaps the warning icon for a check-circle icon.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_circle_outline_18dp, 0, 0, 0)
                        }

                        binding.ivUpdateBarcode.visibility = View.GONE
                        binding.ivShowInstructions.visibility = View.GONE
                        // Only this variant makes the close icon visible.
                        binding.ivVerifyCodeHintClose.visibility = View.VISIBLE
                    }
                }
            }

            else -> { // MyVoucherListFragment: voucher list contents
                val voucherFragment = fragment as MyVoucherListFragment
                val vouchers = state as MutableList<VoucherData>
                com.google.gson.Gson().toJson(vouchers)

                val binding = voucherFragment.binding

                // For an empty list only visibility changes; the adapter is left untouched behind
                // the image.
                if (vouchers.isEmpty()) {
                    binding.recyclerViewPincode.visibility = View.GONE
                    binding.imageViewPincode.visibility = View.VISIBLE
                } else {
                    binding.recyclerViewPincode.visibility = View.VISIBLE
                    binding.imageViewPincode.visibility = View.GONE

                    // Clearing before addAll makes the adapter hold exactly the new list rather
                    // than appending to it, and notifyDataSetChanged rebinds every row. If the
                    // adapter is null, the list is shown but not refilled.
                    voucherFragment.adapter?.let { adapter ->
                        adapter.vouchers.clear()
                        adapter.vouchers.addAll(vouchers)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
