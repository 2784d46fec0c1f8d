/*
 * Describes, as Gson-bound Kotlin data classes, the JSON shapes a voucher detail can take, with
 * one nested class per voucher kind. All twelve classes share the same ten core keys: display
 * type, description and its URL, award name, notice, image URL, and expiry time, day and their
 * wording. Each class adds only the keys its kind needs. Each @SerializedName ties a property to a
 * JSON key, so renaming a property is harmless, but changing the string changes what is parsed.
 * Nothing here chooses which shape a response is parsed into.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_detail

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import com.google.gson.annotations.SerializedName

/**
 * Has no state and no constructor parameters, so an instance carries nothing. The nested classes
 * are not inner classes, so they are reached as GetVoucherDetailModel.Seven and so on without any
 * outer instance.
 */
class GetVoucherDetailModel {

    /**
     * Holds only the ten core keys, with no awards_id and no is_expday_red. Gson builds these
     * objects without running the Kotlin constructor. So if a key is missing from the JSON, a
     * String property is left null despite its non-null type, and expire_day reads as 0.
     */
    data class ActQual(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String
    )

    /**
     * Adds awards_id, is_expday_red and a delivery record of address, name and cell_no to the core
     * keys. expire_day must arrive as a JSON integer; a fractional or non-numeric value makes Gson
     * fail the whole parse, not just this field.
     */
    data class Address(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("awards_id")
        val awardsId: Int,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("address")
        val address: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("cell_no")
        val cellNo: String
    )

    /**
     * Adds awards_id, is_expday_red, an obtain time, day and wording, and an icon to the core
     * keys. obtain_time_words is the only property in these shapes typed nullable, so Kotlin makes
     * callers handle its absence; the same key in Lottery is typed non-null. obtain_day is a
     * String, unlike the Int expire_day, so a numeric JSON value for it is read as text, e.g. 3
     * becomes "3".
     */
    data class AwardObtainLater(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("awards_id")
        val awardsId: Int,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("obtain_time")
        val obtainTime: String,
        @SerializedName("obtain_time_words")
        val obtainTimeWords: String?,
        @SerializedName("obtain_day")
        val obtainDay: String,
        @SerializedName("obtain_day_words")
        val obtainDayWords: String,
        @SerializedName("icon")
        val icon: String
    )

    /**
     * Adds awards_id, is_expday_red, short_url and auth_code to the core keys. Its properties and
     * key names match Seven exactly, yet the two are distinct types, and the generated equals
     * never treats an Edenred and a Seven as equal.
     */
    data class Edenred(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("awards_id")
        val awardsId: Int,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("short_url")
        val shortUrl: String,
        @SerializedName("auth_code")
        val authCode: String
    )

    /**
     * Adds only is_expday_red to the core keys and has no awards_id. When that key is absent from
     * the JSON, the Boolean reads as false.
     */
    data class Egg(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean)

    /**
     * Adds awards_id, is_expday_red, icon_barcode_url and five fixed barcode slots, barcode1
     * through barcode5, each its own property rather than a list. A voucher with fewer codes
     * leaves the unused slots as whatever the JSON sends, or null if a key is missing, and a sixth
     * code has nowhere to go.
     */
    data class Family(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("awards_id")
        val awardsId: Int,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("icon_barcode_url")
        val iconBarcodeUrl: String,
        @SerializedName("barcode1")
        val barcode1: String,
        @SerializedName("barcode2")
        val barcode2: String,
        @SerializedName("barcode3")
        val barcode3: String,
        @SerializedName("barcode4")
        val barcode4: String,
        @SerializedName("barcode5")
        val barcode5: String
    )

    /**
     * Adds awards_id, is_expday_red and two barcode slots to the core keys. Its shortUrl property
     * is filled from the icon_barcode_url key, the same key Family exposes as iconBarcodeUrl. No
     * short_url key is read here, so Gson skips a short_url in the response for this shape.
     */
    data class Hilife(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("awards_id")
        val awardsId: Int,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("icon_barcode_url")
        val shortUrl: String,
        @SerializedName("barcode1")
        val barcode1: String,
        @SerializedName("barcode2")
        val barcode2: String
    )

    /**
     * Adds is_expday_red and the obtain time, day and wording to the core keys, but has no
     * awards_id and no icon, which sets it apart from AwardObtainLater. Here obtain_time_words is
     * typed non-null, so a missing key yields a null the compiler gives no warning about.
     */
    data class Lottery(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("obtain_time")
        val obtainTime: String,
        @SerializedName("obtain_time_words")
        val obtainTimeWords: String,
        @SerializedName("obtain_day")
        val obtainDay: String,
        @SerializedName("obtain_day_words")
        val obtainDayWords: String
    )

    /**
     * Adds awards_id, is_expday_red and a single pincode to the core keys. Because pincode is a
     * String, a value sent as a JSON number is read as its text form rather than rejected.
     */
    data class Pincode(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("awards_id")
        val awardsId: Int,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("pincode")
        val pincode: String)

    /**
     * Holds exactly the ten core keys and nothing else, the same set as ActQual, so the two differ
     * only in type. Like ActQual, it has neither awards_id nor is_expday_red.
     */
    data class Secux(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String
    )

    /**
     * Mirrors Edenred key for key, adding awards_id, is_expday_red, short_url and auth_code to the
     * core keys. The two share no supertype, so a change to either kind's JSON must be applied to
     * each class separately.
     */
    data class Seven(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("awards_id")
        val awardsId: Int,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("short_url")
        val shortUrl: String,
        @SerializedName("auth_code")
        val authCode: String
    )

    /**
     * Adds is_expday_red, an integer event, button text and a nested transfer object to the core
     * keys, without awards_id. The transfer value is parsed into FcmDestination using that class's
     * own key mapping, so the keys it accepts are set there, not here. A missing transfer key
     * leaves the property null.
     */
    data class Transfer(

        @SerializedName("description_show_type")
        val descriptionShowType: String,
        @SerializedName("description_url")
        val descriptionUrl: String,
        @SerializedName("award_name")
        val awardName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("notice")
        val notice: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("expire_time")
        val expireTime: String,
        @SerializedName("expire_time_words")
        val expireTimeWords: String,
        @SerializedName("expire_day")
        val expireDay: Int,
        @SerializedName("expire_day_words")
        val expireDayWords: String,
        @SerializedName("is_expday_red")
        val isExpdayRed: Boolean,
        @SerializedName("event")
        val event: Int,
        @SerializedName("btn_text")
        val btnText: String,
        @SerializedName("transfer")
        val transfer: FcmDestination
    )

}
