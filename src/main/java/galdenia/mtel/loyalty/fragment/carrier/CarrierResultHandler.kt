/*
 * Acts as a callback whose behaviour depends on callbackType. Type 0 handles the carrier
 * card-number lookup for CarrierApplyMainFragment. Any other value handles a channel tap in the
 * message center list. The fragment must match the type, or the cast throws.
 */
package galdenia.mtel.loyalty.fragment.carrier

import androidx.fragment.app.Fragment
import app.invoice.CarrierLoginEvent
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.home.MessageCenterChannelListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel.MessageCenterViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus

class CarrierResultHandler(
    private val fragment: Fragment,
    private val callbackType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(callbackType) {
            0 -> {
                val carrierFragment = fragment as CarrierApplyMainFragment
                // The pair holds the barcode and a fallback action. A null result does nothing.
                val result = p1 as Pair<String, Function0<Unit>>?
                result?.let {
                    val barcode = it.component1()
                    val fallback = it.component2()
                    // A non-empty barcode is saved, a CarrierLoginEvent is posted, and a success
                    // dialog is shown. An empty barcode runs the fallback instead.
                    if (barcode.length > 0) {
                        AppPrefs.setPhoneBarcode(carrierFragment.requireContext(), barcode)
                        EventBus.getDefault().post(CarrierLoginEvent())
                        carrierFragment.context?.let { context ->
                            val dialog = ConfirmDialog(context, 0.9)
                            dialog.setTitle(context.getString(R.string.carrier_apply_success_title))
                            dialog.setContent(context.getString(R.string.carrier_apply_success_content))
                            // The dialog is non-interactive, and its OK button continues through
                            // CarrierActionCallback with action 0.
                            dialog.interactive = false
                            dialog.setOkButton(context.getString(R.string.got_it), CarrierActionCallback(carrierFragment, 0))
                            dialog.show()
                        }
                    } else {
                        fallback.invoke()
                    }
                }
            }
            else -> {
                val channelFragment = fragment as MessageCenterChannelListFragment
                val channel = p1 as MessageChannelItem
                // For example, an unreadCount of 3 gives true and an unreadCount of 0 gives false.
                // This flag is passed first to logEvent along with the channel id.
                val hasUnread = channel.unreadCount > 0
                channelFragment.viewModel.logEvent(hasUnread, null, "進入有未讀頻道", hashMapOf("channel_id" to channel.channelId.toString()))
                channelFragment.onChannelSelected(channel)
            }
        }
    }
}
