/*
 * Holds one message-center entry, mapped from JSON by Gson through its snake_case keys and
 * Parcelable for passing between Android components. The companion also builds two entries
 * locally, one for onboarding and one for an API failure, each with a reserved id and the current
 * Taipei time as its creation string.
 */
package galdenia.mtel.loyalty.model.message_center

import android.os.Parcelable
import galdenia.mtel.loyalty.model.page_no.Transfer
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Messages(
    @SerializedName("member_message_id") val memberMessageId: Long,
    @SerializedName("message_id") val messageId: Long,
    @SerializedName("channel_id") val channelId: Int,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content") val content: MessageContent,
    @SerializedName("create_time") val createTime: String
) : Parcelable {
    companion object {
        /**
         * Reserved id for the local onboarding entry; the factory writes it into both
         * memberMessageId and messageId.
         */
        const val MSG_ONBOARDING_ID: Long = 0
        /**
         * Reserved id for the local API-failure entry, written into both id fields the same way.
         */
        const val MSG_API_FAIL_ID: Long = -2

        const val CONTENT_TYPE_TEXT = "TEXT"
        const val CONTENT_TYPE_TEXT_BUTTON = "TEXT_BUTTON"
        const val CONTENT_TYPE_IMAGE_BUTTON = "IMAGE_BUTTON"
        const val CONTENT_TYPE_IMAGE_TEXT_BUTTON = "IMAGE_TEXT_BUTTON"

        /**
         * DateTimeFormatter is immutable, so one shared instance serves every call to nowTw.
         */
        private val TW_TIME_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // Current Taipei time as "yyyy-MM-dd HH:mm:ss".
        private fun nowTw(): String =
            ZonedDateTime.now(ZoneId.of("Asia/Taipei")).format(TW_TIME_FORMATTER)

        /**
         * Plain TEXT entry: both CTA strings are empty, solutionType is 0 and transfer is a
         * default Transfer.
         */
        fun makeOnboardingMsg(text: String, channelId:Int) = Messages(
            memberMessageId = MSG_ONBOARDING_ID,
            messageId = MSG_ONBOARDING_ID,
            channelId = channelId,
            contentType = CONTENT_TYPE_TEXT,
            content = MessageContent(
                text = text,
                ctaObjective = "",
                ctaText = "",
                solutionType = 0,
                transfer = Transfer()
            ),
            createTime = nowTw()
        )

        /**
         * TEXT_BUTTON entry whose button label comes from ctaText; ctaObjective stays empty and
         * solutionType is -1, where onboarding uses 0.
         */
        fun makeApiLoadErrorMsg(channelId: Int, errorText: String, ctaText: String) = Messages(
            memberMessageId = MSG_API_FAIL_ID,
            messageId = MSG_API_FAIL_ID,
            channelId = channelId,
            contentType = CONTENT_TYPE_TEXT_BUTTON,
            content = MessageContent(
                text = errorText,
                ctaObjective = "",
                ctaText = ctaText,
                solutionType = -1,
                transfer = Transfer()
            ),
            createTime = nowTw()
        )
    }
}
