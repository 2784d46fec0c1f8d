package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.view.ViewGroup
import app.popup.BarcodeAnalyzerResult
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.databinding.PopupWhiteDialogBarcodeSelectionBinding
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQScanResultHandler
import galdenia.mtel.loyalty.fragment.niq_barcode.ScanStepCleanupAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.insertDashes
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils

/**
 * Offers two decoded barcodes, manual entry or rescan; every button dismisses the dialog before
 * doing anything else.
 */
class BarcodeSelectionDialog(
    context: Context,
    val barcodeResult1: BarcodeAnalyzerResult,
    val barcodeResult2: BarcodeAnalyzerResult,
    val onBarcodeSelected: (BarcodeAnalyzerResult?) -> Unit,
    val actionToHandInput: ScanStepCleanupAction
) : BaseDialog(context, false) {

    init {
        // Load the dialog layout
        inflateLayout(R.layout.popup_white_dialog_barcode_selection)

        // Set dialog size to 90% of screen width
        setDialogSize(CommonUtils.getScreenWidth(context).toDouble() * 0.9, ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())

        // Bind views
        val binding = PopupWhiteDialogBarcodeSelectionBinding.bind(layoutView)

        // Set initial content
        binding.tvBarcode1.text = barcodeResult1.result.insertDashes()
        binding.tvBarcode2.text = barcodeResult2.result.insertDashes()

        // First barcode chosen
        binding.tvBarcode1.setOnSafeClick {
            dismiss() // Close the dialog
            // Dismissed before the handler runs, so the dialog is already closed whatever the
            // handler does next.
            onBarcodeSelected(this.barcodeResult1)
        }

        // Second barcode chosen
        binding.tvBarcode2.setOnSafeClick {
            dismiss() // Close the dialog
            onBarcodeSelected(this.barcodeResult2)
        }

        // Manual entry button
        binding.tvManualInput.setOnSafeClick {
            dismiss() // Close the dialog
            // Manual entry recycles both bitmaps and opens hand input through the cleanup step.
            this.actionToHandInput.invoke() // Trigger manual input action
        }

        // Rescan button
        binding.tvRescan.setOnSafeClick {
            // Rescan reports nothing to the handler.
            dismiss() // Simply close the dialog
        }

        // Disable interactions
        interactive = false

        // Dismissal itself reports no result; only the buttons above call the handler.
        setOnDismissListener { }
    }
}
