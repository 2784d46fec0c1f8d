/*
 * Displays a full-screen overlay with a Lottie animation and optional bold text, added directly to
 * the WindowManager. ToastFactory.show inflates and checks the layout and fades the view in over
 * 300 ms. It then stores the new instance in current and posts a DismissTask to the main-thread
 * handler with a 20 s delay. dismiss, called directly or through that task, cancels the pending
 * task, fades the view out over 300 ms, and then runs OverlayRemovalRunnable.
 */
package app.popup

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import adapters.LottieErrorListener
import galdenia.mtel.loyalty.R
import app.databinding.AnimatedItemBinding
import app.playback.OverlayRemovalRunnable
import androidx.viewbinding.ViewBindings

class OverlayToast private constructor(
    internal val rootView: ConstraintLayout,
    internal val windowManager: WindowManager
) {
    /**
     * Guards dismiss, so a second call does nothing, for example the timer firing after a manual
     * dismiss.
     */
    private var dismissing = false
    internal var dismissTask: DismissTask? = null
    private val handler = Handler(Looper.getMainLooper())

    fun dismiss() {
        if (dismissing) return
        dismissing = true
        dismissTask?.let { handler.removeCallbacks(it) }
        rootView.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction(OverlayRemovalRunnable(this, 1))
            .start()
    }

    object ToastFactory {
        fun show(
            context: Context?,
            content: String,
            isBackgroundLight: Boolean = true,
            autoDismiss: Boolean = false,
            cancelEvent: () -> Unit = DefaultCancelAction()
        ) {
            // A null context returns silently and nothing is shown.
            if (context == null) return
            val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.animated_item, null, false)
            // Both required children are looked up by ID. If either is missing, a
            // NullPointerException naming the resource is thrown before anything is added to the
            // window.
            val lottieItemAnimation = ViewBindings.findChildViewById<android.view.View>(view, R.id.updateLottieAnimation) as LottieAnimationView?
            if (lottieItemAnimation == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.updateLottieAnimation)}")
            }
            val lottieTv = ViewBindings.findChildViewById<android.view.View>(view, R.id.updateTv) as TextView?
            if (lottieTv == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.updateTv)}")
            }

            val binding = AnimatedItemBinding(view as ConstraintLayout, lottieItemAnimation, lottieTv)
            lottieItemAnimation.setFailureListener(LottieErrorListener() as LottieListener<Throwable>)
            lottieTv.setText(content)
            lottieTv.setTextSize(20f)
            lottieTv.setTypeface(null, Typeface.BOLD)
            // Empty content hides the text view entirely, so show(ctx, "") displays only the
            // animation.
            lottieTv.setVisibility(if (content.length > 0) View.VISIBLE else View.GONE)

            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The overlay fills the screen and is translucent. isBackgroundLight picks both the
            // extra window flags here and the background color below.
            val layoutParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                        if (isBackgroundLight) 0x120 else 0x130,
                PixelFormat.TRANSLUCENT
            )
            layoutParams.gravity = Gravity.CENTER

            // The view starts fully transparent so that the fade-in after addView is visible.
            view.alpha = 0f
            view.setBackgroundResource(
                if (isBackgroundLight) R.color.overlay_toast_text_dark else R.color.overlay_toast_text_light
            )

            // Take focus so the back key can cancel the overlay
            if (autoDismiss) {
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
                view.setOnKeyListener(BackKeyListener(cancelEvent))
            }

            windowManager.addView(view, layoutParams)
            view.animate().alpha(1f).setDuration(300).start()

            val overlayToast = OverlayToast(view, windowManager)
            // current points at the newest overlay. An earlier overlay still on screen is not
            // dismissed here and keeps its own timer.
            OverlayToast.Companion.current = overlayToast
            // The 20 s timer is posted whatever the value of autoDismiss; autoDismiss only
            // controls back-key focus.
            val dismissTask = DismissTask(overlayToast)
            overlayToast.dismissTask = dismissTask
            // Hide automatically after 20 seconds
            overlayToast.handler.postDelayed(dismissTask, 20000L)
        }
    }

    companion object {
        /**
         * Set by show; nothing in this class clears it on dismiss.
         */
        var current: OverlayToast? = null
    }
}
