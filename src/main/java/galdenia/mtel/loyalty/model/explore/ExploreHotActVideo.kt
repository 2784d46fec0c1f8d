package galdenia.mtel.loyalty.model.explore

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null. The class does not check that startAt comes before stopAt.
 */
data class ExploreHotActVideo(
    @b_2("youtube_video_id")
    val youtubeVideoId: String,
    @b_2("start_at")
    val startAt: Int,
    @b_2("stop_at")
    val stopAt: Int,
)
