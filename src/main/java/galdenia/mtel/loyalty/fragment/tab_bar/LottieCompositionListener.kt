/*
 * Stores a loaded Lottie composition on the fragment and posts compositionReadyRunnable one second
 * later, removing any pending post first so repeated results run it only once.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieComposition

class LottieCompositionListener(
    val fragment: NewHomeFragment
) : LottieListener<LottieComposition> {

    override fun onResult(composition: LottieComposition) {
        fragment.lottieComposition = composition
        fragment.animationHandler.apply {
            removeCallbacks(fragment.compositionReadyRunnable)
            postDelayed(fragment.compositionReadyRunnable, 1000)
        }
    }

}
