/*
 * Counts down a hot-act video's remaining watch time in one-second ticks, keeping the holder's
 * watchedSeconds and remainingMillis current. When time runs out it pauses the player, shows the
 * resume overlay and reports state 3.
 */
package app.explore.ui

import android.os.CountDownTimer
import androidx.core.view.isVisible
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setEndDrawable

class ExploreHotActCountDownTimer(
    private val holder: ExploreHotActViewHolder,
    millisInFuture: Long
): CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Adds the seconds since the last tick, partial seconds included. Example:
        // 30000 before and 28950 now adds 1.05.
        holder.watchedSeconds += (holder.remainingMillis - millisUntilFinished) / 1000f
        // Stored so the next tick measures from here, and so a later PLAYING event can restart a
        // timer from the time left.
        holder.remainingMillis = millisUntilFinished.toInt()
    }

    override fun onFinish() {
        with(holder.binding) {
            holder.playbackControl?.pause()
            holder.remainingMillis = 0
            viewOverlayBackground.isVisible = true
            tvKeepWatch.apply {
                context?.let { ctx ->
                    text = ctx.getString(R.string.stop_watching_msg)
                    setEndDrawable(ctx.getDrawable(R.drawable.ic_watch_resume))
                    isVisible = true
                }
            }
            // State 3 lets the PAUSED handler report the stop as countdown-driven.
            holder.playerStateCode = 3
            holder.dispatchState(holder.bindingAdapterPosition, 3)
        }
    }
}
