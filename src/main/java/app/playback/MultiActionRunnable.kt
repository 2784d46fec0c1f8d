/*
 * Runnable whose kind picks one of four unrelated actions: forwarding a video id to player
 * listeners, padding a popup container, pruning pending camera requests that a capture result
 * matches, or loading a monster icon into an ImageView. The two arguments are cast only inside
 * run, so a mismatch with kind surfaces as ClassCastException at run time.
 */
package app.playback

import android.hardware.camera2.TotalCaptureResult
import android.widget.ImageView
import databinding.InstructionsPopupBinding
import camera.SessionConfigUpdater
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks
import galdenia.mtel.loyalty.fragment.niq_barcode.InstructionsPopup
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo

/**
 * kind picks the pair: 0 YouTubePlayerBridgeCallbacks/String, 1 InstructionsPopupBinding/InstructionsPopup, 2
 * PendingRequests/TotalCaptureResult, otherwise ImageView with nullable MonsterInfo.
 */
internal class MultiActionRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val player = first as YouTubePlayerBridgeCallbacks
                val videoId = second as String
                player.listeners.forEach { listener ->
                    listener.onVideoId(player.getInstance(), videoId)
                }
            }
            1 -> {
                val binding = first as InstructionsPopupBinding
                val popup = second as InstructionsPopup
                // The bottom padding is 5% of screen height, truncated to an int; for example, a
                // 2000-pixel-high screen gives 100.
                val bottomPadding = CommonUtils.getScreenHeight(popup.context) * 0.05f
                binding.container.setPadding(0, 0, 0, bottomPadding.toInt())
            }
            2 -> {
                val pendingRequests = first as SessionConfigUpdater.PendingRequests
                val result = second as TotalCaptureResult
                // Matches are collected first and removed afterwards, because removing from
                // requests while forEach walks it would risk ConcurrentModificationException.
                val requestsToBeRemoved = mutableSetOf<SessionConfigUpdater.PendingRequest>()
                pendingRequests.requests.forEach { pending ->
                    if (pending.matches(result)) {
                        requestsToBeRemoved.add(pending)
                    }
                }
                if (requestsToBeRemoved.isNotEmpty()) {
                    pendingRequests.requests.removeAll(requestsToBeRemoved)
                }
            }
            else -> {
                // Height is passed as view.width, so the icon is requested square at the view's
                // current width, which is 0 if the view has not been laid out yet.
                val view = first as ImageView
                val monsterInfo = second as MonsterInfo?
                view.loadImage(
                    view.context,
                    monsterInfo?.iconUrl.orEmpty(),
                    "both",
                    width = view.width,
                    height = view.width,
                    circleCrop = false,
                )
            }
        }
    }
}
