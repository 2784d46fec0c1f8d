/*
 * Gson-mapped record of a declined terms-of-service entry, with a check of how long ago it was
 * declined.
 */
package galdenia.mtel.loyalty.model.policy

import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import com.google.gson.annotations.SerializedName

data class DisagreeTermsInfo(
    @SerializedName("terms_of_service_id")
    val termsOfServiceId: Int,
    @SerializedName("disagreed_at")
    val disagreedAt: String
){
    /**
     * Parses disagreedAt with the TYPE_YMDHMSZ pattern and returns true only when strictly more
     * than days have passed; days = 7 means over 604,800,000 ms.
     */
    @Throws(ParseException::class)
    fun isOverTermsReminderRange(days: Int): Boolean =  System.currentTimeMillis() -
            SimpleDateFormat(DateType.TYPE_YMDHMSZ.format).parse(disagreedAt)?.time!! > TimeUnit.DAYS.toMillis(days.toLong())}
