/*
 * Loads the reference product image and the submitted image in parallel, each limited to 8000 ms,
 * and then fills the comparison dialog's views after both have finished. A download that yields
 * null or times out falls back to a fixed drawable. Whether the reference barcode is empty decides
 * which of two layouts shows: the correct-product row, or the error message. The loading view is
 * hidden only at the end, after both images are in place.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import app.databinding.CorrectProductBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.more.AppealComparisonDetail
import galdenia.mtel.loyalty.utils.ImageDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class AppealComparisonDetailLoader (
    private val fragment: CorrectProductInfoDialogFragment,
    private val binding: CorrectProductBinding,
    private val detail: AppealComparisonDetail
) {
    suspend fun load(scope: CoroutineScope) {
        // If the fragment is no longer attached there is no context, so nothing is loaded and the
        // loading view stays as it is.
        val ctx = fragment.context ?: return
        val appCtx = ctx.applicationContext ?: return

        // When there is no reference barcode, an empty URL is passed instead of the reference
        // image URL.
        val referenceImageDeferred = scope.async {
            withTimeoutOrNull(8000) {
                ImageDownloader.loadImageUrlToBitmap(
                    appCtx,
                    if (detail.referenceBarcode.isEmpty()) ""
                    else detail.referenceImageUrl
                )
            }
        }

        val userImageDeferred = scope.async {
            withTimeoutOrNull(8000) {
                ImageDownloader.loadImageUrlToBitmap(appCtx, detail.submittedImageUrl)
            }
        }

        // Both downloads are started before either is awaited, so they overlap and the total wait
        // stays near 8 s instead of 16 s.
        val correctImage = referenceImageDeferred.await()
        val userAnswerImage = userImageDeferred.await()

        // The view may have been destroyed while the images were loading
        if (fragment.binding == null) return

        // The binding passed to the constructor is used, so the null check on the fragment's
        // binding above is the only sign that these views are gone.
        binding.run {
            ivCorrectImage.let {
                if (correctImage != null)
                    it.setImageBitmap(correctImage)
                else
                    it.setImageResource(R.drawable.canned_food)
            }

            ivUserAnswerImage.let {
                if (userAnswerImage != null)
                    it.setImageBitmap(userAnswerImage)
                else
                    it.setImageResource(R.drawable.canned_food)
            }

            // With an empty barcode, the correct-product text and row are hidden and tvErrorMsg is
            // shown. With a non-empty barcode it is the other way round.
            tvCorrectProduct.visibility =
                if (detail.referenceBarcode.isEmpty()) View.GONE else View.VISIBLE
            llCorrectProduct.visibility =
                if (detail.referenceBarcode.isEmpty()) View.GONE else View.VISIBLE


            tvErrorMsg.visibility = if (detail.referenceBarcode.isEmpty()) View.VISIBLE else View.GONE

            loadingBinding.root.visibility = View.GONE
            llProductInfo.visibility = View.VISIBLE
        }
    }

}
