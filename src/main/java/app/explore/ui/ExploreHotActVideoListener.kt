/*
 * Drives one hot-act YouTube row through player events. When the player is ready, it loads or cues
 * the holder's video, attaches the holder's tracker and stores the player in the holder. PLAYING,
 * PAUSED and ENDED then update the holder's state code, report it through dispatchState or
 * positionListener, and start or stop the ExploreHotActCountDownTimer that measures watch time.
 */
package app.explore.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setEndDrawable
import galdenia.mtel.loyalty.model.explore.ExploreHotActModule

class ExploreHotActVideoListener(
    private val holder: ExploreHotActViewHolder,
    private val module: ExploreHotActModule
) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
        try {
            holder.binding.ivYtPreviewCover.visibility = View.GONE
            // Only the first adapter row starts playing at once, from getCurrentPosition;
            // loadVideo plays, while cueVideo only prepares the video at watchedSeconds.
            if (holder.bindingAdapterPosition == 0) {
                youTubePlayer.loadVideo(holder.videoId, holder.getCurrentPosition())
            } else {
                youTubePlayer.cueVideo(holder.videoId, holder.watchedSeconds)
            }
            // The tracker is attached here so that its currentSecond and state, read by the PAUSED
            // branch and setPlaying, follow this player.
            youTubePlayer.addListener(holder.playerTracker)
            holder.playbackControl = youTubePlayer
            // autoPlay decides whether the new player plays or pauses right away.
            holder.updatePlayButton(holder.autoPlay)
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun onStateChange(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, state: PlayerConstants.PlayerState) {
        super.onStateChange(youTubePlayer, state)
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> {
                holder.playerStateCode = 1
                holder.dispatchState(holder.bindingAdapterPosition, 1)

                // A timer starts only when none is running and watch time remains, so repeated
                // PLAYING events do not stack timers and a used-up countdown never restarts.
                if (holder.countDownTimer == null && holder.remainingMillis > 0) {
                    holder.countDownTimer = ExploreHotActCountDownTimer(
                        holder,
                        holder.remainingMillis.toLong()
                    ).also {
                        it.start()
                    }
                }
            }

            PlayerConstants.PlayerState.PAUSED -> {
                // A holder no longer bound to a row has no position to report, so only its timer
                // is stopped.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    holder.lastPosition = holder.playerTracker.currentSecond
                    // Reports 3 when the countdown stopped playback, otherwise 1, along with the
                    // current second.
                    if (holder.playerStateCode == 3) {
                        holder.positionListener?.invoke(
                            holder.bindingAdapterPosition,
                            3,
                            holder.playerTracker.currentSecond
                        )
                    } else {
                        holder.positionListener?.invoke(
                            holder.bindingAdapterPosition,
                            1,
                            holder.playerTracker.currentSecond
                        )
                    }
                }
                // remainingMillis keeps its last tick value, so the next PLAYING resumes the
                // countdown from there.
                holder.countDownTimer?.cancel()
                holder.countDownTimer = null
            }

            PlayerConstants.PlayerState.ENDED -> {
                with(holder.binding) {
                    // If the countdown already showed the overlay, its message is kept.
                    if (!viewOverlayBackground.isVisible) {
                        viewOverlayBackground.isVisible = true
                        tvKeepWatch.apply {
                            isVisible = true
                            // A missing startAt or stopAt counts as 0. With startAt 10 and stopAt
                            // 40, the resume message and icon show; with both missing, 0 < 0 is
                            // false, so the see-other message and replay icon show.
                            text = if ((module.video?.startAt
                                    ?: 0) < (module.video?.stopAt ?: 0)
                            )
                                context.getString(R.string.stop_watching_msg) else
                                context.getString(R.string.see_other_act_msg)
                            setEndDrawable(
                                if ((module.video?.startAt
                                        ?: 0) < (module.video?.stopAt ?: 0)
                                ) {
                                    context.getDrawable(R.drawable.ic_watch_resume)
                                } else {
                                    context.getDrawable(R.drawable.ic_replay)
                                }
                            )
                        }
                    }
                }
                holder.countDownTimer?.cancel()
                holder.countDownTimer = null
                holder.playerStateCode = 2
                holder.dispatchState(holder.bindingAdapterPosition, 2)
            }

            else -> Unit
        }
    }
}
