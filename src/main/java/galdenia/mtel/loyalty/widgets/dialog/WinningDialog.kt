/*
 * Shows a full-screen dialog that plays a win animation and then turns into a smaller card listing
 * one winning entry at a time. show() looks in the cache directory for an animation JSON named by
 * a saved preference, and showLottie() plays it or a bundled asset if it is absent or fails. The
 * end of the animation, or a ten-second timer, calls showNext(), which binds the first entry.
 * Later entries, and the stamp screen, come from animateStage(), which fades a view out and then
 * swaps the layout by stage. All work runs on the main-thread scope, which dismiss() cancels.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieComposition
import app.databinding.FrameLayoutBinding
import app.databinding.WinningDialogBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.awaitLottieComposition
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toHtmlSpanned
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.DialogButtonClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.home.WinningInfo
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import galdenia.mtel.loyalty.widgets.ImageTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets

/**
 *  Show lottie animation. Call full screen dialog.
 */
class WinningDialog(context: Context, val winningList: List<WinningInfo>) : BaseDialog(context, false) {
    @JvmField
    val context2 = context
    /**
     * Main-thread scope for the file load and the animation timeout; SupervisorJob keeps one
     * failed child from cancelling the other.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Index of the next entry to bind: 0 before the first card, then one past the entry on screen.
     */
    var winningIndex = 0
    @JvmField
    var bitmap: Bitmap? = null
    /**
     * Read when a fade ends, not when it starts, so the branch taken is the one set by the latest
     * animateStage() call.
     */
    var stage = ZERO
    var fadeAnimation: AlphaAnimation? = null
    var lottieJob: Job? = null
    /**
     * Set by the first showNext() call and never cleared.
     */
    var started = false
    /**
     * Stays null until bindViews() runs, so bindInfo() does nothing before then.
     */
    var binding: WinningDialogBinding? = null
    /**
     * Bound once in init to the first layout; showLottie() always adds its animation view to this
     * binding's frame.
     */
    val lottieBinding: FrameLayoutBinding?

    companion object {
        const val ZERO = 0
    }

    init {
        // Starts at the full screen size for the animation; bindViews() later shrinks it.
        setDialogSize(
            CommonUtils.getScreenWidth(context).toDouble(),
            CommonUtils.getScreenHeight(context).toDouble()
        )
        inflateLayout(R.layout.layout_winning_dialog)
        lottieBinding = FrameLayoutBinding.bind(layoutView)
    }

    override fun dismiss() {
        // Stops the pending file load and the ten-second timer so neither touches the dialog after
        // it closes.
        scope.cancel()
        super.dismiss()
    }

    fun bindViews() {
        // The card is 80% of the screen width and 1.5 times that tall, e.g. a 1080 px screen gives
        // 864 by 1296.6.
        val width = CommonUtils.getScreenWidth(context2) * 0.8
        setDialogSize(width, width * 1.5)
        inflateLayout(R.layout.layout_winning_dialog2)
        // Every view of the layout must be present, as a generated binding requires
        val root = layoutView
        // Views that are looked up but not stored are only checked for presence; each missing one
        // throws with its resource name.
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_winning_content)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cl_winning_content))
        val divider = ViewBindings.findChildViewById<View>(root, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.divider))
        val close = ViewBindings.findChildViewById<ImageView>(root, R.id.close)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.close))
        val check = ViewBindings.findChildViewById<TextView>(root, R.id.check)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.check))
        val btnShare = ViewBindings.findChildViewById<TextView>(root, R.id.btn_share)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_share))
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title))
        ViewBindings.findChildViewById<ImageView>(root, R.id.iv_winning)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_winning))
        val tvInvoicePeriod = ViewBindings.findChildViewById<TextView>(root, R.id.tv_invoice_period)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_invoice_period))
        val tvPrize = ViewBindings.findChildViewById<TextView>(root, R.id.tv_prize)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_prize))
        val tvTicketNo = ViewBindings.findChildViewById<TextView>(root, R.id.tv_ticket_no)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_ticket_no))
        // The cast throws if the inflated root is not a ConstraintLayout.
        binding = WinningDialogBinding(
            root as ConstraintLayout, divider, close, check, btnShare, tvInvoicePeriod, tvPrize, tvTicketNo
        )
        // Each call replaces the layout and sets new listeners, so calling it once per shown entry
        // is expected.
        btnShare.setOnClickListener(ScreenshotClickListener(this@WinningDialog))
        close.setOnClickListener(WinningDialogLayoutClickListener(this@WinningDialog))
        check.setOnClickListener(DialogButtonClickListener(this@WinningDialog, 1))
    }

    /**
     * Fades the view to fully transparent over 100 ms and, once the fade ends, swaps the content
     * by stage; fillAfter keeps the view hidden until the new layout replaces it.
     */
    @Suppress("SpellCheckingInspection")
    fun animateStage(view: View, newStageId: Int) {
        stage = newStageId

        // Stops any running fade before a new one replaces it.
        fadeAnimation?.cancel()
        fadeAnimation = AlphaAnimation(1f, 0f)
        fadeAnimation?.duration = 100L
        fadeAnimation?.fillAfter = true
        fadeAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                when (stage) {
                    0 -> {
                        // After showNext() bound index 0, this shows index 1; with two entries,
                        // the next stage-0 call finds index 2 empty and closes the dialog.
                        val winningInfo = winningList.getOrNull(winningIndex)
                        if (winningInfo != null) {
                            bindViews()
                            bindInfo(winningInfo)
                            winningIndex++
                        } else {
                            dismiss()
                        }
                    }
                    1 -> {
                        // Replaces the card with the stamp layout; views not kept here are looked
                        // up only to confirm they exist.
                        inflateLayout(R.layout.layout_winning_dialog_add_stamp)
                        val root = layoutView
                        val viewBtnShare = ViewBindings.findChildViewById<TextView>(root, R.id.view_btn_share)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_btn_share))
                        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_stamp_content)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cl_stamp_content))
                        ViewBindings.findChildViewById<ImageView>(root, R.id.iv_stamp)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_stamp))
                        ViewBindings.findChildViewById<ImageView>(root, R.id.iv_stamp_light)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_stamp_light))
                        val tvClose = ViewBindings.findChildViewById<ImageTextView>(root, R.id.tv_close)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_close))
                        val viewBtnClaim = ViewBindings.findChildViewById<ImageTextView>(root, R.id.view_btn_claim)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_btn_claim))
                        ViewBindings.findChildViewById<TextView>(root, R.id.tv_stamp_title)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_stamp_title))
                        // Only checks the root type; it throws if the root is not a
                        // ConstraintLayout.
                        root as ConstraintLayout
                        tvClose.setOnClickListener(WinningDialogClickListener(this@WinningDialog))
                        viewBtnClaim.setOnClickListener(ClaimClickListener(this@WinningDialog))
                        viewBtnShare.setOnClickListener(ShareClickListener(this@WinningDialog, 0))
                    }
                    else -> {}
                }
            }

        })
        view.startAnimation(fadeAnimation)
    }

    /**
     * A null composition means the bundled asset is played instead.
     */
    fun showLottie(composition:LottieComposition?) {
        val lottieView = CustomLottieAnimationView(context2)
        // Clears any earlier animation view so a retry does not stack two views in the frame.
        lottieBinding?.frame?.removeAllViews()
        CommonUtils.applyLottieRenderMode(lottieView.context, lottieView)
        if (composition != null) {
            // If the composition cannot be set, it retries with the asset and returns before the
            // timer starts, so only one timer runs.
            runCatching { lottieView.setComposition(composition) }.onFailure {
                showLottie(null)
                return
            }
        } else {
            // The failure listener is attached only on the asset path.
            lottieView.setFailureListener(WinningResultListener(this))
            lottieView.setAnimation("invoice_report_win.json")
        }
        lottieView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Moves on even if the animation never reports its end
        lottieJob = scope.launch {
            // Gives the animation ten seconds; ensureActive() then checks once more that the timer
            // was not cancelled before moving on.
            delay(10_000)
            ensureActive()
            showNext()
        }
        lottieView.addAnimatorListener(object : BaseAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                // Cancels the timer so the normal end and the timeout do not both call showNext().
                lottieJob?.cancel()
                showNext()
            }
        })
        lottieBinding?.frame?.addView(lottieView)
        // If play fails, a cached composition falls back to the asset, while a failing asset skips
        // straight to the first entry.
        runCatching { lottieView.playAnimation() }.onFailure {
            lottieJob?.cancel()
            if (composition != null) {
                showLottie(null)
            } else {
                showNext()
            }
        }
    }

    /**
     * Shows the current winning entry, only on the first call.
     */
    fun showNext() {
        // The flag makes later calls no-ops, whether from the timer, the end listener or a retry.
        if (started) return
        started = true
        val listSize = winningList.size
        // With an empty list nothing is bound, and the animation layout stays on screen.
        if (winningIndex in 0..<listSize) {
            bindViews()
            bindInfo(winningList[winningIndex])
            winningIndex++
        }
    }

    /**
     * UI only
     */
    fun bindInfo(winningInfo: WinningInfo) {
        binding?.apply {
            tvInvoicePeriod.text = winningInfo.invperiod
            tvTicketNo.text = context2.getString(R.string.ticket_no, winningInfo.inv_num)
            // The prize string is formatted from a resource and then parsed as HTML so its markup
            // is styled.
            tvPrize.text = context2.getString(R.string.prize, winningInfo.prize_amt).toHtmlSpanned(null)
        }
    }


    /**
     * The dialog is shown first, then the animation source is chosen without blocking the main
     * thread.
     */
    override fun show() {
        super.show()
        val lottieName = AppPrefs.getDefaultWinLottieJsonName(context2)
        scope.launch {
            // Any read error, a blank name or a missing file yields null, so a broken cached file
            // falls back to the asset instead of failing.
            val winLottieJson = withContext(Dispatchers.IO) {
                runCatching {
                    if (lottieName.isNullOrBlank()) {
                        return@runCatching null
                    }
                    val file = File(context2.cacheDir, lottieName)
                    if (file.exists().not()) {
                        return@runCatching null
                    }
                    // Reads the whole file as UTF-8 text through an 8192-character buffer, closing
                    // the stream when done.
                    BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 8192).use { it.readText() }
                }.getOrNull()
            }
            // Blank content is treated the same as no file.
            if (winLottieJson.isNullOrBlank()) {
                showLottie(null)
                return@launch
            }
            val composition = winLottieJson.awaitLottieComposition()
            if (composition != null) {
                //do nothing
            } else {
                //do nothing
            }
            // A null composition from parsing also ends up playing the asset.
            showLottie(composition)
        }
    }

}
