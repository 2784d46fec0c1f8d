/*
 * Describes one module of the explore hot-activity feed as parsed by Gson, with nullable guess,
 * quiz and video payloads and mutable playback fields kept on the same object. The nullable hooks
 * and content lists are reached through getters that turn null into an empty list. The companion
 * builder creates a module without JSON.
 */
package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName

/**
 * videoStatus, pauseSecond and offset are vars, so instances are changed in place. pauseSecond
 * starts at -1f, which is also the builder's default.
 */
data class ExploreHotActModule(
    @SerializedName("module_id")
    val moduleId: Int,
    @SerializedName("module_type")
    val moduleType: String,
    @SerializedName("module_title")
    val moduleTitle: String?,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("content_id")
    val contentId: Int?,
    @SerializedName("module_img")
    val moduleImg: String?,
    @SerializedName("cta")
    val cta: String?,
    @SerializedName("event")
    val event: Int?,
    @SerializedName("transfer")
    val transfer: Transfer?,
    @SerializedName("hooks")
    private val _hooks: List<ExploreHookInfo>?,
    @SerializedName("content_list")
    private val _contentList: List<ExploreHotActContentItem>?,
    @SerializedName("guess")
    val guess: ExploreHotActGuess?,
    @SerializedName("quiz")
    val quiz: NetworkQuiz?,
    @SerializedName("video")
    val video: ExploreHotActVideo?,
    // Runtime state without JSON keys
    var videoStatus: Int = 0,
    var pauseSecond: Float = -1f,
    var offset: Int = 0,
    val isModuleAdded: Boolean = false
) {
    // Falls back to an empty list when the JSON omits the field
    val hooks: List<ExploreHookInfo>
        get() = when{
            _hooks != null -> _hooks
            else -> emptyList()
        }

    /**
     * Uses the same null-to-empty rule as hooks, so callers can iterate without null checks.
     */
    val contentList: List<ExploreHotActContentItem>
        get() = when{
            _contentList != null -> _contentList
            else -> emptyList()
        }

    companion object {
        /**
         * Builds a module in code. hooks and contentList default to empty lists rather than null,
         * so the backing fields of modules made here are never null.
         */
        fun from(
            moduleId: Int,
            moduleType: String,
            moduleTitle: String?,
            contentType: String?,
            contentId: Int?,
            moduleImg: String?,
            cta: String?,
            event: Int?,
            transfer: Transfer?,
            hooks: List<ExploreHookInfo> = emptyList(),
            contentList: List<ExploreHotActContentItem> = emptyList(),
            guess: ExploreHotActGuess?,
            quiz: NetworkQuiz?,
            video: ExploreHotActVideo?,
            videoStatus: Int = 0,
            pauseSecond: Float = -1f,
            offset: Int = 0,
        ): ExploreHotActModule {

            // Arguments are positional and must follow constructor order. isModuleAdded is not
            // passed, so it is always false for modules built here.
            return ExploreHotActModule(
                moduleId,
                moduleType,
                moduleTitle,
                contentType,
                contentId,
                moduleImg,
                cta,
                event,
                transfer,
                hooks,
                contentList,
                guess,
                quiz,
                video,
                videoStatus,
                pauseSecond,
                offset
            )
        }
    }
}
