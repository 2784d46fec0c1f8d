/*
 * Click callback that logs an exit event on the hosting CarrierGuideActivity, when the host is
 * one, then finishes whatever activity hosts the fragment.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import galdenia.mtel.loyalty.activity.CarrierGuideActivity

/**
 * Handles clicks for the exit guide button.
 */
class CarrierGuideIntroExitListener(private val fragment: CarrierGuideIntroFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        (fragment.activity as? CarrierGuideActivity)?.trackEvent("離開歸戶引導")
        fragment.activity?.finish()
    }
}
