/*
 * One queued QR code detail entry: invoice id, card number, retry count, queue time and the
 * original response, all exposed as Java fields through @JvmField.
 */
package einvoice.sync

import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse

data class EInvQrCodeDetailRecord(
    @JvmField val invId: Long,
    @JvmField val requestCardNo: String,
    @JvmField val retryCount: Int,
    @JvmField val uploadQueueTime: Long,
    @JvmField val originResponse: EInvQrCodeResponse

) {
    override fun toString(): String {
        return "EInvQrCodeDetailResponseRecord(invId=$invId, requestCardNo=$requestCardNo, retryCount=$retryCount, uploadQueueTime=$uploadQueueTime, originResponse=$originResponse)"
    }
}
