/*
 * Given a MediaDialog, schedules its dismissal 200 ms later on the main looper, fills the
 * GiftListDialog at once from the home view model's gift box fields, and logs a select-content
 * event.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.os.Handler
import android.os.Looper
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog
import galdenia.mtel.loyalty.widgets.dialog.MediaDialog

class DialogDismissHandler(
    val fragment: NewHomeFragment,
    val dialog: GiftListDialog
) : (MediaDialog) -> Unit {

    override fun invoke(lottieDialog: MediaDialog) {
        Handler(Looper.getMainLooper()).postDelayed({ lottieDialog.dismiss() }, 200)
        val gift1 = fragment.homeViewModel.giftBoxType
        val gift2 = fragment.homeViewModel.giftBoxCount
        val gift3 = fragment.homeViewModel.giftBoxName
        val gift4 = fragment.homeViewModel.giftBoxStatus
        // Arguments go in as type, name, count, status, which is not the order the values were
        // read.
        dialog.showGifts(gift1, gift3, gift2, gift4)
        SelectContentLogger.logSelectContent(
            "首頁",
            "點擊福利禮物盒"
        )
    }

}
