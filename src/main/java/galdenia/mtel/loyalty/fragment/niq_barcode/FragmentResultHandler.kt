/*
 * Handles one result value in one of two ways chosen by kind. Kind 0 takes the current period's
 * lottery award data for the NIQ barcode page, installs a popup built from it, feeds the award
 * image URLs into the gift list and, for three or more images, posts a deferred step to the gift
 * RecyclerView. Any other kind ignores its argument, reads the latest member profile and shows an
 * action dialog whose title, actions and old email depend on whether the email is empty,
 * unverified or verified. Both branches return Unit.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.barcodedialog.ActionDialogFragment
import adapters.GiftImageAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.common.ActionDialogInfo
import galdenia.mtel.loyalty.fragment.tab_bar.more.ProfilePageFragment
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import galdenia.mtel.loyalty.model.niq_barcode.GetLotteryAwardForCurrentPeriod

/** 依 [kind] 分派：0 更新 NIQ 本期抽獎獎項；其他為個人頁的 Email 動作對話框。 */
class FragmentResultHandler(val fragment: Fragment, val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val frag = fragment as NIQBarcodeMainFragment
                val data = p1 as GetLotteryAwardForCurrentPeriod?
                if (data != null) {
                    // The popup listener is replaced on each non-null result, so it reflects the
                    // most recent award data.
                    frag.popupListener = LotteryAwardPopup(frag.requireContext(), data)
                    // Keeps award order, so the adapter's positions match the order of
                    // lotteryAwards.
                    val imageUrls = data.lotteryAwards.map { it.imageUrl }
                    val adapter: GiftImageAdapter? = frag.adapter
                    // A null adapter skips the list update but still allows the deferred post
                    // below.
                    if (adapter != null) {
                        adapter.items = imageUrls
                        // notifyDataSetChanged redraws the whole list because items was swapped
                        // wholesale rather than edited.
                        adapter.notifyDataSetChanged()
                    }
                    val rv2: RecyclerView = frag.binding.giftRecycler
                    // Counts image URLs, not adapter items: two awards post nothing, while three
                    // or more queue NiqViewDeferredRunnable with kind 0 on the view's message
                    // queue.
                    if (imageUrls.size >= 3) {
                        rv2.post(NiqViewDeferredRunnable(rv2, 0))
                    }
                }
                return Unit
            }
            else -> {
                val frag = fragment as ProfilePageFragment
                // Reads the flow's current value once; if no profile has loaded yet, nothing is
                // shown.
                val profile: MemberProfileInfo? = frag.viewModel.memberProfileFlow.value
                if (profile != null) {
                    // Three exclusive cases follow: empty email, non-empty but unverified, and
                    // verified.
                    if (profile.getEmail().isEmpty()) {
                        // All three branches show and look up the same tag, so a second call while
                        // an email dialog is attached shows nothing new.
                        if (frag.getChildFragmentManager().findFragmentByTag("unverified-email-dialog") == null) {
                            val list = mutableListOf<ActionDialogInfo>()
                            list.add(
                                ActionDialogInfo(contentIcon = R.drawable.ic_cloud, content = frag.getString(R.string.email_action_sync), loadingMsg = frag.getString(R.string.email_action_sync_unfilled_hint), actionTag = "ACTION_UNFILLED_SYNC_EMAIL")
                            )
                            list.add(ActionDialogInfo(contentIcon = R.drawable.ic_edit, content = frag.getString(R.string.email_action_fill), actionTag = "ACTION_UNFILLED_FILL_EMAIL"))
                            val toolbarTitle = frag.getString(R.string.email_dialog_title_unfilled)
                            val bundle = Bundle()
                            bundle.putString("TOOLBAR_TITLE", toolbarTitle)
                            // The list is copied into a java.util.ArrayList because
                            // putParcelableArrayList takes that type, which also requires
                            // ActionDialogInfo to be Parcelable.
                            bundle.putParcelableArrayList("ACTION_LIST", java.util.ArrayList(list))
                            bundle.putString("OLD_EMAIL", "")
                            val dialog = ActionDialogFragment()
                            dialog.arguments = bundle
                            dialog.show(frag.getChildFragmentManager(), "unverified-email-dialog")
                            // Keeps a reference to the shown dialog on the fragment; each branch
                            // overwrites it.
                            frag.emailDialog = dialog
                        }
                    } else if (profile.getEmail().length > 0 && !profile.isEmailVerified()) {
                        val email = profile.getEmail()
                        if (frag.getChildFragmentManager().findFragmentByTag("unverified-email-dialog") == null) {
                            val list2 = mutableListOf<ActionDialogInfo>()
                            list2.add(
                                ActionDialogInfo(contentIcon = R.drawable.icon_refresh, content = frag.getString(R.string.email_action_resend), notice = frag.getString(R.string.email_action_resend_hint), actionTag = "ACTION_UNVERIFIED_RESEND_EMAIL")
                            )
                            list2.add(ActionDialogInfo(contentIcon = R.drawable.ic_edit, content = frag.getString(R.string.email_action_fill_in), actionTag = "ACTION_UNVERIFIED_FILL_EMAIL"))
                            list2.add(
                                ActionDialogInfo(contentIcon = R.drawable.ic_cloud, content = frag.getString(R.string.email_action_sync), notice = frag.getString(R.string.email_action_sync_hint), actionTag = "ACTION_UNVERIFIED_SYNC_EMAIL")
                            )
                            val toolbarTitle2 = frag.getString(R.string.email_dialog_title_unverified)
                            val bundle2 = Bundle()
                            bundle2.putString("TOOLBAR_TITLE", toolbarTitle2)
                            bundle2.putParcelableArrayList("ACTION_LIST", java.util.ArrayList(list2))
                            // Unlike the empty case, OLD_EMAIL carries the current address.
                            bundle2.putString("OLD_EMAIL", email)
                            val dialog2 = ActionDialogFragment()
                            dialog2.arguments = bundle2
                            dialog2.show(frag.getChildFragmentManager(), "unverified-email-dialog")
                            frag.emailDialog = dialog2
                        }
                    } else {
                        // Reached only for a non-empty, verified address, which offers edit and
                        // sync.
                        val email2 = profile.getEmail()
                        if (frag.getChildFragmentManager().findFragmentByTag("unverified-email-dialog") == null) {
                            val list3 = mutableListOf<ActionDialogInfo>()
                            list3.add(ActionDialogInfo(contentIcon = R.drawable.ic_edit, content = frag.getString(R.string.email_action_edit), actionTag = "ACTION_EDIT_EMAIL"))
                            list3.add(
                                ActionDialogInfo(contentIcon = R.drawable.ic_cloud, content = frag.getString(R.string.email_action_sync), notice = frag.getString(R.string.email_action_sync_hint), actionTag = "ACTION_VERIFIED_SYNC_EMAIL")
                            )
                            val toolbarTitle3 = frag.getString(R.string.email_dialog_title_verified)
                            val bundle3 = Bundle()
                            bundle3.putString("TOOLBAR_TITLE", toolbarTitle3)
                            bundle3.putParcelableArrayList("ACTION_LIST", java.util.ArrayList(list3))
                            bundle3.putString("OLD_EMAIL", email2)
                            val dialog3 = ActionDialogFragment()
                            dialog3.arguments = bundle3
                            dialog3.show(frag.getChildFragmentManager(), "unverified-email-dialog")
                            frag.emailDialog = dialog3
                        }
                    }
                }
                return Unit
            }
        }
    }
}
