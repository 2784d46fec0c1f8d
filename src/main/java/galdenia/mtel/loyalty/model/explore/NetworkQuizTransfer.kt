/*
 * Binds an event number to the Transfer object read from the "act_transfer" key.
 */
package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

data class NetworkQuizTransfer(
        @SerializedName("event")
        val event: Int,

        @SerializedName("act_transfer")
        val transfer: Transfer
)
