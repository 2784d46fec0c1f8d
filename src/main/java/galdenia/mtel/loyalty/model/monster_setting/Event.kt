package galdenia.mtel.loyalty.model.monster_setting

/**
 * Wrapper for data that represents an event.
 */
data class Event<out T>(private val content: T) {

    /**
     * Marked before the content is returned, so every later call yields null even if the first
     * result is dropped.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfEventNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
