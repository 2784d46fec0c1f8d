/*
 * Runs a deferred action picked by kind using two untyped arguments. Kind 0 builds and shows a
 * confirm dialog asking whether to leave the NIQ scan step, with its title, content and both
 * button labels read from the fragment's string resources. The OK button hands the fragment and
 * the dialog to ScanStepDismissAction, and cancel hands the dialog to DismissDialogAction.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Context
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreYoutubeMuteTrackerImpl
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreYoutubeMuteTrackerImpl.VolumeChangeReceiver
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

/**
 * 各 Fragment 的延遲動作路由：
 *  - 0：顯示確認對話框。
 *  - 其他：取消註冊 [VolumeChangeReceiver]。
 */
class FragmentDialogAction(val kind: Int, val first: Any, val second: Any) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val ctx = first as Context
                val frag = second as NIQScanStepFragment
                val dialog = ConfirmDialog(ctx, 0.9)
                dialog.setTitle(frag.getString(R.string.niq_scan_leave_title))
                dialog.setContent(frag.getString(R.string.niq_scan_leave_content))
                dialog.setOkButton(frag.getString(R.string.niq_scan_leave_ok), ScanStepDismissAction(frag, dialog))
                dialog.setCancelButton(frag.getString(R.string.niq_scan_leave_cancel), DismissDialogAction(dialog))
                dialog.show()
                return Unit
            }
            else -> {
                val tracker = first as ExploreYoutubeMuteTrackerImpl
                val receiver = second as VolumeChangeReceiver
                // Unregistering a receiver that is not currently registered makes Android throw
                // IllegalArgumentException.
                tracker.context.unregisterReceiver(receiver)
                return Unit
            }
        }
    }
}
