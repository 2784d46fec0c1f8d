package galdenia.mtel.loyalty.retrofit.api.gson.mission.finish_mission

import com.google.gson.annotations.SerializedName

/**
 * Answer to finishing a mission; message is shown in the result dialog.
 */
data class FinishMissionInfo(
    @SerializedName("message") val message: String = ""
)
