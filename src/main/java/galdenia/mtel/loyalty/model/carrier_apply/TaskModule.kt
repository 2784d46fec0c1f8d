/*
 * Describes one task entry read through Gson: an act_id, a completion flag, display texts, and two
 * ButtonTransfer values, one for the button and one for the link.
 */
package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName

data class TaskModule(
    @SerializedName("act_id") val actId: Int,
    @SerializedName("completed") val completed: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("content") val content: String,
    @SerializedName("button_transfer") val buttonTransfer: ButtonTransfer,
    @SerializedName("link_transfer") val linkTransfer: ButtonTransfer,
)
