/*
 * Reacts to the banner animation. When it starts, a bubble hint fade is posted to run 2600 ms
 * later. When it ends or is cancelled, the banner container is hidden. Only a normal end goes
 * further: it shows the next queued item, or asks the view model about the gift icon when the
 * queue is empty.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.Animator
import android.view.View
import app.databinding.BubbleHintBinding
import databinding.FragmentNewHomeBinding as MainScreenBinding
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel

class BannerAnimatorListener(
    private val bubble: BubbleHintBinding,
    private val binding: MainScreenBinding,
    private val fragment: NewHomeFragment,
    private val viewModel: HomeViewModel) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        binding.innerBindingFour.root.visibility = View.GONE

        if(fragment.pendingQueue.isNotEmpty()) {
            fragment.showNextInQueue()
        } else {
            viewModel.isShowGiftIcon()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        binding.innerBindingFour.root.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        bubble.hintView.postDelayed(AlphaFadeRunnable(bubble), 2600L)
    }

}
