package listener

/**
 * Asked to load a page again, for example after an error dialog's retry button.
 */
interface ActionListener {
    fun onRetry()
}
