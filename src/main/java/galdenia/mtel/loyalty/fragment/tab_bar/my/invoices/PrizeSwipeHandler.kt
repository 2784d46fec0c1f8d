/*
 * Responds to a processed signal from the view model: shows a check toast with the swipe-finished
 * text, clears mutableBooleanLiveData, and swipes niqAdapter's top card to the left without the
 * shake effect.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import com.yuyakaido.android.cardstackview.Direction
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast

 internal class PrizeSwipeHandler(
    private val fragment:InvoiceListFragment,
    private val viewModel: InvoiceListViewModel): (Boolean?) ->Unit {


    override fun invoke(isProcessed: Boolean?) {
      // Any non-null value, false included, triggers this; null is the cleared state and does
      // nothing.
      isProcessed?.let {
                    fragment.mContext.showCheckToast(
                        message = fragment.mContext.getString(R.string.invoice_swipe_finish_text),
                        iconRes = R.drawable.bonus_point_check_icon
                    )
                    // Clearing before the swipe keeps a re-delivered value from repeating the
                    // toast and swipe.
                    viewModel.mutableBooleanLiveData.value = null
                       fragment.niqAdapter.swipeTopCard(
                            context = fragment.requireContext(),
                            direction = Direction.Left,
                            skipShakeEffect = true
                        )
                }
    }
}
