/*
 * Handles a click on the home animation area by either playing a pending animation at once or
 * loading a randomly chosen one from the fragment's list into the top animation view. The
 * fragment's isAnimating flag gates both paths, so clicks made while an animation runs do nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import kotlin.random.Random

class AnimationClickHandler(private val fragment: NewHomeFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val animations = fragment.clickAnimations

        if (!fragment.isAnimating) {
            // A pending animation takes priority: its scheduled runnable is removed so it plays
            // now and not a second time later.
            if (fragment.hasPendingAnimation) {
                fragment.animationHandler.removeCallbacks(fragment.pendingAnimationRunnable)
                fragment.isAnimating = true
                fragment.playPendingAnimation()
                return
            }

            // The scheduled automatic animation is cancelled so it cannot start over the one
            // chosen below.
            fragment.animationHandler.removeCallbacks(fragment.animationRunnable)

            // 這邊是隨機抽動畫
            // 隨機取出一個 animation url
            val animationInfo = if (animations.isNotEmpty())
                animations[Random.nextInt(animations.size)]
            else null

            animationInfo?.let {
                // An entry with an empty protagonist URL is skipped, and isAnimating stays false.
                if (it.protagonistUrl.isNotEmpty()) {
                    fragment.isAnimating = true
                    fragment.prepareAnimation()
                    fragment.handleAnimationResponse(it.response)

                    val topAnimationView = fragment.binding.topAnimationView
                    topAnimationView.setFailureListener(ApplyCompositionListener(fragment, topAnimationView))

                    topAnimationView.addLottieOnCompositionLoadedListener(StoreCompositionAndPlay(fragment, topAnimationView))
                    topAnimationView.setAnimationFromUrl(it.protagonistUrl)
                    topAnimationView.addAnimatorListener(HomeAnimationEndListener(fragment))
                }
            }
        }
    }
}
