package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The button and link actions share the ButtonTransfer type but come from separate JSON keys.
 */
data class TaskModule(
    @JsonKey("act_id") val actId: Int,
    @JsonKey("completed") val completed: Boolean,
    @JsonKey("title") val title: String,
    @JsonKey("tag") val tag: String,
    @JsonKey("content") val content: String,
    @JsonKey("button_transfer") val buttonTransfer: ButtonTransfer,
    @JsonKey("link_transfer") val linkTransfer: ButtonTransfer,
)
