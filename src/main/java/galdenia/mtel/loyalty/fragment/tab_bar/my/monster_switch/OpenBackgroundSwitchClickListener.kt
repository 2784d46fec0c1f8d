/*
 * Moves from the monster switch screen to the background switch screen. It first sets the stage
 * list's selected position from the view model, then slides the root out to the left. Last, it
 * replaces fragmentContainerView with a new BackgroundSwitchFragment, using fade animations.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.slideOutToLeft

class OpenBackgroundSwitchClickListener(
    private val outer: MonsterSwitchFragment,
    private val root: ConstraintLayout,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // indexOfFirst gives -1 when no stage is selected, and that -1 is still assigned. If the
        // monster info is null, the assignment is skipped.
        outer.monsterViewModel.monsterInfoValue?.stages?.indexOfFirst {
            it.isSelected
        }?.let { selected ->
            outer.listAdapter?.selectedPosition = selected
        }

        root.slideOutToLeft()
        outer.activity?.supportFragmentManager?.beginTransaction()?.apply {
            // The zeros mean no animation when this transaction is popped.
            setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                0,
                0,
            )
            replace(R.id.fragmentContainerView, BackgroundSwitchFragment())
            commit()
        }
    }
}
