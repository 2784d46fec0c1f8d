/*
 * Countdown that ticks every second and does nothing until it finishes. At the end, if no version
 * data has arrived, it switches the splash to offline mode, cancels the e-invoice sync and moves
 * on.
 */
package galdenia.mtel.loyalty.activity

import android.os.CountDownTimer
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication

class SplashCountdownTimer(private val activity: SplashActivity, millis: Long) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // Any version value already set means the check answered in time, so the timer leaves
        // navigation alone.
        if (activity.splashViewModel.versionDataView.value != null) return
        activity.setOfflineMode(true)
        (activity.applicationContext as InvoiceMonsterApplication).cancelEInvoiceSync()
        activity.navigateNext()
    }
}
