/*
 * Switches the card detail screen between a shimmering loading skeleton and the real content for
 * each loading flag the view model emits, so exactly one of the two is shown at a time.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import android.view.View

class LoadingStateObserver(private val fragment: NftCardDetailFragment): (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        with(fragment.binding) {
            if (loading) {
                motionLayout.visibility = View.GONE
                sflLoadingLayout.apply {
                    startShimmer()
                    visibility = View.VISIBLE
                }
            } else {
                motionLayout.visibility = View.VISIBLE
                sflLoadingLayout.apply {
                    // Stopping the shimmer before hiding it halts its animation.
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
    }
}
