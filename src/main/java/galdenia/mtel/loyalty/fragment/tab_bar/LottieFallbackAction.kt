/*
 * Hides the given image and puts the home screen into an offline state: the activity overlay gets
 * a refresh click listener, the top animation plays with failure and animator listeners attached,
 * and an offline status message is shown.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import android.widget.ImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity

class LottieFallbackAction(
    val imageView: ImageView,
    val fragment: NewHomeFragment
) : () -> Unit {

    override fun invoke() {
        imageView.visibility = View.GONE

        (fragment.mainActivity as? MainActivity)?.setOverlayClickListener(
            true,
            HomeRefreshClickListener(fragment)
        )

        // The overlay listener above is set only when mainActivity is a MainActivity; this
        // animation setup runs either way.
        fragment.binding.topAnimationView.apply {
            setFailureListener(UpdateStatusOnError(fragment))
            addAnimatorListener(HomeAnimationRefreshListener(fragment))
            playAnimation()
        }

        fragment.showStatusMessage(fragment.getString(R.string.offline))
    }

}
