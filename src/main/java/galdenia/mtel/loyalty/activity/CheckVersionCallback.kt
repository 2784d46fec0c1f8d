/*
 * Handles the version-check result on the splash screen. When data is present, it stops the
 * analytics tracker, writes the web view domain, chat restore id, policy URL and FAQ domain to
 * preferences, and sets the Lottie render mode. It then hands the data to handleLaunchScreen and
 * saves the winning and losing Lottie JSON. When the result is null, it switches to offline mode,
 * cancels the e-invoice sync and navigates onward.
 */
package galdenia.mtel.loyalty.activity

import android.content.Context
import android.text.TextUtils
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData

class CheckVersionCallback(private val activity: SplashActivity, model: SplashViewModel) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val data = value as CheckVersionData?
        if (data != null) {
            // The tracker is cancelled on both paths, so it never outlives the version answer.
            activity.analyticsTracker?.cancel()
            try {
                val webViewDomain = data.webViewDomain
                // A blank domain leaves the previously stored one in place.
                if (!TextUtils.isEmpty(webViewDomain)) {
                    AppPrefs.getPrefs(activity.instance).edit().putString("WEBVIEW_DOMAIN", webViewDomain).apply()
                }
                // Unlike the domain, the restore id is written every time, whatever its value.
                AppPrefs.getPrefs(activity.instance).edit()
                    .putString("FRESH_RESTORE_ID", data.freshchatRestoredId).apply()
                val context = activity.instance
                val policyUrl = data.policyUrl
                // The policy URL goes to a separate preferences file named after the package, and
                // is skipped when there is no context.
                if (context != null) {
                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
                        .putString("policy_url", policyUrl).apply()
                }
                AppPrefs.setFaqDomain(activity.instance, data.faqUrl)
                val lottieBoostMode = data.lottieBoostMode
                // The server's boost mode is saved only if the user has not turned on their own
                // render switch, so a user choice is never overwritten.
                if (!CommonUtils.isUserLottieRenderSwitchEnabled(activity.instance)) {
                    CommonUtils.saveLottieRenderMode(activity.instance, lottieBoostMode)
                } else {
                    CommonUtils.getLottieRenderMode(activity.instance)
                }
                // The launch screen is handled before the Lottie JSON is saved.
                activity.handleLaunchScreen(data)
                SplashViewModel.saveLottieJsons(
                    activity.instance,
                    data.invoiceWinningLottie,
                    data.invoiceFailToWinLottie)
            } catch (e: Exception) {
                // An exception skips every later step, but preference writes already made remain.
                e.printStackTrace()
            }
        } else {
            activity.analyticsTracker?.cancel()
            // A null result is treated as no server connection.
            activity.setOfflineMode(true)
            (activity.applicationContext as InvoiceMonsterApplication).cancelEInvoiceSync()
            activity.navigateNext()
        }
    }
}
