/*
 * Acts as a click listener whose behaviour depends on callbackType, and casts the fragment to
 * match. Type 0 starts carrier registration from the onboarding page and sends the card-number
 * result to MainNavCallback. Type 1 resets and refreshes the home screen. Any other value reloads
 * the message center channels.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.home.MessageCenterChannelListFragment
import galdenia.mtel.loyalty.method.api.AppPrefs

class MainFragmentClickHandler(
    private val fragment: Fragment,
    private val callbackType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (callbackType) {
            0 -> {
                val carrierFragment = fragment as CarrierApplyMainFragment
                AppPrefs.setCarrierApplyClicked(carrierFragment.requireContext())
                SelectContentLogger.logSelectContent("Onboarding-綁載具頁", "點擊了解好處並註冊")
                carrierFragment.viewModel.getMemberCarrierCardNo(
                    carrierFragment.requireContext(),
                    MainNavCallback(carrierFragment)
                )
            }
            1 -> {
                val mainFragment = fragment as NewHomeFragment
                // The pending hide runnable is removed and the top animation is cancelled first,
                // so a delayed hide cannot run after the reset.
                mainFragment.animationHandler.removeCallbacks(mainFragment.hideRunnable)
                mainFragment.binding.topAnimationView.cancelAnimation()
                // The home state is reset before data is refreshed, then the next queued dialog is
                // shown and the scroll is reset.
                mainFragment.apply {
                    resetHomeState()
                    refreshHomeData()
                    showNextDialog()
                    resetScroll()
                }
            }
            else -> {
                val messageFragment = fragment as MessageCenterChannelListFragment
                // The channels are reloaded with true passed to refreshChannels.
                messageFragment.refreshChannels(true)
            }
        }
    }
}
