/*
 * Builds and shows a full-screen dialog for a campaign's report image when invoked with a
 * Campaign. It takes its context from the fragment on the adapter's click handler and inflates the
 * report layout into a ChainedDialog. It then looks up four required views in a fixed order. When
 * all are found, it loads the campaign file as a bitmap, wires the close and picture controls, and
 * sets a ReportImageDialogAction as the invoice callback. It then shows the dialog and stores it
 * on the fragment. If any view is absent, it throws instead of showing anything.
 */
package adapters

import android.graphics.BitmapFactory
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.MultiActionLambda
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreClickHandler
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.ReportImageDialogAction
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.niq_barcode.Campaign
import galdenia.mtel.loyalty.widgets.ZoomableImageView
import galdenia.mtel.loyalty.widgets.dialog.ChainedDialog

class CampaignReportDialogListener(private val adapter: CampaignCardAdapter) : Function1<Campaign, Unit> {
    override fun invoke(campaign: Campaign) {
        // The cast fails with ClassCastException unless the click handler's fragment is an
        // InvoiceListFragment.
        val fragment = adapter.onItemClickEvent.fragment as InvoiceListFragment
        val activity = fragment.context
        //Dialog
        val imagePath = campaign.file
        val chainedDialog = ChainedDialog(activity, true)
        chainedDialog.inflateLayout(R.layout.dialog_niq_report)
        chainedDialog.setDialogSize(
            CommonUtils.getScreenWidth(activity).toDouble(),
            CommonUtils.getScreenHeight(activity).toDouble(),
        )
        val contentView = chainedDialog.layoutView
        //Declarations
        var missingId = R.id.flNiqReport
        if (ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.flNiqReport) != null) {
            missingId = R.id.ivNiqReportClose
            val ivNiqReportClose = ViewBindings.findChildViewById<ImageView>(contentView, R.id.ivNiqReportClose)
            if (ivNiqReportClose != null) {
                missingId = R.id.ivNiqReportPic
                val ivNiqReportPic = ViewBindings.findChildViewById<TextView>(contentView, R.id.ivNiqReportPic)
                if (ivNiqReportPic != null) {
                    missingId = R.id.imgNiqReport
                    val imgNiqReport = ViewBindings.findChildViewById<ZoomableImageView>(contentView, R.id.imgNiqReport)
                    if (imgNiqReport != null) {
                        // the dialog layout's root must be a ConstraintLayout
                        contentView as ConstraintLayout

                        // A null or missing file leaves the image view empty, and any decode
                        // exception is caught and ignored, so the dialog still opens.
                        try {
                            if (imagePath != null && imagePath.exists()) {
                                imgNiqReport.setImageBitmap(BitmapFactory.decodeFile(imagePath.absolutePath))
                            }
                        } catch (ex: Exception) {
                            ex.message
                        }

                        ivNiqReportClose.setOnSafeClick(MultiActionLambda(chainedDialog, 2))

                        ivNiqReportPic.setOnSafeClick(MoreClickHandler(chainedDialog, 2))
                        //Action
                        chainedDialog.invoiceCallback = ReportImageDialogAction(fragment, campaign, chainedDialog)
                        chainedDialog.show()
                        fragment.niqReportDialog = chainedDialog
                        return
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }
}
