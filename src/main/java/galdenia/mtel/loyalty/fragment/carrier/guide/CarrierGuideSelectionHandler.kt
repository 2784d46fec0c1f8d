/*
 * Dispatches one callback to one of three screens: the caseIndex fixed at construction picks the
 * branch, and both owner and argument are cast to that branch's types, so a mismatched pair throws
 * ClassCastException on the first call. Case 0 reacts to a new payment item list, case 1 collapses
 * the home shortcuts on a click, and any other index hands a Boolean to the owner's B and returns
 * whether B was present.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import androidx.compose.foundation.text.modifiers.b_2
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem

/** Callback shared by several screens; [caseIndex] selects the branch that runs for [owner]. */
class CarrierGuideSelectionHandler(@JvmField val owner: Any, @JvmField val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        when (caseIndex) {
            0 -> {
                val owner = owner as CarrierGuideStep1Fragment
                @Suppress("UNCHECKED_CAST")
                val arg0 = arg0 as List<CarrierGuideItem>
                // binding!! throws if the fragment's view binding has already been cleared.
                val tvNext: View = owner.binding!!.tvNext
                // The Next button shows while at least one item is selected; an empty list or no
                // selection hides it.
                tvNext.setVisibility(if (arg0.any { it.isSelected }) View.VISIBLE else View.GONE)
                owner.updateOddsBoostText(arg0)
                val viewModel = owner.viewModel
                // Only ids of selected items are stored, in list order; for example items 1, 2, 3
                // with 1 and 3 selected store [1, 3].
                val selectedIds = arg0.filter { it.isSelected }.map { it.id }
                viewModel.paymentSelections.value = selectedIds
                return Unit
            }
            1 -> {
                val owner = owner as NewHomeFragment
                val arg0 = arg0 as View
                owner.setShortcutsExpanded(false)
                return Unit
            }
            else -> {
                val owner = owner as b_2
                val arg0 = arg0 as Boolean
                val substitution = owner.B
                val handled: Boolean
                if (substitution == null) {
                    // Without a B nothing is assigned or called and false is returned; otherwise
                    // the value is stored and true is returned.
                    handled = false
                } else {
                    substitution?.c = arg0
                    androidx.compose.ui.node.f_2.f(owner).S()
                    androidx.compose.ui.node.f_2.f(owner).Q()
                    androidx.compose.ui.node.n_2.a(owner)
                    handled = true
                }
                return handled
            }
        }
    }
}
