/*
 * Toggles the fragment's loading view from a Boolean, setting visibility and calling show or hide
 * together; fragment.binding must already be inflated.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.view.View

class LoadingVisibilityObserver(private val fragment: MyEcCardActivatedFragment) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.avLoading.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) show() else hide()
        }
    }
}
