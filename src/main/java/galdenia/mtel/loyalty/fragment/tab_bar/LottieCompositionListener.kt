package galdenia.mtel.loyalty.fragment.tab_bar

import com.airbnb.lottie.h0_2
import com.airbnb.lottie.h_2

class LottieCompositionListener(
    val fragment: NewHomeFragment
) : h0_2<h_2> {

    override fun a(composition: h_2) {
        fragment.lottieComposition = composition
        fragment.handler.apply {
            // Removing first means each new composition restarts the 1000 ms wait instead of
            // posting twice.
            removeCallbacks(fragment.compositionReadyRunnable)
            postDelayed(fragment.compositionReadyRunnable, 1000)
        }
    }

}
