/*
 * Gson-mapped feed result whose helpers derive the coin reward, whether an upgrade happened and
 * the lowest-times case.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class FeedInvoiceResult(
    @SerializedName("invoice_count") val invoiceCount: Int,
    @SerializedName("magnification") val magnification: Float,
    @SerializedName("upgrade_info") var upgradeInfo: String,
    @SerializedName("lowest_times") var lowestTimes: Float,
    @SerializedName("bonus_lottie") var bonusLottie: String,
    @SerializedName("flash_msg_id") var flashMsgId: Long,
    @SerializedName("scan_animation") var scanAnimation: AnimationsInfo,
    @SerializedName("upgrade") var upgrade: UpgradeInfo
) {
    /**
     * Gives 10 coins per invoice, scaled by magnification and truncated: 3 invoices at 1.25 give
     * 37.5, which becomes 37.
     */
    fun getFeedCoinResult() = (invoiceCount * 10 * magnification).toInt()
    /**
     * Only upgradeType 1 or 2 counts as an upgrade.
     */
    fun hasUpgrade() =  upgrade.upgradeType == 1 || upgrade.upgradeType == 2
    fun isNormalLowerTimes() = lowestTimes == 0f
}
