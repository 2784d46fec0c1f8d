/*
 * Click handler whose action depends on mode. Mode 0 closes the profile-completion card on the
 * More page and counts those closes in shared preferences. Every other mode treats the two
 * arguments as a message and its adapter, and sends the message's call to action to the adapter's
 * listener. Because first and second are untyped and cast per mode, callers must pass a
 * MoreV2Fragment and a MoreMemberBinding for 0, or a Messages and a MessageAdapter otherwise.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Context
import android.view.View
import adapters.MessageAdapter
import app.databinding.MoreMemberBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.more.session.ProfileCompletionPage
import galdenia.mtel.loyalty.model.message_center.Messages
import galdenia.mtel.loyalty.model.page_no.convertToFcmDestination

class MoreMultiActionHandler(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                val fragment = first as MoreV2Fragment
                val root = (second as MoreMemberBinding).root
                val page = ProfileCompletionPage.MORE_V2
                fragment.viewModel.profileCompletionSession.entries.add(page)
                root.visibility = View.GONE
                // The counter starts at 0 and increments on each close, so a stored 2 becomes 3.
                // Both calls use the preferences file named after the package.
                fragment.context?.let { context ->
                    val key = "profile_page_completion_close_in_more_page"
                    val count = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                        .getInt(key, 0).inc()
                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                        .edit().putInt(key, count).apply()
                }
            }
            else -> {
                run messageHandler@{
                    val message = first as Messages
                    val listener = (second as MessageAdapter).listener
                    val actTransfer = message.content.transfer
                    // A message without transfer data reports an invalid action and returns before
                    // any conversion.
                    if (actTransfer == null) {
                        listener?.onInvalidAction()
                        return@messageHandler
                    }
                    val fcm = actTransfer.convertToFcmDestination()
                    // For solutionType 2, the CTA is logged without an item and the transfer URL
                    // is opened. For 1, the CTA is logged with the item found by page code and the
                    // app navigates in-app. For -1, a retry is requested, and any other value is
                    // an invalid action.
                    when (message.content.solutionType) {
                        2 -> {
                            listener?.onCtaClick(
                                message.messageId,
                                message.contentType,
                                null
                            )
                            listener?.onLinkClick(actTransfer.url)
                        }
                        1 -> {
                            listener?.onCtaClick(
                                message.messageId,
                                message.contentType,
                                SelectContentLogger.findItemByCode(fcm.page_no)
                            )
                            // Page E02 gets an extra onSpecialPage call and then still continues
                            // to the normal destination click.
                            if (fcm.page_no == "E02")
                                listener?.onSpecialPage(fcm.act_id, message.messageId)
                            // The destination is tagged with the message id and the message_center
                            // source before it goes to the listener.
                            fcm.sourceId = message.messageId.toString()
                            fcm.sourceType = "message_center"
                            listener?.onDestinationClick(fcm)
                        }
                        -1 -> listener?.onRetry()
                        else -> listener?.onInvalidAction()
                    }
                }
            }
        }
    }

}
