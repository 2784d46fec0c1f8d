package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class GetAnnouncement(
    @b_2("announcement_id")
    val announcementId: Long,

    @b_2("announcement_type")
    val announcementType: String,

    @b_2("title")
    val title: String,

    @b_2("content")
    val content: String,

    @b_2("image_url")
    val imageUrl: String,

    @b_2("button_conf")
    val buttonConf: GetAnnouncementButton
): Parcelable {
    /**
     * announcementType is a plain String, so compare it with these constants; any other value
     * passes through unchecked.
     */
    companion object {
        const val ANNOUNCEMENT_TYPE_WARNING = "warning"
        const val ANNOUNCEMENT_TYPE_SECOND_REVIEW = "second_review_approved"
    }
}
