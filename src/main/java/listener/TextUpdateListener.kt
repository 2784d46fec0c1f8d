package listener

/**
 * Told by an EditTextView each time its text has been updated.
 */
interface TextUpdateListener {
    fun onTextUpdate()
}
