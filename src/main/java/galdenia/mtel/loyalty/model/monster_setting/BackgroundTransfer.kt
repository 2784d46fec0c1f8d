package galdenia.mtel.loyalty.model.monster_setting

import com.google.gson.annotations.SerializedName as JsonName

/**
 * convertToFcmDestination reads actTransfer without a null check, so it must be present.
 */
data class BackgroundTransfer(
    @JsonName("event")
    val event: Int,
    @JsonName("btn_text")
    val btnText: String,
    @JsonName("act_transfer")
    val actTransfer: BackgroundActTransfer
)
