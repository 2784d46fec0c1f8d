/*
 * Holds a Gson-mapped e-invoice fetch request: date ranges, card data, queue URL, mutable retry
 * counters and encrypted queue credentials. Helper methods derive values from the raw fields: the
 * app id is trimmed, and the queue access string is decrypted into a QueueAccessInfo.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.Gson
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import com.google.gson.annotations.SerializedName

/**
 * 請求電子發票資料資訊
 */
data class FetchEInvInfo(
    /** 日期區間 */
    @SerializedName("date_range_list")
    val dateRangeList: List<DateRangeListItem>,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("card_no")
    val cardNo: String,
    @SerializedName("card_encrypt")
    val cardEncrypt: String,
    @SerializedName("queue_url")
    val queueUrl: String,
    @SerializedName("is_do_fetch")
    val isDoFetch: Boolean,
    @SerializedName("retry_count")
    var retryCount: Int,
    @SerializedName("queue_retry_count")
    var queueRetryCount: Int,
    @SerializedName("region")
    val region: String,
    @SerializedName("qrcode_retry_count")
    var qrcodeRetryCount: Int,
    @SerializedName("unverified_qrcode_invoices")
    val unverifiedQrcodeInvoices: List<UnverifiedQrcodeInvoicesItem>,
    @SerializedName("carrier_verify_code_status")
    val carrierVerifyCodeStatus: Int,
    @SerializedName("app_id")
    private val _eInvAppId: String?,
    /** 加密的 Queue access 資訊 */
    @SerializedName("queue_access")
    private val queueAccess: String,
    @SerializedName("data_source")
    val dataSource: String,
) {

    fun hasDateRange(): Boolean {
        return dateRangeList.isNotEmpty()
    }

    fun getDecodedAppId(): String {
        // Drops the first 5 and last 2 characters, so a 10-character id keeps characters 5 to 7;
        // null gives "" and ids under 7 characters throw.
        return _eInvAppId?.substring(5, _eInvAppId.length - 2) ?: ""
    }

    fun getEncodedAppId(): String {
        return _eInvAppId ?: ""
    }

    fun isMonsterProxy(): Boolean {
        // Case-sensitive exact match on dataSource.
        return dataSource == "MOFMS"
    }

    fun getQueueAccessInfo(): QueueAccessInfo? {
        return try {
            // Decryption and parsing share one try, so a failure in either returns null rather
            // than throwing.
            val aesDecryptString = AesCbcUtils.decryptFixedKey(queueAccess)
            Gson().fromJson(aesDecryptString, QueueAccessInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
