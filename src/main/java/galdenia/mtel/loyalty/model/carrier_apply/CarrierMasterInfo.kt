/*
 * Gson model of carrier master info: a status code, task modules and main button text, where the
 * status also picks the banner drawable.
 */
package galdenia.mtel.loyalty.model.carrier_apply

import galdenia.mtel.loyalty.R
import com.google.gson.annotations.SerializedName

data class CarrierMasterInfo(
    @SerializedName("status") val status: Int,

    @SerializedName("group_task") val groupTask: List<TaskModule>,

    /**
     * 主動作按鈕文字
     */
    @SerializedName("btn_text") val btnText: String
) {

    // Banner drawable matching the current status
    fun getCarrierMasterBanner(): Int {
        // Status 1 to 4 map in order to the reward card banners, so 3 gives the warning variant;
        // any other code, including 0, falls back to the club card image.
        return when (status) {
            1 -> {
                R.drawable.pic_event_galdenia_reward_card
            }

            2 -> {
                R.drawable.pic_event_galdenia_reward_card_register
            }

            3 -> {
                R.drawable.pic_event_galdenia_reward_card_warning
            }

            4 -> {
                R.drawable.pic_event_galdenia_reward_card_success
            }

            else -> {
                R.drawable.pic_club_card
            }
        }
    }
}
