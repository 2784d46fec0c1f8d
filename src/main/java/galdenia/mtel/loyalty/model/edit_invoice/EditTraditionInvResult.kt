/*
 * Gson fills the id and source from the inv_id and inv_source keys.
 */
package galdenia.mtel.loyalty.model.edit_invoice

import com.google.gson.annotations.SerializedName

data class EditTraditionInvResult(

    @field:SerializedName("inv_id")
    val invId: Long,

    @field:SerializedName("inv_source")
    val invSource: Int
) {

    /**
     * Returns false for a null request id, else compares the two ids.
     */
    fun isSameInvId(requestInvId: Long?): Boolean =
            requestInvId != null && invId == requestInvId
}
