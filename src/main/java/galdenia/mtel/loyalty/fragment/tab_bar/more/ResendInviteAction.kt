/*
 * Submits an entered invite code. In offline mode it stores the request on the shared offline
 * resend info and persists it. Otherwise it sends the request through the fragment's view model.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.ResendInviteCodeRequest
import galdenia.mtel.loyalty.widgets.dialog.UpperCaseInputDialog
import android.content.Context

class ResendInviteAction(
    private val context: Context,
    private val dialog: UpperCaseInputDialog, private val fragment: MoreV2Fragment
) : (String) -> Unit {
    override fun invoke(code: String) {
        if (AppPrefs.isOfflineMode(context)) {
            val offlineResendApiUtil = OfflineResendApiUtil.requireInstance()
            // If resendInfo is null the assignment is skipped, but persist still runs.
            OfflineResendApiUtil.resendInfo?.resendFillUpMonsterSlaveInviteCode = (
                ResendInviteCodeRequest(
                    code
                )
            )
            offlineResendApiUtil.persist()
            // Only the offline branch dismisses the dialog here; the online branch leaves it open.
            dialog.dismiss()
        } else {
            fragment.viewModel.fillUpMonsterSlaveInviteCode(
                ResendInviteCodeRequest(
                    code
                )
            )
        }
    }
}
