/*
 * Shows or hides the fragment's shimmer loading layout, starting the shimmer when it is shown and
 * stopping it when it is hidden.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.view.View

internal class ShimmerLoadingToggle(private val fragment: MyBadgeGalleryFragment) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        // Throws NullPointerException if the fragment's binding is null.
        with (fragment.binding!!) {
            if (show) {
                sflLoadingLayout.visibility  = View.VISIBLE
                sflLoadingLayout.startShimmer()
            } else {
                sflLoadingLayout.visibility  = View.GONE
                sflLoadingLayout.stopShimmer()
            }
        }
    }
}
