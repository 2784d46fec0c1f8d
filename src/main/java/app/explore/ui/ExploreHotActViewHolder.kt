/*
 * Holds one YouTube row's player and watch-time state. ExploreHotActVideoListener and
 * ExploreHotActCountDownTimer write the player, timer, remaining time, watched seconds and state
 * code. The holder reads them back to choose a resume position, report state changes and start or
 * pause playback.
 */
package app.explore.ui

import android.os.CountDownTimer
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.YouTubePlayerItemBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreClickHandler

class ExploreHotActViewHolder(
    lifecycle: Lifecycle,
    val binding: YouTubePlayerItemBinding,
    val onItemClickEvent: MoreClickHandler
) : RecyclerView.ViewHolder(binding.root) {

    var playbackControl: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null

    var countDownTimer: CountDownTimer? = null
    var remainingMillis: Int = 0

    var watchedSeconds: Float = 0f
    // 1: playing, 2: ended, 3: stopped when the countdown finished
    var playerStateCode: Int = 0
    var lastPosition: Float = 0f
    var stateListener: PositionChangeListener? = null
    var positionListener: PositionAndOffsetListener? = null
    val playerTracker = YouTubePlayerTracker()
    var videoId = ""
    var autoPlay = true
    init {
        // Registers the player view with the lifecycle so it receives the lifecycle's events.
        lifecycle.addObserver(binding.youtubePlayerView)
    }

    /**
     * With watch time left, watchedSeconds wins. Otherwise, while playing, a recorded pause
     * position ahead of watchedSeconds wins: remaining 0, state 1, lastPosition 42 and
     * watchedSeconds 30 give 42. Failing that it uses the tracker's current second; when not
     * playing, it uses watchedSeconds.
     */
    fun getCurrentPosition(): Float = if (remainingMillis > 0) watchedSeconds else {
        if (playerStateCode == 1 && lastPosition > 0 && lastPosition > watchedSeconds) lastPosition else
            if (playerStateCode == 1) playerTracker.currentSecond else watchedSeconds
    }

    fun dispatchState(position: Int, playState: Int) {
        // Negative positions such as RecyclerView.NO_POSITION are dropped.
        if (position >= 0) stateListener?.invoke(position, playState)
    }

    fun updatePlayButton(playing: Boolean) {
        // Before the player is ready, playbackControl is null and only the icon changes.
        if (playing) {
            binding.ivPlayPause.setImageResource(R.drawable.ic_play_arrow_24)
            playbackControl?.play()
        } else {
            binding.ivPlayPause.setImageResource(R.drawable.ic_pause_24)
            playbackControl?.pause()
        }
    }

    fun setPlaying(play: Boolean) {
        if (play) {
            // Play requests are ignored while playing or buffering, or while the end overlay
            // shows; otherwise the cover hides and playback resumes from getCurrentPosition.
            if (playerTracker.state == PlayerConstants.PlayerState.PLAYING ||
                playerTracker.state == PlayerConstants.PlayerState.BUFFERING
            ) return
            if (binding.viewOverlayBackground.isVisible) return
            binding.ivYtPreviewCover.isVisible = false
            playbackControl?.seekTo(getCurrentPosition())
            playbackControl?.play()
        } else {
            playbackControl?.pause()
        }
    }
}
