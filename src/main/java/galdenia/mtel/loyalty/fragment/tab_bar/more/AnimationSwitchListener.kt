/*
 * Saves the animation switch under sw_animation in app preferences. It also compares the new state
 * with what CommonUtils reports for the host activity and, only when the two differ, launches a
 * repository log call in the view model's scope.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import kotlinx.coroutines.launch

class AnimationSwitchListener(private val fragment: SystemSettingFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, enabled: Boolean) {
        // The log call runs only on a mismatch, but the preference write below happens either way.
        val enabled1 = CommonUtils.isAnimationEnabled(fragment.hostActivity)
        if (enabled != enabled1) {
            with(fragment.viewModel) {
                val context = fragment.hostActivity
                viewModelScope.launch(exceptionHandler) { repository.logAnimationSwitch(context) }
            }
        }
        AppPrefs.getPrefs(fragment.hostActivity).edit().putBoolean("sw_animation", enabled).apply()
    }

}
