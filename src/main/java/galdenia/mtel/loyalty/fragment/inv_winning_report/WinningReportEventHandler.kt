/*
 * Handles four events chosen by variant: the main report's how-to-claim tap, a gift list update on
 * the home screen, a notification settings dialog on the invoice list, and a random choice result
 * on the voucher detail screen. The gift path refreshes the fragment's list, any open gift dialog
 * and its adapter, then plays a sound and shows the gift button and the chest guide as needed. The
 * random choice path either shows the result directly or plays an animation whose listener handles
 * it.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toHtmlSpanned
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.PermissionOrSettingsAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.SilentDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.SilentDialogActionAlt
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.FullScreenLottieFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.LottieSource
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.RandomChoiceAnimationEndListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.VoucherDetailFragment
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

/**
 * The fragment must match the variant: 0 needs an InvWinningReportMainFragment, 1 a
 * NewHomeFragment, 2 an InvoiceListFragment, and anything else a VoucherDetailFragment.
 */
class WinningReportEventHandler(private val fragment: Fragment, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val fragment = fragment as InvWinningReportMainFragment
                p1 as View
                fragment.apply {
                    BaseInvWinningReportFragment.showWinningReportDetail("開獎報告頁-點擊如何領獎")
                    when {
                        // Frontend winning results are pushed from data already held, and a
                        // missing list falls back to the share intent; otherwise the list is
                        // requested from the view model. tryEmit does not suspend, and its result
                        // is not checked.
                        viewModel.isFrontendWinning() -> {
                            val winningList = viewModel.frontendWinningResult?.winningInvoiceList
                            if (winningList != null) {
                                viewModel.winningInvoiceListFlow.tryEmit(winningList)
                            } else {
                                viewModel.shareIntentFlow.tryEmit(Unit)
                            }
                        }
                        else -> {
                            viewModel.getWinningInvoiceListInfo()
                        }
                    }
                }
            }
            1 -> {
                val fragment = fragment as NewHomeFragment
                val giftList = p1 as List<GiftListInfoV2>?
                if (giftList == null) return
                // A null list has already returned, changing nothing; an empty list still clears
                // the current gifts before the empty-list handling runs.
                fragment.giftList.clear()
                if (giftList.isEmpty() == false) {
                    // The received list object itself becomes the fragment's list, replacing the
                    // one just cleared.
                    fragment.giftList = giftList as MutableList<GiftListInfoV2>
                    val gson = Gson()
                    gson.toJson(fragment.giftList)
                    // The dialog and its adapter share one copy made by toMutableList, and the
                    // adapter's selection is reset to -1 so no gift stays selected.
                    fragment.giftListDialog?.let { dialog ->
                        val giftItems = fragment.giftList.toMutableList()
                        dialog.giftList = giftItems
                        dialog.giftAdapter?.let { adapter ->
                            adapter.gifts = giftItems
                            adapter.selectedPosition = -1
                            adapter.notifyDataSetChanged()
                        }
                        dialog.giftList.size
                    }
                    fragment.giftListDialog?.let {
                        // Only a showing dialog gets its guide-event map updated; guide ids that
                        // are not integers are skipped.
                        if (it.isShowing == true) {
                            val updateMap = fragment.mainViewModel.buildReceiveEventMap(it.lastGuideKey, fragment.giftList)
                            updateMap.forEach { (guideId, eventId) -> guideId.toIntOrNull()?.let { id -> it.guideEventMap[id] = eventId } }
                        }
                    }

                    // The appear sound plays only while floatingFrameOne is not shown.
                    if (fragment.binding.floatingFrameOne.isShown == false) {
                        (fragment.hostActivity.applicationContext as InvoiceMonsterApplication).playSound(1f, galdenia.mtel.loyalty.R.raw.gift_appear)
                    }
                    // The gift button is shown only if it is not already visible.
                    if (fragment.binding.fabVipGift.visibility != View.VISIBLE) {
                        if (fragment.giftList.isEmpty() == false) {
                            fragment.showVipGiftFab()
                        }
                    }
                    // The guide is shown while the stored chest_teach flag is false, and also when
                    // there is no host activity to read it from.
                    val chestNotTeach = fragment.hostActivity?.let { StorageUtils.getSharedBoolean(it, 0, "chest_teach", false) } ?: false
                    if (chestNotTeach == false) {
                        fragment.showChestGuide(chestDefaultMsg = true)
                    }
                } else {
                    fragment.handleEmptyGiftList()
                }
            }
            2 -> {
                val fragment = fragment as InvoiceListFragment
                p1 as View
                val confirmDialog = TwoButtonDialog(fragment.hostActivity)
                confirmDialog.setTitle(fragment.getString(R.string.notification_setting_title))
                confirmDialog.setMessage(fragment.getString(R.string.notification_setting_message).toHtmlSpanned(null))
                // The two-button form with an allow action appears only when the activity is
                // alive, the device runs Android 13 (API 33) or later, and notification permission
                // is not granted; otherwise a single OK button is shown.
                if (fragment.hostActivity.isActivityAlive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(fragment.hostActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The allow action sits in the negative button slot, with OK in the positive
                    // slot.
                    confirmDialog.setNegativeButton(fragment.getString(R.string.notification_permission_allow), PermissionOrSettingsAction(fragment, 0))
                    confirmDialog.setPositiveButton(fragment.getString(R.string.widget_style_ok), SilentDialogAction())
                    confirmDialog.show()
                } else {
                    confirmDialog.setNegativeButton(fragment.getString(R.string.widget_style_ok), SilentDialogActionAlt())
                    confirmDialog.show()
                }
            }
            else -> {
                val fragment = fragment as VoucherDetailFragment
                val choiceResult = p1 as RandomChoiceResult?
                if (choiceResult != null) {
                    val gson = Gson()
                    gson.toJson(choiceResult) // 轉成JSON
                    // When every choice is selectable the result is shown at once; otherwise the
                    // animation plays first, and its end listener receives the result.
                    if (fragment.viewModel.allSelectable) {
                        fragment.showRandomChoiceResult(choiceResult)
                    } else {
                        val newInstance = FullScreenLottieFragment.Factory.newInstance(
                            lottieSource = LottieSource.Asset("random_choice_1.json")
                        )
                        val listener = RandomChoiceAnimationEndListener(fragment, choiceResult)
                        newInstance.animationListener = listener
                        newInstance.show(fragment.childFragmentManager, "FIRST_LOTTIE_DIALOG_PATH")
                    }
                }
            }
        }
    }
}
