/*
 * Records an onboarding dismissal in preferences named after the package. Choosing not to show
 * again sets the dismiss count to 3; otherwise the count goes up by one. Nothing is stored when
 * the fragment has no context.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class OnboardingDismissListener(private val fragment: ExploreMainFragment) : FragmentResultListener {
  override fun onFragmentResult(
    requestKey: String,
    bundle: Bundle
  ) {
    val doNotShowAgain = bundle.getBoolean("RESULT_KEY_DO_NOT_SHOW_AGAIN")
    fragment.context?.apply {
      if (doNotShowAgain) {
        getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
          .putInt("EXPLORE_ON_BOARDING_DISMISS_COUNT", 3).apply()
      } else {
        getSharedPreferences(packageName, Context.MODE_PRIVATE)
          .getInt("EXPLORE_ON_BOARDING_DISMISS_COUNT", 0).let {
            val count = it + 1
            getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
              .putInt("EXPLORE_ON_BOARDING_DISMISS_COUNT", count).apply()
          }
      }
    }
  }
}
