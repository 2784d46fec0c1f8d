/*
 * Runs an endlessly repeating nudge on a row's swipeable content to hint that the row can be
 * swiped. The attach listener registered in init starts the nudge when the view attaches with the
 * hint visible, and stops it on detach. updateSwipeHint shows or hides the hint and starts or
 * stops the nudge to match.
 */
package app.explore.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LongKvItemBinding
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo

/**
 * ViewHolder for items that show an animated swipe hint
 */
class SwipeHintViewHolder(
    val binding: LongKvItemBinding,
    val swipeHintTracker: ExploreSelectionController,
    val onItemClickEvent: (ExploreClickEventInfo) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    var hintShowing = false
    var hintVisible = false
    var animator: ObjectAnimator? = null
    val hintCallback by lazy {
        SwipeHintResetRunnable(this)
    }
    var boundPosition = RecyclerView.NO_POSITION
    var isModuleAdded = false
    val translationDistance by lazy {
        // This is ten density-independent pixels in raw pixels; at density 3.0 the nudge travels
        // 30 px.
        10f * itemView.context.resources.displayMetrics.density
    }

    /**
     * Width of the reveal target; the snap offset adds it so the target's right edge meets the
     * scroll view's right edge.
     */
    @JvmField
    val revealWidth: Lazy<Int> = lazy { binding.swipeHintButton.width }

    init {
        binding.root.addOnAttachStateChangeListener(
            SwipeHintAttachListener(this),
        )
    }

    fun startSwipeHint() {
        // The running nudge is cancelled first so that two animators never drive translationX at
        // once.
        animator?.cancel()
        binding.swipeContent.translationX = 0f
        val anim = ObjectAnimator.ofFloat(binding.swipeContent, View.TRANSLATION_X, 0f, translationDistance).apply {
            duration = 800L
            startDelay = 500L
            // With REVERSE and INFINITE, the content moves from 0 to translationDistance in 800
            // ms, moves back in 800 ms, and repeats until cancelled.
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }
        anim.start()
        animator = anim
    }

    fun stopSwipeHint() {
        animator?.cancel()
        animator = null
        binding.swipeContent.translationX = 0f
    }

    fun updateSwipeHint(hidden: Boolean) {
        // Cancelling any pending fade and resetting alpha stops an earlier animation from leaving
        // the hint faded.
        binding.llSwipeLeft.animate().cancel()
        binding.llSwipeLeft.alpha = 1f
        binding.llSwipeLeft.visibility = if (hidden) View.GONE else View.VISIBLE
        if (hidden) {
            stopSwipeHint()
        } else {
            startSwipeHint()
        }
    }
}
