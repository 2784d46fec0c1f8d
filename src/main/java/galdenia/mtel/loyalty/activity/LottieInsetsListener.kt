/*
 * Reads the bottom navigation-bar inset and, while the intro activity is not yet handled, posts an
 * IntroButtonOffsetRunnable with that value to the root view.
 */
package galdenia.mtel.loyalty.activity

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class LottieInsetsListener(
    private val activity: LottieAppIntroActivity, private val rootView: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        if (!activity.handled) {
            // Each inset dispatch before handled becomes true posts another runnable, which runs
            // after the current frame's work.
            rootView.post(IntroButtonOffsetRunnable(activity, bottomInsets))
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
