/*
 * Describes one announcement read from JSON by Gson, with its button settings nested as a
 * GetAnnouncementButton; Parcelize lets both travel together in an Intent or Bundle.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class GetAnnouncement(
    @SerializedName("announcement_id")
    val announcementId: Long,

    @SerializedName("announcement_type")
    val announcementType: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("button_conf")
    val buttonConf: GetAnnouncementButton
): Parcelable {
    /**
     * announcementType is a plain String, so values outside these constants are kept exactly as
     * received.
     */
    companion object {
        const val ANNOUNCEMENT_TYPE_WARNING = "warning"
        const val ANNOUNCEMENT_TYPE_SECOND_REVIEW = "second_review_approved"
    }
}
