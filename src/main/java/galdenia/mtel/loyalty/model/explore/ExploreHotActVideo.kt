/*
 * Holds the YouTube video id and the start and stop points parsed from a module's video JSON.
 */
package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName

data class ExploreHotActVideo(
    @SerializedName("youtube_video_id")
    val youtubeVideoId: String,
    @SerializedName("start_at")
    val startAt: Int,
    @SerializedName("stop_at")
    val stopAt: Int,
)
