/*
 * Renders the home screen's feed-invoice icon from a FeedInvoiceIconInfo delivered by the home
 * view model; for any other kind it forwards a payload to the next pipeline stage. For kind 0 the
 * icon type picks one of four states. The feedable state shows a floating icon with the invoice
 * count and a hint that appears when no timestamp is stored or the stored one is over seven days
 * old. The no-invoice, already-fed and prepare states each show a static image with its own click
 * handler. The fragment's floatAnimator holds the one running float between calls, and the view
 * model value is reset to null after each render.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.AnimUpdateEvent
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.model.home.FeedIconType
import galdenia.mtel.loyalty.model.home.FeedInvoiceIconInfo
import payload.Payload
import pipeline.PipelineContext
import pipeline.PipelineStage
import java.util.Objects
import java.util.concurrent.TimeUnit

class FeedIconCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any?, Any?> {

    override operator fun invoke(it: Any?): Any? { return when (kind) {
        0 -> {
            val fragment = first as NewHomeFragment
            val model = second as HomeViewModel
            val data = it as FeedInvoiceIconInfo?
            data ?: return Unit
            Objects.toString(data.getIconType())
            fragment.binding.run {
                val container = clFeedInv
                val pulse = ivFeedInvHomeFly
                val icon = ivNotFeedable
                val bubble = clFeedable
                // The container is shown for every icon type; each branch then decides which of
                // bubble, pulse and the static icon are visible.
                container.visibility = View.VISIBLE
                // An earlier delivery's float stops here; only a feedable icon floats again.
                fragment.floatAnimator?.cancel()
                when (data.getIconType()) {
                    is FeedIconType.Feedable -> {
                        bubble.visibility = View.VISIBLE
                        icon.visibility = View.GONE

                        pulse.visibility = View.VISIBLE
                        pulse.run {
                            // Clears any leftover view animation, offset and fade, so the float
                            // starts from the view's resting state.
                            animation?.cancel()
                            translationX = 0f
                            translationY = 0f
                            alpha = 1f
                            // The float runs from 5 dp above flyIconBaseY down to it; with
                            // flyIconBaseY at 200 and 5 dp equal to 15 px, it moves between 185
                            // and 200.
                            val start = fragment.flyIconBaseY - 5.dpToPx()
                            val end = fragment.flyIconBaseY
                            val floatAnimator = ValueAnimator.ofFloat(start, end).apply {
                                duration = 1000L
                                // REVERSE with INFINITE repeats gives a one-second move up and a
                                // one-second move down, looping until it is cancelled.
                                repeatMode = ValueAnimator.REVERSE
                                repeatCount = ValueAnimator.INFINITE
                                addUpdateListener(AnimUpdateEvent(pulse))
                            }
                            floatAnimator.start()
                            // Stored on the fragment so the next delivery can cancel it.
                            fragment.floatAnimator = floatAnimator
                        }

                        // The type is read again and cast because the when subject is a function
                        // call, which Kotlin cannot smart-cast.
                        tvFeedInvCount.text = (data.getIconType() as FeedIconType.Feedable).invCount.toString()

                        val context = fragment.hostActivity
                        // With no host activity the lookup gives 0, which counts as never shown.
                        val sharedPreferences = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                        val showedBubble = sharedPreferences?.getLong("HOME_FEED_INV_BUBBLE_SHOWED", 0L) ?: 0L
                        val expDays = 7L
                        // Seven days is 604,800,000 ms; a timestamp stored eight days ago exceeds
                        // that, so the hint shows again.
                        val flagExpire = System.currentTimeMillis() - showedBubble > TimeUnit.DAYS.toMillis(expDays)
                        if (showedBubble == 0L || flagExpire) {
                            ivFeedInvHomeHint.visibility = View.VISIBLE
                        }
                    }
                    is FeedIconType.NoInvoice -> {
                        bubble.visibility = View.GONE
                        pulse.visibility = View.GONE
                        icon.visibility = View.VISIBLE

                        // When nextFeedable is true it replaces the state's own image with the
                        // next-feedable one; the already-fed branch does the same.
                        icon.setImageResource(
                            if (data.nextFeedable) R.drawable.ic_next_feedable
                            else R.drawable.pic_feed_type_no_inv
                        )
                        icon.setOnSafeClick(HomeClickOrErrorHandler(fragment, 0))
                    }
                    is FeedIconType.AlreadyFeed -> {
                        bubble.visibility = View.GONE
                        pulse.visibility = View.GONE
                        icon.visibility = View.VISIBLE

                        icon.setImageResource(
                            if (data.nextFeedable) R.drawable.ic_next_feedable
                            else R.drawable.pic_feed_type_already_feed
                        )
                        // A tap reloads tomorrow's invoice list through kind 0 of
                        // HomeSortCallback.
                        icon.setOnSafeClick { HomeSortCallback(fragment, 0)(it) }
                    }
                    is FeedIconType.Prepare -> {
                        bubble.visibility = View.GONE
                        pulse.visibility = View.GONE
                        icon.visibility = View.VISIBLE

                        icon.setImageResource(R.drawable.pic_feed_type_prepare)
                        // Kind 0 of SeasonBadgeCallback only casts the view, so this tap does
                        // nothing more.
                        icon.setOnSafeClick { SeasonBadgeCallback(0)(it) }
                    }
                }
            }
            // postValue applies the change later on the main thread, so the null arrives after
            // this render has finished.
            model.feedInvoiceIcon.postValue(null)
            Unit
        }
        else -> {
            val y = first as PipelineStage
            val t = second as PipelineContext
            // Passes the payload and context to the following stage unchanged; a null payload is
            // forwarded as it is.
            y.next.handle(it as Payload?, t)
            Unit
        }
    }
    }
}
