/*
 * Flips the overlay between gone and visible on each invoke; needs the fragment's binding present,
 * else the !! throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import android.view.View
import androidx.core.view.isVisible

class ToggleVisibilityAction(private val fragment: BookContentFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.run {
            overlay.visibility = if (overlay.isVisible) View.GONE else View.VISIBLE
        }
    }

}
