/*
 * Result callback whose kind selects the owner and the action. Kind 0 dismisses the AlertDialog
 * argument and then emits Unit on the scan step's noBarcodeEvents. Kind 1 opens the carrier guide
 * on PhoneBarcode3Fragment, and kind 2 passes an OpenBookEventInfo to
 * StoryBookAdapter.onItemClick. Any other kind toggles the loading view of
 * CorrectProductInfoDialogFragment.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.app.AlertDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories.StoryBookAdapter
import galdenia.mtel.loyalty.model.monster_day.OpenBookEventInfo
import galdenia.mtel.loyalty.widgets.dialog.CorrectProductInfoDialogFragment

class ResultHandler(private val owner: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val fragment = owner as NIQScanStepFragment; val dialog = p1 as AlertDialog
                // The dialog is dismissed before the event is emitted.
                dialog.dismiss()
                fragment.viewModel.noBarcodeEvents.tryEmit(
                    Unit
                )
            }
            1 -> { val fragment = owner as PhoneBarcode3Fragment; fragment.openCarrierGuide()
            }
            2 -> { val adapter = owner as StoryBookAdapter; val item = p1 as OpenBookEventInfo
                adapter.onItemClick(item)
            }
            else -> { val fragment = owner as CorrectProductInfoDialogFragment; val isShowing = p1 as Boolean
                // 0 and 8 are View.VISIBLE and View.GONE. binding!! throws once the binding is
                // null.
                fragment.binding!!.loadingBinding.root.setVisibility(if (isShowing) 0 else 8)
            }
        }
        return Unit
    }
}
