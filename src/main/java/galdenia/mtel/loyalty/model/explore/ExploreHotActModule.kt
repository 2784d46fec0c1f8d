package galdenia.mtel.loyalty.model.explore

import galdenia.mtel.loyalty.model.page_no.Transfer
import com.google.gson.annotations.SerializedName as b_2

/**
 * Runtime state sits in the primary constructor, so equals, hashCode and copy include videoStatus,
 * pauseSecond and offset as well as the parsed fields.
 */
data class ExploreHotActModule(
    @b_2("module_id")
    val moduleId: Int,
    @b_2("module_type")
    val moduleType: String,
    @b_2("module_title")
    val moduleTitle: String?,
    @b_2("content_type")
    val contentType: String?,
    @b_2("content_id")
    val contentId: Int?,
    @b_2("module_img")
    val moduleImg: String?,
    @b_2("cta")
    val cta: String?,
    @b_2("event")
    val event: Int?,
    @b_2("transfer")
    val transfer: Transfer?,
    @b_2("hooks")
    private val _hooks: List<ExploreHookInfo>?,
    @b_2("content_list")
    private val _contentList: List<ExploreHotActContentItem>?,
    @b_2("guess")
    val guess: ExploreHotActGuess?,
    @b_2("quiz")
    val quiz: NetworkQuiz?,
    @b_2("video")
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
     * Returns a fresh empty list when the JSON omits content_list, so callers never need a null
     * check.
     */
    val contentList: List<ExploreHotActContentItem>
        get() = when{
            _contentList != null -> _contentList
            else -> emptyList()
        }

    companion object {
        /**
         * Builds a module in code rather than from JSON. Missing lists become empty, and the
         * runtime defaults match the constructor's.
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

            // Arguments are passed by position, so this order must follow the constructor's.
            // isModuleAdded is left out, so modules built here always have it false.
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
