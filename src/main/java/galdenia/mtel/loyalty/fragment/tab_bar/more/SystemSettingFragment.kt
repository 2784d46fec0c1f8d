/*
 * Shows system setting switches for voice, vibration, animation and background music. Each switch
 * is wired to its listener, then set from stored state. Voice, vibrate and BGM come from AppPrefs
 * and default to true; animation comes from CommonUtils. The fragment observes the activity-scoped
 * view model, sending animation-enabled updates to a featured toggle handler and errors to an
 * exception handler, both tied to the view lifecycle.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import base.BaseFragment
import app.databinding.SystemSettingBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured.FeaturedToggleHandler
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils

class SystemSettingFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so fragments of the same activity share one instance and its
     * LiveData.
     */
    internal val viewModel: SystemSettingViewModel by activityViewModels()
    private lateinit var binding: SystemSettingBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.system_setting, container, false)
        // Assigned here so onViewCreated can use it; reading the lateinit binding before this
        // point throws.
        binding = SystemSettingBinding.bind(view)
        return view
    }

    override fun onSetup() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is no longer added, it returns early, leaving the switches unwired and
        // unobserved.
        if (!isAdded) return

        // Listeners are attached before isChecked is set, so restoring a stored value that differs
        // from the switch's current state triggers that switch's listener.
        binding.swVoice.setOnCheckedChangeListener(VoiceSwitchListener(this))
        binding.swVibrate.setOnCheckedChangeListener(VibrateSwitchListener(this))
        binding.swAnimation.setOnCheckedChangeListener(AnimationSwitchListener(this))
        binding.swBgm.setOnCheckedChangeListener(BgmSwitchListener(this))

        binding.swVoice.isChecked = AppPrefs.getPrefs(hostActivity)
                .getBoolean("sw_voice_on", true)
        binding.swVibrate.isChecked = AppPrefs.getPrefs(hostActivity)
                .getBoolean("sw_vibrate_on", true)
        binding.swAnimation.isChecked = CommonUtils.isAnimationEnabled(hostActivity)
        binding.swBgm.isChecked = AppPrefs.getPrefs(hostActivity)
                .getBoolean("sw_bgm", true)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, even if the
        // fragment itself lives on.
        with(viewModel) {
            animationEnabledData.observe(
                    viewLifecycleOwner,
                    Observer(FeaturedToggleHandler(1, this@SystemSettingFragment))
            )
            errors.observe(
                    viewLifecycleOwner,
                    Observer(ExceptionHandler(this@SystemSettingFragment, viewModel))
            )
        }
    }
}
