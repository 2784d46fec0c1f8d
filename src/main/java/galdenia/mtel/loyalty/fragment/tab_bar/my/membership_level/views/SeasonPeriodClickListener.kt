/*
 * Handles a click on the season ranking screen. It reads the period string from the fragment's
 * view model's SavedStateHandle, advances it, and writes it back under the same key, so whatever
 * collects that key sees the new period.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.view.View

// moves the stored season period (year + two-digit month) forward by two months
class SeasonPeriodClickListener(
    val fragment: SeasonRankingFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment.viewModel) {
            val period = savedStateHandle.getStateFlow("ARG_SEASON_PERIOD", "11202").value as String
            // The first three characters are the year and the rest are the month. For example,
            // "11208" gives year 112 and month 8 + 2 = 10, which is written back as "11210".
            var tempYear = period.slice(0..2).toInt()
            var tempMonth = period.slice(3..<period.length).toInt() + 2
            if (tempMonth > 12) {
                tempYear += 1
                tempMonth = 2
            }
            savedStateHandle["ARG_SEASON_PERIOD"] = "$tempYear${String.format("%02d", tempMonth)}"
        }
    }
}
