package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

/**
 * @param endTimeTimestamp Unix timestamp (seconds) of act end time. From JSON key end_time_timestamp.
 */
data class ExploreActItem(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("act_id")
    val actId: Int,
    @SerializedName("act_img")
    val actImg: String,
    @SerializedName("act_name")
    val actName: String,
    @SerializedName("is_deadline")
    val isDeadLine: Boolean,
    @SerializedName("hooks")
    val hooks: List<ExploreHookInfo>?,
    @SerializedName("end_time_timestamp")
    val endTimeTimestamp: Long? = null,
) {
    /**
     * Returns true if this act's end_time_timestamp (seconds) is before now.
     * When endTimeTimestamp is null, returns false (not filtered out).
     */
    fun isExpired(now: Long = System.currentTimeMillis()): Boolean {
        val endSec = endTimeTimestamp ?: return false
        // Seconds are scaled to milliseconds to compare with now, so 1_700_000_000 becomes
        // 1_700_000_000_000. An end exactly equal to now is not expired.
        return endSec * 1000 < now
    }
}
