/*
 * Countdown that ticks every 1000 ms and labels the last step screen's OTP button with the time
 * left, then restores the send label when it finishes.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.os.CountDownTimer
import android.text.format.DateUtils
import galdenia.mtel.loyalty.R

class CarrierLastStepCountdownTimer(
    val lastStepFragment: CarrierApplyLastStepFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Skipped while the fragment has no context, but the timer itself keeps running.
        val context = lastStepFragment.context ?: return

        // Whole seconds left: 65000 ms gives 65, which is formatted as 01:05.
        val time = DateUtils.formatElapsedTime(millisUntilFinished / 1000)

        val text = context.getString(R.string.carrier_sent_otp_label, time)
        lastStepFragment.updateOtpButton(true, text)
    }

    override fun onFinish() {
        val context = lastStepFragment.context ?: return

        val text = context.getString(R.string.carrier_send_otp_label)
        lastStepFragment.updateOtpButton(false, text)
    }
}
