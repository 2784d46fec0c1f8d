package einvoice.sync

/**
 * Plain value holder; equality covers every field, uploadTime included.
 */
data class OfflineHandQrCodeInvRecord(
    val id: Long,
    val invNum: String,
    val memberId: String,
    val randomNum: String,
    val invDate: String,
    val uploadTime: Long
)
