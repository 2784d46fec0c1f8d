package galdenia.mtel.loyalty.method.api

import android.content.Context
import android.content.Intent
import android.view.View
import galdenia.mtel.loyalty.activity.SplashActivity

/** Restarts the app from the splash screen on a fresh task (error 5999). */
class AppRestartClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
