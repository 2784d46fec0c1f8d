/*
 * Runs one of three actions, selected by kind, on an untyped target. Kind 0 logs an Exception and
 * still signals the view model's shareIntentFlow. Kind 1 opens the change-avatar options dialog
 * from a MoreV2Fragment. Any other kind updates or repairs a StoreFragment's banner from a
 * nullable list of BannerInfo. As with the other function classes, kind, target type and argument
 * type must match, or a cast throws.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel

import android.os.Bundle
import android.view.View
import app.barcodedialog.ActionDialogFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.common.ActionDialogInfo
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreFragment

class UiActionFunction(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(cause: Any?) {
        when (kind) {
            0 -> {
                (target as InvWinningReportViewModel).run {
                    cause as Exception
                    cause.printStackTrace()
                    // The signal is sent after the failure is printed, so collectors of
                    // shareIntentFlow are notified even on this error path.
                    shareIntentFlow.tryEmit(Unit)
                }
            }
            1 -> {
                (target as MoreV2Fragment).run {
                    cause as View
                    // The same tag is used by show() below, so a dialog that is already showing
                    // blocks a second one.
                    if (childFragmentManager.findFragmentByTag("change-avatar-dialog") == null) {
                        // The options appear in this order: camera, photo library, then system
                        // avatar, each identified by its actionTag.
                        val actionList = mutableListOf(
                            ActionDialogInfo(content = getString(R.string.qr_code_reader_dialog_option_use_camera_title), contentIcon = R.drawable.ic_camera_gay, actionTag = "ACTION_CAMERA"),
                            ActionDialogInfo(content = getString(R.string.qr_code_reader_dialog_option_photo_library_title), contentIcon = R.drawable.ic_media, actionTag = "ACTION_GALLERY"),
                            ActionDialogInfo(content = getString(R.string.avatar_system_content), contentIcon = R.drawable.ic_avatar_system, actionTag = "ACTION_SYS_AVATAR")
                        )
                        ActionDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString(
                                    "TOOLBAR_TITLE",
                                    this@run.getString(R.string.menu_more_change_avatar_title)
                                )
                                // putParcelableArrayList accepts only an ArrayList, so the list is
                                // copied into one.
                                ArrayList<ActionDialogInfo>(actionList).let {
                                    putParcelableArrayList("ACTION_LIST", it)
                                }
                                putString("OLD_EMAIL", "")
                            }
                        }.let {
                            it.show(childFragmentManager, "change-avatar-dialog")
                        }

                    }
                }
            }
            else -> {
                (target as StoreFragment).run {
                    // Unchecked cast: the argument may be null, but a non-null value must be a
                    // List.
                    val uiList = cause as List<BannerInfo>?
                    val bannerView = binding.banner
                    // Only the first matching branch runs. With a list and a fresh binding, the
                    // banners are set and the context check is skipped. With a null list, the
                    // banner context is replaced only when isActivityAlive() is false.
                    // requireContext throws if the fragment is detached.
                    when {
                        uiList != null && bindingFresh -> bannerView.setUpBannerInfoList(uiList)
                        !bannerView.bannerContext.isActivityAlive() -> bannerView.bannerContext = requireContext()
                    }
                }
            }
        }

    }
}
