package galdenia.mtel.loyalty.model.einvoicesync

import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

data class EInvDateData(

    @field:JsonField("year")
    val year: Int,

    @field:JsonField("month")
    val month: Int,

    @field:JsonField("date")
    val date: Int,

    @field:JsonField("day")
    val day: Int,

    @field:JsonField("hours")
    val hours: Int,

    @field:JsonField("minutes")
    val minutes: Int,

    @field:JsonField("seconds")
    val seconds: Int,

    @field:JsonField("time")
    val time: Long,

    @field:JsonField("timezoneOffset")
    val timezoneOffset: Int
) {

    /**
     * Built only from time (epoch millis) in the device's default zone, ignoring the other fields
     * and timezoneOffset. Example: time 0 gives "1970/01/01" in UTC.
     */
    val invDetailDate: String
        get() = SimpleDateFormat("yyyy/MM/dd").format(Date(time))
}
