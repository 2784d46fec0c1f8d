/*
 * Handles two kinds of callbacks. Kind 0 pushes an Exception into the view model's errorFlow, the
 * same way ErrorEmitFunction does. Any other kind opens a fixed web address with an ACTION_VIEW
 * intent, started from the context of the target TextView.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.MutableSharedFlow

class LinkClickFunction(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as InvWinningReportViewModel).let { viewModel ->
                    p1.let { cause ->
                        (cause as Exception).apply {
                        (viewModel.errorFlow as MutableSharedFlow<in Exception>).tryEmit(this)
                    }}
                }
            }
            else -> {
                // The click argument is only checked to be a View; its value is not used.
                p1 as View
                (target as TextView).context?.run {
                    // startActivity throws ActivityNotFoundException if no installed app can
                    // handle the view intent.
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main")))
                }
            }
        }
    }
}
