package galdenia.mtel.loyalty.model.offline

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

/**
 * Both lookups key on carrierType, so a new type must be added to each. CQ0000 and CQ0001 share
 * the same string and image. A null or unlisted carrierType falls through to the else value in
 * both.
 */
data class OfflineCarrierCards(
    @SerializedName("carrierId2")
    val carrierId2: String?,
    @SerializedName("carrierType")
    val carrierType: String?,
    @SerializedName("carrierName")
    val carrierName: String?
) {
    /**
     * The corresponding card type is marked on the card
     */
    fun getCardTypeName(context: Context): String =
        context.getString(
            when (carrierType) {
                "2G0001" -> 2131951819
                "CQ0000" -> 2131951822
                "CQ0001" -> 2131951822
                "1H0001" -> 2131951823
                "5G0001" -> 2131951817
                "EK0002" -> 2131951814
                "3J0002" -> 2131951820
                "1K0001" -> 2131951828
                else -> 2131951825
            }
        )

    //Card picture
    @DrawableRes
    fun getCardImgWithType(): Int =
        when (carrierType) {
            "2G0001" -> 2131230998
            "CQ0000" -> 2131230994
            "CQ0001" -> 2131230994
            "EK0002" -> 2131230995
            "3J0002" -> 2131230993
            "5G0001" -> 2131230997
            "1K0001" -> 2131230996
            "1H0001" -> 2131230999
            else -> 2131231000
        }
}
