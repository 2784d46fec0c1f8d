/*
 * Integer codes for a video's playback state, starting at 0.
 */
package galdenia.mtel.loyalty.model.explore

object VideoStatus {
    const val UN_STARTED = 0
    const val PLAYED = 1
    const val ENDED = 2
    const val CONTINUE = 3
}
