/*
 * Resend-code countdown ticking once a second: each tick sets resend visibility true and shows the
 * remaining time, and finishing sets it false.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.os.CountDownTimer
import android.text.format.DateUtils

class SendCodeCountdownTimer(
    private val fragment: CarrierApplySendCodeFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.updateResendVisibility(true)
        // formatElapsedTime takes seconds, so 65000 ms becomes 65 and is shown as 01:05.
        fragment.binding.countdownText.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000L)
    }

    override fun onFinish() {
        fragment.updateResendVisibility(false)
    }
}
