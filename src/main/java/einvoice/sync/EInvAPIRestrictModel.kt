/*
 * Holds one rate-limit record, the start of the restriction window and the retries counted in it,
 * with Gson names for storing it as JSON.
 */
package einvoice.sync

import com.google.gson.annotations.SerializedName

data class EInvAPIRestrictModel(
    @SerializedName("restrictTimeStamp")
    val restrictTimeStamp: Long,
    @SerializedName("retryCount")
    var retryCount: Int = 1
) {
    // 限制時間：10 分鐘
    val isRestricted: Boolean
        get() {
            // The window is inclusive, so a record exactly 600000 ms old still counts as
            // restricted.
            return System.currentTimeMillis() - restrictTimeStamp <= 600000
        }

    val isRetryLimitReached: Boolean
        get() {
            // The count starts at 1, so four increments reach the limit.
            return retryCount >= 5
        }
}

// AppPrefs stores the same model under this name.
typealias ApiRestrictModel = EInvAPIRestrictModel
