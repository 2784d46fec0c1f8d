/*
 * Handles a toggle for one of two fragments picked by kind: 0 resets paging and reloads the
 * featured list, and any other value logs a debug message on the settings fragment when enabled.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.fragment.tab_bar.more.SystemSettingFragment

internal class FeaturedToggleHandler(
    private val kind: Int,
    private val fragment: Fragment
) : (Any?) -> Unit {
    override fun invoke(isEnabled: Any?) {
        when (kind) {
            0 -> {
                val f = fragment as ExploreFeaturedFragment
                // The endless scroll counters are reset before refresh so paging starts again from
                // the first page rather than from the old totals.
                f.scrollListener.currentPage = 0
                f.scrollListener.previousTotal = 0
                f.scrollListener.loading = false
                f.viewModel.refresh()
            }
            else -> {
                val f = fragment as SystemSettingFragment
                // For a nonzero kind, isEnabled must be a non-null Boolean, or this cast throws.
                if (isEnabled as Boolean)
                    f.context.logMessage("debugToast: log動畫開關成功")
            }
        }
    }
}
