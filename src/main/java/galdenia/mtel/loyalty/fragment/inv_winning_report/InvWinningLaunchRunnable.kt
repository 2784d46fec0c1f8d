/*
 * Runs the pass-through fragment's runPassThroughAnimationEnd on the layout in a coroutine tied to
 * the fragment's view lifecycle.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class InvWinningLaunchRunnable(
    val layout: ConstraintLayout,
    val fragment: InvWinningReportPassThroughFragment
) : Runnable {
    override fun run() {
        // This check skips the work once the fragment is detached or its binding is gone, when
        // viewLifecycleOwner would throw.
        if (fragment.isAdded && fragment.binding != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.run { layout.runPassThroughAnimationEnd() }
            }
        }
    }
}
