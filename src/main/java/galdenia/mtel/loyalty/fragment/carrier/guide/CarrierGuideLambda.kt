/*
 * Acts as one function object whose behaviour depends on kind. With 0 it passes a carrier-guide
 * item list to a CarrierGuideStep2Fragment, with 1 it handles a tap on a NewHomeFragment by
 * starting a circular reveal of its overlay, and with any other value it places a Placeable at the
 * origin. Each branch casts receiver and p1 to the types it expects, so kind and receiver must
 * match or the cast throws.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.os.SystemClock
import android.view.View
import android.view.ViewAnimationUtils
import androidx.compose.ui.layout.Placeable
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.GiftBoxAnimationListener
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem
import interpolator.RevealInterpolator

// One callback class shared by several call sites; `kind` selects which one runs.
class CarrierGuideLambda(val receiver: Any, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
    return when (kind) {
      0 -> {
        val fragment = receiver as CarrierGuideStep2Fragment
        val list = p1 as List<CarrierGuideItem>
        fragment.updateOddsBoost(list)

        // Only the ids of selected items are kept, in list order; for items a, b, c with only b
        // selected, the value becomes [b].
        fragment.viewModel.membershipSelections.value =
          list.filter { it.isSelected }.map { it.id }
        Unit
      }

      1 -> {

        val fragment = receiver as NewHomeFragment
        p1 as View
        val binding = fragment.binding
        // With no pending boxes the tap does nothing, not even setting the flag below.
        if (fragment.pendingBoxes.isEmpty()) return Unit

        fragment.hostActivity?.let { it.getSharedPreferences(it.packageName, 0).edit().putBoolean("chest_teach", true).apply() }
        fragment.setChestVisible(false)

        // Ignore taps that come within a second of the last reveal
        if (SystemClock.elapsedRealtime() - fragment.lastRevealTime < 1000L) return Unit
        // The timestamp is refreshed only when a reveal is about to start, so the one-second
        // window counts from the last accepted tap.
        fragment.lastRevealTime = SystemClock.elapsedRealtime()

        val revealX = 56.dpToPx()
        val revealY = CommonUtils.getScreenHeight(fragment.hostActivity) - 143.dpToPx()

        // The circle grows from radius 0 to the fragment's revealRadius over 400 ms around the
        // point computed above, and the listener is given the binding and fragment.
        val circularReveal = ViewAnimationUtils.createCircularReveal(
          binding.overlayLayout, revealX, revealY, 0f, fragment.revealRadius
        ).apply {
          binding.overlayLayout.setBackgroundColor(
            ContextCompat.getColor(fragment.hostActivity, R.color.black_61)
          )
          duration = 400L
          interpolator = RevealInterpolator()
          addListener(
            GiftBoxAnimationListener(
              binding,
              fragment
            )
          )
        }
        circularReveal.start()
      }

      else -> {
        val placeable = receiver as Placeable

        with(p1 as Placeable.PlacementScope) { placeable.place(0, 0) }
        Unit
      }
    }
  }
}
