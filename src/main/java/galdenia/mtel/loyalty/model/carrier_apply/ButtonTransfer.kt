package galdenia.mtel.loyalty.model.carrier_apply

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a button label and event code with its ActTransfer.
 */
data class ButtonTransfer(
    @b_2("btn_text") val btnText: String,

    @b_2("event") val event: Int,

    @b_2("act_transfer") val actTransfer: ActTransfer
)
