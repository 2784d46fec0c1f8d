package galdenia.mtel.loyalty.fragment.inv_winning_report

import com.google.android.material.imageview.ShapeableImageView
import app.databinding.FinalResultBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo

/**
 * Loads the final result's share image once the view has been measured, like
 * [InvWinningImageLayoutTask] does for the main report page.
 */
class ShareImageLoadRunnable(
    val image: ShapeableImageView,
    val fragment: InvWinningFinalResultFragment,
    val imageUrl: String,
    val reportInfo: InvoiceReportInfo,
    val binding: FinalResultBinding
) : Runnable {
    override fun run() {
        fragment.run {
            // The fallback follows reportInfo.isWinning; the width is the share area's measured
            // width when this runs.
            image.loadImage(
                requireContext(),
                imageUrl,
                "width",
                null,
                fallbackResId = viewModel.getWheelBackgroundRes(reportInfo.isWinning),
                width = this@ShareImageLoadRunnable.binding.clShareArea.measuredWidth
            )
        }
    }
}
