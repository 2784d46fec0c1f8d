/*
 * Handles a failed Lottie load for a LottieDialog by logging a fixed message through the dialog's
 * context and then dismissing the dialog, so nothing stays on screen.
 */
package app.barcodedialog

import com.airbnb.lottie.LottieListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage

class LottieFailureListener(val owner: LottieDialog) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        val msg = result.message
        val context = owner.context
        context.logMessage("lottie讀取失敗, 不顯示")
        owner.dismiss()
    }

}
