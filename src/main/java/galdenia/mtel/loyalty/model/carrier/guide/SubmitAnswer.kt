/*
 * Sends one answer id under the JSON key answer_id.
 */
package galdenia.mtel.loyalty.model.carrier.guide

import com.google.gson.annotations.SerializedName

data class SubmitAnswer(
    @SerializedName("answer_id") val answerId: Long
)
