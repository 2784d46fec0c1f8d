/*
 * Call-to-action for a rotary lottery prize, mapped by Gson and Parcelable; it pairs a step code
 * and button action with copy text and a Transfer target.
 */
package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import galdenia.mtel.loyalty.model.page_no.Transfer
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AwardCta(
    @SerializedName("step")
    val step: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("event")
    val event: Int,
    @SerializedName("btn_text")
    val btnText: String,
    @SerializedName("btn_action")
    val btnAction: String,
    @SerializedName("copy_value")
    val copyValue: String,
    @SerializedName("act_transfer")
    val actTransfer: Transfer

):Parcelable{
    companion object{
        /**
         * Known btnAction strings; the _UNIQUE ones are separate values alongside transfer and
         * copy.
         */
        const val BTN_ACTION_TRANSFER = "transfer"
        const val BTN_ACTION_TRANSFER_UNIQUE = "transfer_unique"
        const val BTN_ACTION_COPY = "copy"
        const val BTN_ACTION_COPY_UNIQUE = "copy_unique"

        /**
         * Known step codes numbered 1 to 4; step is a plain Int, so Gson accepts other numbers
         * unchecked.
         */
        const val STEP_TRANSFER_IN_APP = 1
        const val STEP_TRANSFER_OPEN_BROWSER = 2
        const val STEP_HIDE_NOTIFY = 3
        const val STEP_CALL_API = 4
    }
}
