/*
 * Callback with two branches. Branch 0 stores a splash terms result in preferences only when its
 * HTML is non-empty and detected as HTML, then logs the stored id. Any other branch writes the
 * value into a Compose MutableState as a badge detail.
 */
package galdenia.mtel.loyalty.activity

import androidx.compose.runtime.MutableState
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.membership_level.AchievementBadgeDetail
import galdenia.mtel.loyalty.model.policy.TermsInfo

class TermsOrBadgeCallback(private val target: Any, private val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val splash = target as SplashActivity
                val termsInfo = value as TermsInfo?
                if (termsInfo != null) {
                    val html = termsInfo.termHtml
                    // Both checks must pass; plain text or an empty body leaves any previously
                    // stored terms untouched.
                    if (!html.isNullOrEmpty() && CommonUtils.containsHtml(termsInfo.termHtml)) {
                        AppPrefs.setTermsInfo(splash.instance, termsInfo)
                        // The id is read back from preferences, so the log shows what was actually
                        // stored.
                        splash.instance.logMessage("已記下條款，id為: ${AppPrefs.getTermsInfo(splash.instance)?.termsOfServiceId}")
                    }
                }
            }

            else -> (target as MutableState<AchievementBadgeDetail?>).value = value as AchievementBadgeDetail
        }
    }
}
