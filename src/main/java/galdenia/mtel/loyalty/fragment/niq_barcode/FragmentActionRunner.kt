/*
 * Runs one of four no-argument actions picked by kind, casting target to the type that kind
 * expects, so a mismatched target throws ClassCastException. Kind 0 dismisses a confirm dialog, 1
 * starts a VIEW intent for a fixed web address from the more page, 2 returns the NavController of
 * the host nested in a tutorial dialog, and any other kind returns a pixel size.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import app.explore.ui.SwipeHintViewHolder

/** 無參動作，依 [kind] 分派。 */
class FragmentActionRunner(val target: Any, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as ConfirmDialog).dismiss()
                return Unit
            }
            1 -> {
                val frag = target as MoreV2Fragment
                frag.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main")
                    )
                )
                return Unit
            }
            2 -> {
                val frag = target as InvoiceWinningTutorialDialog
                val navHost = frag.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                return navHost.navController
            }
            else -> {
                val holder = target as SwipeHintViewHolder
                val density = holder.binding.root.getResources().getDisplayMetrics().density
                // The value is 120 dp scaled by screen density and truncated, e.g. density 2.625
                // gives 315.
                return (120 * density).toInt()
            }
        }
    }
}
