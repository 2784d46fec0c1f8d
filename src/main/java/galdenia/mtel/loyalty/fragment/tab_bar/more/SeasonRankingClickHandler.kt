/*
 * Handles a season-ranking tap. With no status loaded it does nothing. Before the season begins,
 * it shows a one-button full-screen dialog giving the start date. In any other state it opens
 * SeasonRankingActivity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DialogSingleButtonBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.SeasonRankingActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.model.membership_level.MyPageSeasonRunningStatus

class SeasonRankingClickHandler(private val fragment: MoreV2Fragment) : () -> Unit {

    override fun invoke() {
        // A null status returns early, so taps before the flow has a value are ignored.
        val status = fragment.viewModel.seasonRankingFlow.value ?: return
        if (status.getSeasonRunningStatus() == MyPageSeasonRunningStatus.NOT_BEGIN) {
            val date = status.getSeasonBeginDateString()
            // If the fragment has no context, no dialog is shown.
            fragment.context?.let { context ->
                val dialog = AlertDialog.Builder(context, R.style.FullScreenDialog).create()
                val binding = DialogSingleButtonBinding.inflate(fragment.layoutInflater)
                binding.tvTitle.text = fragment.getString(R.string.m_season_not_begin_title)
                binding.tvContent.text = fragment.getString(R.string.m_season_not_begin_content, date)
                // The confirm button only dismisses the dialog. The bound view is set on the
                // dialog before show is called.
                binding.btnConfirm.setOnSafeClick { dialog.dismiss() }
                dialog.setView(binding.root)
                dialog.show()
            }
        } else {
            fragment.startActivity(
                Intent(
                    fragment.activity,
                    SeasonRankingActivity::class.java
                )
            )
        }
    }

}
