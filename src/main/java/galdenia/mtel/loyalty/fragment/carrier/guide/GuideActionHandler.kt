/*
 * Routes clicks and a banner position from three fragments: the caseIndex fixed at construction
 * picks the branch, and owner and argument are cast to that branch's types. Case 0 logs a close
 * event on the guide activity and finishes it, case 1 opens a hint dialog on the scan screen, and
 * any other index logs a benefit-list banner click by position. Each branch returns Unit.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import androidx.fragment.app.Fragment
import app.barcodedialog.MessageDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.tab_bar.home.ClearFieldClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardHotSaleFragment

/** Fragment callback; [caseIndex] selects the branch that runs for [owner]. */
class GuideActionHandler(@JvmField val owner: Fragment, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep1Fragment
                val arg0 = arg0 as View
                // The safe cast only skips the tracking call when the host is another activity
                // type; the activity is still finished.
                val guideActivity = owner.activity as? CarrierGuideActivity
                guideActivity?.trackEvent("Step 1 \u4ed8\u6b3e\u65b9\u5f0f-\u95dc\u9589")
                owner.activity?.finish()
                return Unit
            }
            1 -> {
                val owner = owner as ScanInvoiceFragment
                val arg0 = arg0 as View
                // A detached fragment has a null context, and then the click does nothing.
                val context = owner.context
                // The dialog is only created and shown once
                if (context != null && owner.helper == null) {
                    val dialog = MessageDialog(context)
                    dialog.setImage(R.drawable.pic_inv_verify_hint)
                    dialog.setTitle(owner.getString(R.string.guide_dialog_title))
                    dialog.setDescription(owner.getString(R.string.guide_dialog_desc))
                    // Both buttons get the same ClearFieldClickListener with index 0, so confirm
                    // and OK run the same action.
                    dialog.setPrimaryButton(owner.getString(R.string.guide_dialog_confirm), ClearFieldClickListener(owner, 0))
                    dialog.setSecondaryButton(owner.getString(R.string.niq_record_ok), ClearFieldClickListener(owner, 0))
                    dialog.interactive = false
                    // The dialog is stored in helper before show, which is what the null check
                    // above tests on later clicks.
                    owner.helper = dialog
                    dialog.show()
                }
                return Unit
            }
            else -> {
                val owner = owner as MyEcCardHotSaleFragment
                val arg0 = arg0 as Int
                // arg0 is the banner position passed straight through, with an empty string as the
                // last argument.
                owner.viewModel.logBannerEvent(arg0, "clickBenefitList", "")
                return Unit
            }
        }
    }
}
