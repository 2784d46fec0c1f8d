/*
 * Loads the report image into a ShapeableImageView using the main fragment's context. The request
 * is sized by the holder's image container width. If loading fails, it falls back to the wheel
 * background that the view model picks from the report's winning flag.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import com.google.android.material.imageview.ShapeableImageView
import app.databinding.InvWinningItemHolder
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo

class InvWinningImageLayoutTask(
    val image: ShapeableImageView,
    val fragment: InvWinningReportMainFragment,
    val imageUrl: String,
    val reportInfo: InvoiceReportInfo,
    val holder: InvWinningItemHolder
) : Runnable {
    override fun run() {
        fragment.run {
            // measuredWidth is read at run time, so it is zero if the container has not been
            // measured when this runs.
            image.loadImage(
                requireContext(),
                imageUrl,
                "width",
                null,
                fallbackResId = viewModel.getWheelBackgroundRes(reportInfo.isWinning),
                width = holder.imageContainer.measuredWidth
            )
        }
    }
}
