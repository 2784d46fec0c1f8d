/*
 * Serves as a callback for two screens, picked by kind. Kind 0 forwards to the home fragment's
 * shortcut click and ignores its argument. Any other kind reports the outcome of a manual invoice
 * entry and then resets the entry inputs. A null result does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.fragment.tab_bar.home.TraditionManualFragment
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog

class ManualInputResultHandler(private val fragment: Fragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (fragment as NewHomeFragment).onShortcutClick()
            }
            else -> {
                val fragment = fragment as TraditionManualFragment
                (value as InvoiceManualInputInfo?)?.let {
                    // isWinning has three states: true opens the winning list dialog, false shows
                    // a toast chosen by status, and null falls back to the fragment's winning
                    // dialog.
                    if (it.isWinning == true) { // 已中奬
                        WinningDialog(fragment.ctx, it.winningList).show()
                    } else if (it.isWinning == false) { // 未中奬
                        // A status other than these three shows no toast, but the inputs are still
                        // reset below.
                        when (it.status) {
                            "warning" -> fragment.ctx.showCheckToast(it.isWinningMsg, null, "", 1)
                            "success" -> fragment.ctx.showCheckToast(it.isWinningMsg)
                            "default" -> fragment.ctx.showCheckToast(it.isWinningMsg, null, "", 1)
                        }
                    } else { // 未得知中奬
                        fragment.showWinningDialog()
                    }
                    fragment.resetInputs()
                }
            }
        }
    }
}
