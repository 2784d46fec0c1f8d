/*
 * Runs the same share flow as the final result page, but for the main report page. Winning is read
 * from the current result state, and the share layout comes from the fragment's bindingMain.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.InvWinningItemHolder

class MainResultShareHandler(private val fragment: InvWinningReportMainFragment, private val binding: InvWinningItemHolder) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        fragment.apply {
            // A null result state or a null transform result both fall to the non-winning branch,
            // since only an exact true matches.
            if (viewModel.resultState.value?.transform { it.reportInfo.isWinning } == true) {
                this@MainResultShareHandler.binding.layoutWinning.visibility = View.VISIBLE
                this@MainResultShareHandler.binding.layoutNoWinning.visibility = View.INVISIBLE
                BaseInvWinningReportFragment.showWinningReportDetail("開獎報告頁-有中獎-截圖並分享")
            } else {
                this@MainResultShareHandler.binding.layoutWinning.visibility = View.INVISIBLE
                this@MainResultShareHandler.binding.layoutNoWinning.visibility = View.VISIBLE
                BaseInvWinningReportFragment.showWinningReportDetail("開獎報告頁-無中獎-截圖並分享")
            }
            // Below Android Q (API 29) the storage write permission must already be granted;
            // without it, the permission is requested instead of saving.
            val hasPermission =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            if (hasPermission) {
                saveViewAsImage(bindingMain!!.clShareLayout)
            } else {
                requestStoragePermission()
            }
            viewModel.preparePictureForShare(BaseInvWinningReportFragment.viewToBitmap(bindingMain!!.clShareLayout))
        }
    }
}
