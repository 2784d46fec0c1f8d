/*
 * Handles one decoded QR string together with its outline graphic. Results are dropped while the
 * fragment has a dialog open or a scan in flight. URLs containing the app's page-link host are
 * opened with ACTION_VIEW. Other strings are parsed as QrCodeData: a code of V plus digits opens
 * AnyActivity with type 50, C plus digits opens a PaymentFragment, and anything else shows an
 * unsupported-content dialog. If parsing throws before scanBusy is set, the string is checked
 * against the invoice QR pattern and, when it matches, submitted to the ViewModel.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeOutlineGraphic as QrCodeGraphic
import galdenia.mtel.loyalty.widgets.dialog.PaymentFragment
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import qrcode.QrCodeData as QrCodeContent
import java.util.regex.Pattern
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Implemented as Function2 so an instance can be passed directly as a callback that takes the
 * content and its graphic.
 */
internal class ScanInvoiceQrResultHandler(private val receiver: ScanInvoiceFragment) : Function2<String, QrCodeGraphic, Unit> {
    override fun invoke(codeStringContent: String, barcodeObject: QrCodeGraphic) {
            if (receiver.dialogShowing || receiver.scanBusy) return

            if (CommonUtils.isValidUrl(codeStringContent)) {
                if (codeStringContent.contains("galdenia.page.link")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(codeStringContent))
                    receiver.startActivity(intent)
                    return
                }
            }

            try {
                val code = QrCodeContent(codeStringContent)
                val qrcode = code.code
                // Set before branching, so a scan that reaches any of the three branches blocks
                // further results.
                receiver.scanBusy = true

                // 登入QR
                if (Pattern.compile("V[0-9]+").matcher(qrcode).matches()) {
                    val bundle = Bundle()
                    bundle.putInt("type", 50)
                    bundle.putString("result", codeStringContent)
                    receiver.startActivity(Intent(receiver.getActivity(), AnyActivity::class.java).putExtras(bundle))
                }
                // 電子付款
                else if (Pattern.compile("C[0-9]+").matcher(qrcode).matches()) {
                    val barcode: PaymentFragment =
                        PaymentFragment(receiver.getContext(), codeStringContent)
                    barcode.setOnDismissListener(ScanInvoiceBusyClearListener(receiver))
                    barcode.show()
                } else {
                    val dialog: TwoButtonDialog =
                        TwoButtonDialog(receiver.getActivity())
                    dialog.setMessage(receiver.getString(R.string.unsupported_code_content))
                    dialog.setNegativeButton(
                        receiver.getString(R.string.btn_cancel),
                        ScanInvoiceCancelAction(receiver, dialog)
                    )
                    dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // Only reached usefully when the exception came before scanBusy was set, that is
                // from parsing. A failure inside a branch leaves scanBusy true and skips this
                // fallback.
                if (!receiver.scanBusy) {
                    val carrierArray: Array<String> = codeStringContent.split(":", limit = 0)
                        .filter { word: String -> word.isNotEmpty() }.toTypedArray()
                    // The first ":" field must contain two uppercase letters followed by 19
                    // digits; find() allows other characters around them.
                    if (carrierArray.isNotEmpty() && Pattern.compile("[A-Z]{2}[0-9]{8}[0-9]{7}[0-9]{4}")
                            .matcher(carrierArray[0]).find()
                    ) {
                        // The icon is marked even when the 2 s throttle below rejects the scan.
                        barcodeObject.showIcon = true
                        // Shares lastScanTime with the fragment's barcode path, so a QR scan and a
                        // barcode scan less than 2 s apart throttle each other.
                        if ((System.currentTimeMillis() - receiver.lastScanTime) / 1000 >= 2) {
                            receiver.lastScanTime = System.currentTimeMillis()

                            if (!receiver.scanBusy) {
                                receiver.scanBusy = true

                                receiver.getSafeContext()?.let { context ->
                                    // 呼叫QR發票V3 API
                                    receiver.getViewModel().scanInvoiceQRV3(
                                        codeStringContent,
                                        receiver.offlineMode,
                                        context
                                    )
                                }

                                // Online mode also sends the raw content through
                                // inputQrcodeInvoice in a coroutine on the fragment's
                                // lifecycleScope. Its outcome reaches the fragment's
                                // inputQrcodeResult observer.
                                if (!receiver.offlineMode) {
                                    receiver.getSafeContext()?.let { context ->
                                        receiver.lifecycleScope.launch { receiver.getViewModel().inputQrcodeInvoice(
                                            context,
                                            codeStringContent,
                                            ""
                                        ) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}
