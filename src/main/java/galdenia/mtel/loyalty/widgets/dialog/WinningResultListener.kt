/*
 * Handles a Lottie failure by cancelling the dialog's lottie job, then calling showNext.
 */
package galdenia.mtel.loyalty.widgets.dialog

import com.airbnb.lottie.LottieListener

class WinningResultListener(val dialog: WinningDialog) : LottieListener<Throwable> {

    override fun onResult(result: Throwable?) {
        dialog.lottieJob?.cancel()
        dialog.showNext()
    }
}
