/*
 * Handles three clicks picked by caseIndex: step 2 of the carrier guide submits the answers, a
 * home shortcut logs an event and opens AnyActivity with a title and type, and the invoice detail
 * screen opens a fixed login URL. Case 0 reads the payment selections that step 1 wrote into the
 * shared view model together with the membership selections, and matches both against the full
 * item lists, so the submission reflects whatever ids are stored at click time.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseUriOrNull
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem
import galdenia.mtel.loyalty.model.carrier.guide.SubmitAnswerOptions
import galdenia.mtel.loyalty.utils.NotificationRouter

/** Fragment callback; [caseIndex] selects the branch that runs for [owner]. */
class GuideSubmitHandler(@JvmField val owner: Fragment, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep2Fragment
                val arg0 = arg0 as View
                val paymentModel = owner.viewModel
                // Options keep the order of paymentItems, not the order of selection; for example
                // items 1, 2, 3 with selection [3, 1] give options for 1 then 3, and a selected id
                // with no matching item is dropped.
                val paymentOptions = paymentModel.paymentItems
                    .filter { paymentModel.paymentSelections.value.contains((it as CarrierGuideItem).id) }
                    .map {
                        val item = it as CarrierGuideItem
                        // Each option pairs the item's carrier type with its name string resolved
                        // in the current locale.
                        SubmitAnswerOptions(item.carrierType, owner.getString(item.nameResId))
                    }
                val memberModel = owner.viewModel
                // Membership options are built the same way, from membershipItems filtered by
                // membershipSelections.
                val memberOptions = memberModel.membershipItems
                    .filter { memberModel.membershipSelections.value.contains((it as CarrierGuideItem).id) }
                    .map {
                        val item = it as CarrierGuideItem
                        SubmitAnswerOptions(item.carrierType, owner.getString(item.nameResId))
                    }
                // Both lists are wrapped in new ArrayLists before submitting; with nothing
                // selected, empty lists are submitted.
                owner.viewModel.submitAnswer(ArrayList(paymentOptions), ArrayList(memberOptions))
                return Unit
            }
            1 -> {
                val owner = owner as NewHomeFragment
                val arg0 = arg0 as View
                owner.onShortcutClick()
                SelectContentLogger.logSelectContent("\u9996\u9801-\u602a\u7378\u4e2d\u5fc3",
                    "\u9ede\u64ca\u602a\u7378\u5716\u9451")
                val bundle = Bundle()
                bundle.putString("title", owner.getString(R.string.monster_book_title))
                // The bundle carries the monster book title and the integer type 22 as extras for
                // AnyActivity.
                bundle.putInt("type", 22)
                // As with the D51 shortcut, an uninitialised NotificationRouter makes the click
                // throw after the event was logged and before any launch.
                if (NotificationRouter.appContext == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                val context = owner.hostContext
                // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-activity context; a null
                // hostContext skips the launch, but the shortcuts are still collapsed.
                context?.startActivity(Intent(context, AnyActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtras(bundle))
                owner.setShortcutsExpanded(false)
                return Unit
            }
            else -> {
                val owner = owner as InvoiceDetailFragment
                val arg0 = arg0 as View
                // Same login intent as case 2 of GuideDialogHandler, built here through a local
                // uri.
                val uri = "https://einvoice.nat.gov.tw/accounts/login?login_challenge=0f4f82b98e484c2680ba7d5697f67577".parseUriOrNull()
                owner.startActivity(Intent(Intent.ACTION_VIEW, uri))
                return Unit
            }
        }
    }
}
