package galdenia.mtel.loyalty.model.carrier.guide

import com.google.gson.annotations.SerializedName as b_2

/**
 * answerId is a Long, so ids beyond the Int range still fit.
 */
data class SubmitAnswer(
    @b_2("answer_id") val answerId: Long
)
