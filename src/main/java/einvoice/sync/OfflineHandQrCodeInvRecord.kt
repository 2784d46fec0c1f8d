/*
 * Immutable row: id, invoice number, member id, random number, invoice date and upload time.
 */
package einvoice.sync

data class OfflineHandQrCodeInvRecord(
    @JvmField val id: Long,
    @JvmField val invNum: String,
    @JvmField val memberId: String,
    @JvmField val randomNum: String,
    @JvmField val invDate: String,
    @JvmField val uploadTime: Long
)
