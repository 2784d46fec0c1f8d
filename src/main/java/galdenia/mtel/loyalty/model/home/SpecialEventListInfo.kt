/*
 * Gson maps the JSON "event_list" array onto a list of SpecialEventItem values.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class SpecialEventListInfo(
    @SerializedName("event_list") val eventList: List<SpecialEventItem>
)
