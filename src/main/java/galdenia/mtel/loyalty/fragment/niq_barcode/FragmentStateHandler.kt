/*
 * Handles one argument in one of four ways chosen by kind. Kind 0 shows or hides the NIQ page's
 * loading indicator from a Boolean, kind 1 opens a gender picker popup on the profile page, kind 2
 * shows a finish-mission message on a web page when info is present, and any other kind tests
 * whether an array target contains the argument.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import com.wang.avi.AVLoadingIndicatorView
import galdenia.mtel.loyalty.fragment.tab_bar.more.ProfilePageFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.GenderPickerPopup
import galdenia.mtel.loyalty.fragment.tab_bar.more.SelectionOrBackCallback
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.fragment.webview.views.DismissFinishListener
import galdenia.mtel.loyalty.fragment.webview.views.RefreshAndFinishAction
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import galdenia.mtel.loyalty.retrofit.api.gson.mission.finish_mission.FinishMissionInfo

/** 依 [kind] 分派的單一引數回呼。 */
class FragmentStateHandler(val target: Any, val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val frag = target as NIQBarcodeMainFragment
                val visible = p1 as Boolean
                val loading: AVLoadingIndicatorView = frag.binding.loadingIndicator
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator takes no layout
                // space.
                loading.setVisibility(if (visible) 0 else 8)
                if (visible) {
                    loading.show()
                } else {
                    loading.hide()
                }
                return Unit
            }
            1 -> {
                val frag = target as ProfilePageFragment
                val popup = GenderPickerPopup(
                    frag.requireActivity(),
                    frag.viewModel.memberProfileFlow.value?.getGender() ?: "",
                    SelectionOrBackCallback(frag, 0)
                )
                // Gravity 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1); binding!!
                // throws NullPointerException when binding is null.
                popup.showAtLocation(frag.binding!!.root, 81, 0, 0)
                return Unit
            }
            2 -> {
                val frag = target as CommonWebFragment
                val finish = p1 as FinishMissionInfo?
                if (finish != null) {
                    val builder = TwoButtonDialog(frag.hostActivity)
                    builder.setMessage(finish.message)
                    builder.setNegativeButton(frag.getString(android.R.string.ok), RefreshAndFinishAction(frag))
                    builder.setOnDismissListener(DismissFinishListener(frag))
                    builder.show()
                }
                return Unit
            }
            else -> {
                // Returns a Boolean using equals, so a null argument matches a null element.
                return (target as Array<Any?>).contains(p1)
            }
        }
    }
}
