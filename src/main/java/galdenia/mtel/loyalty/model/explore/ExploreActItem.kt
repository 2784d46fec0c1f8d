package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as JsonField

/**
 * @param endTimeTimestamp Unix timestamp (seconds) of act end time. From JSON key end_time_timestamp.
 */
data class ExploreActItem(
    @JsonField("offset")
    val offset: Int,
    @JsonField("act_id")
    val actId: Int,
    @JsonField("act_img")
    val actImg: String,
    @JsonField("act_name")
    val actName: String,
    @JsonField("is_deadline")
    val isDeadLine: Boolean,
    @JsonField("hooks")
    val hooks: List<ExploreHookInfo>?,
    @JsonField("end_time_timestamp")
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
