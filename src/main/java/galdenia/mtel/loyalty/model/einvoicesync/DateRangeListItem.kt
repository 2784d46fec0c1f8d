/*
 * One fetch window whose bounds Gson reads as raw strings from the begin and end keys.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class DateRangeListItem(

    @field:SerializedName("begin")
    val fetchBeginTime: String,

    @field:SerializedName("end")
    val fetchEndTime: String
)
