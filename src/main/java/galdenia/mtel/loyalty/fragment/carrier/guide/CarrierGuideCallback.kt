/*
 * Dispatches to one of five screen actions picked by kind, casting target and p1 to the types that
 * branch expects, and always returns Unit. Kind 0 moves from the intro to invoice input, kind 1
 * toggles the home loading view, kind 2 may close the invoice detail screen, and kind 3 refills
 * the activated card list. Any other kind opens the winning tutorial dialog. A target that does
 * not match its kind throws ClassCastException at the cast.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.invoice.LongValueHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog

class CarrierGuideCallback(
    val target: Fragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 ignores p1. Kinds 1 and 2 need a Boolean, kind 3 a list, and every other kind an
     * InvoiceListBean.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideIntroFragment
                (fragment.activity as? galdenia.mtel.loyalty.activity.CarrierGuideActivity)?.trackEvent("立即開始")
                // Tracking runs only when the host is a CarrierGuideActivity, but navigation
                // happens either way.
                fragment.findNavController()
                    .navigate(R.id.action_entry_intro_fragment_to_invoice_input_fragment, null, null)
            }
            1 -> {
                val fragment = target as galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
                val visible = p1 as Boolean
                fragment.binding.loadingIndicator.apply {
                    isVisible = visible
                    if (visible) show() else hide()
                }
            }
            2 -> {
                val fragment = target as galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.HandInputInvoiceDetailFragment
                if (p1 as Boolean) {
                    // Nothing happens when p1 is false. When it is true, the event is posted
                    // before finish, so it goes out while the activity is still alive.
                    org.greenrobot.eventbus.EventBus.getDefault().post(LongValueHolder(null))
                    fragment.activity?.finish()
                }
            }
            3 -> {
                val fragment = target as galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardActivatedFragment
                val data = p1 as List<galdenia.mtel.loyalty.model.nft_card.MemberBenefitList>
                (fragment.binding.rvCards.adapter as? galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.ActivatedCardAdapter)?.apply {
                    items = data
                    notifyDataSetChanged()
                }
                // This runs even if the adapter cast fails, so the empty layout follows the data
                // either way.
                fragment.setEmptyLayoutVisible(data.isEmpty())
            }
            else -> {
                val fragment = target as galdenia.mtel.loyalty.widgets.dialog.WinningListDialog
                val model = p1 as galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean
                // The tag check stops repeated calls from stacking a second copy of the dialog.
                if (fragment.childFragmentManager.findFragmentByTag("InvoiceWinningTutorialDialog") == null) {
                    val invoiceId = model.invId
                    val invoicePeriod = fragment.invPeriod
                    val isCarrierInvoice = model.invSource == 3
                    // The comparison is strict: a prizeAmt of 1000 gives false and 1001 gives
                    // true.
                    val isBigPrizeWinning = model.prizeAmt > 1000
                    val dialog =
                        InvoiceWinningTutorialDialog().apply {
                            arguments =
                                Bundle().apply {
                                    putLong("INV_ID", invoiceId)
                                    putString("INV_PERIOD", invoicePeriod)
                                    putBoolean("IS_CARRIER", isCarrierInvoice)
                                    putBoolean("IS_BIG_PRIZE", isBigPrizeWinning)
                                }
                        }
                    dialog.show(fragment.childFragmentManager, "InvoiceWinningTutorialDialog")
                }
            }
        }
        return Unit
    }
}

private val databinding.FragmentNewHomeBinding.loadingIndicator get() = loadingView
