/*
 * Submits a scanned QR invoice unless the client-side retry limit for that invoice is reached. The
 * invoice text's SHA-256 hex hash is the limit key. A blocked invoice gets a message with the next
 * allowed time; an allowed one publishes the repository result with the current period labels.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import einvoice.EInvAPIRestrictUtil
import galdenia.mtel.loyalty.method.api.AppPrefs

suspend fun HomeViewModel.inputQrcodeInvoice(context: Context, leftText: String, rightText: String) {
    try {
        // Re-initialised on each call from the most recently stored restriction info.
        EInvAPIRestrictUtil.init(context, AppPrefs.getRecentInvRestrictInfo(context))
        EInvAPIRestrictUtil.instance?.let { restrictManager ->
            val hash = EInvAPIRestrictUtil.sha256Hex(leftText)
            if (restrictManager.isRestrictReached(hash)) {
                val expiryString = restrictManager.getRestrictExpiryTime(hash)
                // Only the message is set here, so no input result is published for a blocked
                // invoice.
                mutableInvoiceNumberText.value = "發票:${leftText} 已超過限流重試！\n下次可請求時間為：${expiryString}"
            } else {
                val result = homeRepository.inputQrcodeInvoice(leftText, rightText)
                // Pairs the result with the view model's current period label and winning-period
                // text.
                mutableInputQrcodeResult.value = Pair(result, ScanInvInfo(invPeriodLabel, winningPeriodText))
            }
        } ?: throw IllegalStateException("EInvAPIRestrictUtil is not initialized, call init(context) first.")
    } catch (e: Exception) {
        // Failures are ignored
    }
}
