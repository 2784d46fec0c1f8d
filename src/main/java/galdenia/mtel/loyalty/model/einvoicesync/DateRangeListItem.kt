package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both bounds are kept as the raw strings under keys "begin" and "end".
 */
data class DateRangeListItem(

    @field:JsonField("begin")
    val fetchBeginTime: String,

    @field:JsonField("end")
    val fetchEndTime: String
)
