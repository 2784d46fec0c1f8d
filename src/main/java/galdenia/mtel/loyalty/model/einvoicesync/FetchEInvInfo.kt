package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.Gson
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import com.google.gson.annotations.SerializedName as JsonName

/**
 * 請求電子發票資料資訊
 */
data class FetchEInvInfo(
    /** 日期區間 */
    @JsonName("date_range_list")
    val dateRangeList: List<DateRangeListItem>,
    @JsonName("card_type")
    val cardType: String,
    @JsonName("card_no")
    val cardNo: String,
    @JsonName("card_encrypt")
    val cardEncrypt: String,
    @JsonName("queue_url")
    val queueUrl: String,
    @JsonName("is_do_fetch")
    val isDoFetch: Boolean,
    @JsonName("retry_count")
    var retryCount: Int,
    @JsonName("queue_retry_count")
    var queueRetryCount: Int,
    @JsonName("region")
    val region: String,
    @JsonName("qrcode_retry_count")
    var qrcodeRetryCount: Int,
    @JsonName("unverified_qrcode_invoices")
    val unverifiedQrcodeInvoices: List<UnverifiedQrcodeInvoicesItem>,
    @JsonName("carrier_verify_code_status")
    val carrierVerifyCodeStatus: Int,
    @JsonName("app_id")
    private val _eInvAppId: String?,
    /** 加密的 Queue access 資訊 */
    @JsonName("queue_access")
    private val queueAccess: String,
    @JsonName("data_source")
    val dataSource: String,
) {

    fun hasDateRange(): Boolean {
        return dateRangeList.isNotEmpty()
    }

    fun getDecodedAppId(): String {
        // Drops the first 5 and last 2 characters. A 12-character value keeps indices 5 to 9, so 5
        // characters. A value shorter than 7 characters throws. Null gives "".
        return _eInvAppId?.substring(5, _eInvAppId.length - 2) ?: ""
    }

    fun getEncodedAppId(): String {
        return _eInvAppId ?: ""
    }

    fun isMonsterProxy(): Boolean {
        // Exact, case-sensitive match on data_source.
        return dataSource == "MOFMS"
    }

    /**
     * Any decryption or parse failure is logged and turned into null, so callers must handle a
     * missing result.
     */
    fun getQueueAccessInfo(): QueueAccessInfo? {
        return try {
            val aesDecryptString = AesCbcUtils.decryptFixedKey(queueAccess)
            Gson().fromJson(aesDecryptString, QueueAccessInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
