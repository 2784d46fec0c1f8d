/*
 * Steps a ProgressBar toward a percentage, suspending between single-unit increments that are
 * applied on the main dispatcher.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.widget.ProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Steps the progress bar up to the experience percentage, capped at 100.
internal suspend fun animateExpProgress(
    progressBar: ProgressBar,
    expPercent: Int,
    fragment: NewHomeFragment,
) {
    // Example: from 0 with expPercent 40 this takes forty 10 ms steps, and an expPercent above 100
    // stops at 100.
    while (progressBar.progress < expPercent && progressBar.progress < 100) {
        delay(10L)
        withContext(Dispatchers.Main) {
            progressBar.progress++
            fragment.logTag
            progressBar.progress
        }
    }
    // Snaps the bar down when it started above the target.
    if (progressBar.progress > expPercent) {
        progressBar.progress = expPercent
    }
}
