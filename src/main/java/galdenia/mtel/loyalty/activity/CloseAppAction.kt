package galdenia.mtel.loyalty.activity

import android.app.Activity

/** Confirming the close-app question: the app's activities are finished. */
class CloseAppAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finishAffinity()
    }
}
