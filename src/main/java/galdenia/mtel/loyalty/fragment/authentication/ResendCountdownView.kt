package galdenia.mtel.loyalty.fragment.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.cardview.widget.CardView
import galdenia.mtel.loyalty.R

/**
 * The resend card of the OTP page. VerificationFragment's countdown passes it the remaining time
 * on each tick, and it shows the seconds left before a new code may be asked for.
 */
class ResendCountdownView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private val label = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it)
    }

    fun updateShow(millisUntilFinished: Long) {
        label.text = context.getString(R.string.auth_resend_countdown, millisUntilFinished / 1000)
    }
}
