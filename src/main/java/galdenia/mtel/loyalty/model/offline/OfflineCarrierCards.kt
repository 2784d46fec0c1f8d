/*
 * Gson model of one offline carrier card that maps its carrierType code to a display label and to
 * a drawable. Both mappings switch on the same set of codes, and CQ0000 and CQ0001 share an entry
 * in each. Any unlisted or null carrierType falls back to the "other" string and image.
 */
package galdenia.mtel.loyalty.model.offline

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import galdenia.mtel.loyalty.R

/**
 * When adding a code, update both when blocks together; a code added to only one gets a specific
 * label with the generic image, or the reverse. getCardTypeName needs a Context only to resolve
 * the string resource.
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
                "2G0001" -> R.string.carrier_type_icash
                "CQ0000" -> R.string.carrier_type_citizen
                "CQ0001" -> R.string.carrier_type_citizen
                "1H0001" -> R.string.carrier_type_ipass
                "5G0001" -> R.string.carrier_type_ee
                "EK0002" -> R.string.carrier_type_credit_card
                "3J0002" -> R.string.carrier_type_vip
                "1K0001" -> R.string.carrier_type_easycard
                else -> R.string.carrier_type_other
            }
        )

    //Card picture
    @DrawableRes
    fun getCardImgWithType(): Int =
        when (carrierType) {
            "2G0001" -> R.drawable.carrier_icash
            "CQ0000" -> R.drawable.carrier_certificate
            "CQ0001" -> R.drawable.carrier_certificate
            "EK0002" -> R.drawable.carrier_creditcard
            "3J0002" -> R.drawable.carrier_barcode
            "5G0001" -> R.drawable.carrier_ecommerce
            "1K0001" -> R.drawable.carrier_easycard
            "1H0001" -> R.drawable.carrier_ipass
            else -> R.drawable.carrier_other
        }
}
