package einvoice.sync

import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse

data class EInvQrCodeDetailRecord(
    val invId: Long,
    val requestCardNo: String,
    val retryCount: Int,
    val uploadQueueTime: Long,
    val originResponse: EInvQrCodeResponse

) {
    /**
     * Logs label this record EInvQrCodeDetailResponseRecord instead of the class name.
     */
    override fun toString(): String {
        return "EInvQrCodeDetailResponseRecord(invId=$invId, requestCardNo=$requestCardNo, retryCount=$retryCount, uploadQueueTime=$uploadQueueTime, originResponse=$originResponse)"
    }
}
