package observer

import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvInfo
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceFragment
import galdenia.mtel.loyalty.retrofit.api.gson.mobile.input_qrcode_invoice.InputQrcodeInvoiceInfo

/**
 * Result of sending a scanned QR invoice (inputQrcodeInvoice): plays the beep the server names in
 * sound, then clears the result so it is handled once. kind names the observing screen (1: the
 * invoice scan screen).
 */
class InvoiceStateObserver(
    private val kind: Int,
    private val fragment: ScanInvoiceFragment,
    private val viewModel: HomeViewModel
) : (Pair<InputQrcodeInvoiceInfo?, ScanInvInfo?>?) -> Unit {
    override fun invoke(result: Pair<InputQrcodeInvoiceInfo?, ScanInvInfo?>?) {
        val info = result?.first ?: return
        fragment.playFeedback(info.sound)
        viewModel.mutableInputQrcodeResult.value = null
    }
}
