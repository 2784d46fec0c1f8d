/*
 * Links a guide-mission dialog to YouTube player events. When the player is ready, it is stored on
 * the dialog and the video from the dialog's URL is either cued or loaded, depending on
 * manualPlayVideo. When playback starts, the dialog's countdown timer is created and started with
 * realSeconds, but only if none is stored. When playback pauses, the dialog's cancelCountDown
 * runs, and other states leave the timer alone.
 */
package galdenia.mtel.loyalty.widgets.dialog

import galdenia.mtel.loyalty.fragment.tab_bar.explore.extractYoutubeId
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class VideoPlayerListener(val dialog: GuideMissionDialog2) : AbstractYouTubePlayerListener() {

    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
    ) {
        super.onError(youTubePlayer, error)
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
    ) {
        super.onStateChange(youTubePlayer, state)

        if (state == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PLAYING) {
            // Without a binding, no timer is started.
            val binding = dialog.binding ?: return
            // An existing timer is left running, so repeated PLAYING events do not stack timers.
            if (dialog.countDownTimer == null) {
                dialog.countDownTimer = SendCodeCountDownTimer(
                    dialog,
                    binding,
                    dialog.realSeconds.toLong()
                ).start()
            }
        } else if (state == com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState.PAUSED) {
            dialog.cancelCountDown()
        }
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        try {
            // Stored on the dialog first; the !! below reads it back.
            dialog.presenter = youTubePlayer

            with(dialog.presenter!!) {
                // cueVideo shows the video without playing it until the user presses play, while
                // loadVideo starts playback at 0 seconds.
                if (dialog.manualPlayVideo) {
                    cueVideo(dialog.videoUrl.extractYoutubeId(), 0f)
                } else {
                    loadVideo(dialog.videoUrl.extractYoutubeId(), 0f)
                }
            }
        } catch (e: Exception) {
            // Failing to start the video is ignored
        }
    }
}
