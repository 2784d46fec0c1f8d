package galdenia.mtel.loyalty.widgets.dialog

import android.widget.TextView

/**
 * The "提出申訴" link under the comparison: asks for the record's appeal status, whose result
 * (AppealStateCollector) either opens the reason sheet or says an appeal was already made.
 */
class AppealLinkClickHandler(
    private val linkView: TextView,
    private val fragment: CorrectProductInfoDialogFragment
) : () -> Unit {
    override fun invoke() {
        if (!linkView.isAttachedToWindow) return
        fragment.viewModel.getAppealStatus(fragment.recordId)
    }
}
