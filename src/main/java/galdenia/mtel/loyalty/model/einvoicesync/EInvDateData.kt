/*
 * Holds a date that Gson parses as split calendar fields plus a millisecond epoch time; only time
 * feeds the formatted invDetailDate string.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName

data class EInvDateData(

    @field:SerializedName("year")
    val year: Int,

    @field:SerializedName("month")
    val month: Int,

    @field:SerializedName("date")
    val date: Int,

    @field:SerializedName("day")
    val day: Int,

    @field:SerializedName("hours")
    val hours: Int,

    @field:SerializedName("minutes")
    val minutes: Int,

    @field:SerializedName("seconds")
    val seconds: Int,

    @field:SerializedName("time")
    val time: Long,

    @field:SerializedName("timezoneOffset")
    val timezoneOffset: Int
) {

    /**
     * Formats time anew on each read in the JVM default time zone, so time 0 prints 1970/01/01 at
     * UTC but 1969/12/31 west of it.
     */
    val invDetailDate: String
        get() = SimpleDateFormat("yyyy/MM/dd").format(Date(time))
}
