/*
 * Handles a click in one of two ways chosen by kind. Kind 0 moves a SeasonRankingFragment's saved
 * season period back one step. Any other value closes a TreasureBoxDialog or switches it to its
 * summary views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel.SeasonRankingViewModel
import galdenia.mtel.loyalty.widgets.dialog.TreasureBoxDialog

/**
 * target is cast to the type that kind selects, so a mismatched pair throws ClassCastException on
 * click.
 */
internal class ClickActionListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as SeasonRankingFragment
                val viewModel: SeasonRankingViewModel = fragment.viewModel
                // The period's first three characters are the year and the rest is the month; if
                // nothing is saved, "11202" is used.
                val selectedSeasonPeriod = viewModel.savedStateHandle.getStateFlow("ARG_SEASON_PERIOD", "11202").value as String
                val selectedYear = selectedSeasonPeriod.slice(0..2).toInt()
                val selectedMonth = selectedSeasonPeriod.slice(3 until selectedSeasonPeriod.length).toInt()

                // Step back one season (two months), wrapping to December of the previous year
                val resultMonth = selectedMonth - 2
                val isPreviousYear = resultMonth == 0
                val resultYear = if (isPreviousYear) selectedYear - 1 else selectedYear
                val resultMonthFixed = if (isPreviousYear) 12 else resultMonth

                // For example, "11206" becomes "11204" and "11202" becomes "11112". The month is
                // padded to two digits, so the three-character year split still holds on the next
                // click.
                viewModel.savedStateHandle["ARG_SEASON_PERIOD"] = resultYear.toString() + "%02d".format(resultMonthFixed)
            }
            else -> {
                val dialog = target as TreasureBoxDialog
                val boxInfoViewModels = dialog.boxInfoList
                // A null list leaves the dialog unchanged.
                if (boxInfoViewModels != null) {
                    if (boxInfoViewModels.size == 1) {
                        dialog.dismiss()
                    } else {
                        dialog.initSummaryViews()
                    }
                }
            }
        }
    }
}
