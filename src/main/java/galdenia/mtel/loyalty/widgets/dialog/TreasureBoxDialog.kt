/*
 * Shows the awards from an opened treasure box one at a time, then either closes or switches to a
 * totals summary. The caller sets hostContext, darkMode, boxInfo and boxInfoList before show. show
 * then either plays the Treasure.json animation, whose TreasureAnimationListener later calls
 * initViews and showNextAward, or calls those two at once. Each showNextAward call fills the
 * single-award layout from the entry at currentIndex and advances the index. Past the end, a
 * one-entry list dismisses and a longer list inflates the summary. dismiss may offer the score
 * dialog, refreshes the home fragment and posts box, coin and voucher events.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.animation.Animator
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import events.BoxClosedEvent
import events.CoinRefreshEvent
import events.VoucherRefreshEvent
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.niq_barcode.ScanStepClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.ViewClickDispatcher
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.ClickActionListener
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.BoxInfoListDTO
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import galdenia.mtel.loyalty.widgets.ImageTextView
import org.greenrobot.eventbus.EventBus

class TreasureBoxDialog(
    context: Context,
    cancelable: Boolean
) : BaseDialog(context, cancelable) {
    /**
     * Used for strings, preferences, image loading and building the animation view. It must be
     * non-null before show takes the animation path, which dereferences it with !!.
     */
    var hostContext: Context? = null
    /**
     * Holds the opening animation view created in show, so that dismiss can strip its animator
     * listeners.
     */
    @JvmField
    var treasureAnimation: LottieAnimationView? = null
    /**
     * Toggled by TreasureAnimationListener: visible while the opening animation runs, gone once it
     * ends or is cancelled.
     */
    @JvmField
    var closeButton: ImageView? = null
    var backgroundLayout: ConstraintLayout? = null
    var awardNameText: TextView? = null
    var awardDescriptionText: TextView? = null
    var progressText: TextView? = null
    var actNameText: TextView? = null
    var awardImage: ImageView? = null
    var animationContainer: FrameLayout? = null
    var coinCountText: ImageTextView? = null
    var voucherCountText: ImageTextView? = null
    /**
     * Only true selects the dark backgrounds; null and false both give the light ones.
     */
    var darkMode: Boolean? = null
    /**
     * Supplies the prior coin and voucher totals and this box's gains for the summary layout and
     * its count-up callbacks.
     */
    var boxInfo: MultiBoxInfo? = null
    /**
     * Raw award entries, each converted to BoxInfoListDTO only when shown. When null,
     * showNextAward does nothing.
     */
    var boxInfoList: List<Any>? = null
    /**
     * Index of the next entry to show. It moves forward only after an entry converts successfully.
     */
    var currentIndex = 0
    var coinAnimationView: CustomLottieAnimationView? = null
    var voucherAnimationView: CustomLottieAnimationView? = null
    var countDownTimer: CountDownTimer? = null
    var isDismissed = false

    override fun dismiss() {
        super.dismiss()
        val activityContext = this.hostContext
        // The score dialog is offered once the stored count under monster_inv_cnt reaches 20. For
        // example, 19 does nothing, while 20 turns the flag off through AppPrefs and shows
        // MenuDialog, so this path fires only once.
        if (AppPrefs.isShowScoreDialog(activityContext)) {
            val pref = activityContext?.getSharedPreferences(activityContext.packageName, Context.MODE_PRIVATE)
            // A null context or a missing key counts as 0.
            val openCount = pref?.getInt("monster_inv_cnt", 0) ?: 0
            if (openCount >= 20) {
                AppPrefs.disableShowScoreDialog(activityContext)
                MenuDialog(activityContext!!).show()
            }
        }
        // Detaches TreasureAnimationListener so that an animation ending after close no longer
        // rebuilds this dialog's views.
        this.treasureAnimation?.removeAllAnimatorListeners()
        // The home screen is refreshed only when the host is MainActivity and its current fragment
        // is NewHomeFragment.
        if (activityContext is MainActivity) {
            val currentFragment = activityContext.getCurrentFragment()
            if (currentFragment is NewHomeFragment) {
                currentFragment.refresh(false)
            }
        }
        // All three events are posted on every dismiss, whichever layout was showing.
        EventBus.getDefault().post(BoxClosedEvent())
        EventBus.getDefault().post(CoinRefreshEvent())
        EventBus.getDefault().post(VoucherRefreshEvent())
    }

    /**
     * Replaces the content with the single-award layout and caches its views. showNextAward needs
     * this first: before it, those fields are null and its null-safe setters would write nothing.
     */
    fun initViews() {
        inflateLayout(R.layout.dialog_simple_treasure_box)
        layoutView.findViewById<View>(R.id.btn_share).setOnClickListener(ScanStepClickListener(this, 1))
        layoutView.findViewById<ImageView>(R.id.close).setOnClickListener(ClickActionListener(this, 1))
        this.backgroundLayout = layoutView.findViewById(R.id.bg)
        this.awardNameText = layoutView.findViewById(R.id.name)
        this.awardDescriptionText = layoutView.findViewById(R.id.description)
        this.progressText = layoutView.findViewById(R.id.progress)
        this.actNameText = layoutView.findViewById(R.id.act_name)
        this.awardImage = layoutView.findViewById(R.id.icon)
        if (darkMode == true) {
            backgroundLayout?.setBackgroundResource(R.drawable.bg_media_entry_dark)
        } else {
            backgroundLayout?.setBackgroundResource(R.drawable.bg_media_entry)
        }
    }

    /**
     * Builds the multi-award summary. The coin and voucher totals first show boxInfo's prior
     * counts, and each animation's end callback replaces them with sums that include this box's
     * gains.
     */
    fun initSummaryViews() {
        val boxInfo = this.boxInfo
        val activityContext = hostContext
        inflateLayout(R.layout.dialog_simple_treasure_box2)
        coinCountText = layoutView.findViewById(R.id.total_coin)
        voucherCountText = layoutView.findViewById(R.id.total_voucher)
        layoutView.findViewById<ConstraintLayout>(R.id.container)?.apply {
            if (darkMode == true) {
                setBackgroundResource(R.drawable.bg_media_entry_dark)
            } else {
                setBackgroundResource(R.drawable.bg_media_entry)
            }
        }
        // Shows the coin total before this box's gain; with no boxInfo the text is cleared.
        coinCountText?.text = if (boxInfo != null) boxInfo.totalCoinCount.formatThousands() else null
        // With no boxInfo, the format argument is null.
        voucherCountText?.text = activityContext?.getString(R.string.monster_total_voucher, boxInfo?.totalVoucherCount)
        coinAnimationView = layoutView.findViewById(R.id.coin)
        voucherAnimationView = layoutView.findViewById(R.id.voucher)
        coinAnimationView?.apply {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@TreasureBoxDialog.boxInfo?.let {
                        // For example, totalCoinCount 1200 plus gainCoin 300 shows 1500, formatted
                        // by formatThousands.
                        val totalCoins = it.gainCoin + it.totalCoinCount
                        coinCountText?.text = totalCoins.formatThousands()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        voucherAnimationView?.apply {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@TreasureBoxDialog.boxInfo?.let {
                        // The new voucher total adds three gains to the prior count and is also
                        // stored through AppPrefs.setMonsterMoney. For example, a prior 10 with
                        // gainVoucher 2, gainObtainLater 1 and gainEggVoucher 3 gives 16.
                        var totalVouchers = it.gainVoucher + it.totalVoucherCount
                        totalVouchers += it.gainObtainLater
                        totalVouchers += it.gainEggVoucher
                        AppPrefs.setMonsterMoney(this@TreasureBoxDialog.hostContext, totalVouchers)
                        voucherCountText?.text = this@TreasureBoxDialog.hostContext?.getString(R.string.monster_total_voucher, totalVouchers)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        // Each reward kind has its own row, which is visible only when that gain is above zero.
        // For example, gainFruit 0 hides the fruit row.
        if (boxInfo != null) {
            val coinValueText: ImageTextView = layoutView.findViewById(R.id.coin_value)
            val laterValueText: ImageTextView = layoutView.findViewById(R.id.later_value)
            val voucherValueText: ImageTextView = layoutView.findViewById(R.id.voucher_value)
            val blessingValueText: TextView = layoutView.findViewById(R.id.blessing_value)
            val postCardValueText: TextView = layoutView.findViewById(R.id.postcard_value)
            val memoryValueText: TextView = layoutView.findViewById(R.id.memory_value)
            val backgroundValueText: TextView = layoutView.findViewById(R.id.background_value)
            val eggValueText: TextView = layoutView.findViewById(R.id.vocuher_egg_value)
            val fruitValueText: TextView = layoutView.findViewById(R.id.fruit_value)
            val coinRow: ConstraintLayout = layoutView.findViewById(R.id.coinTextView)
            val laterRow: ConstraintLayout = layoutView.findViewById(R.id.laterTextView)
            val voucherRow: ConstraintLayout = layoutView.findViewById(R.id.voucherTextView)
            val blessingRow: ConstraintLayout = layoutView.findViewById(R.id.blessingTextView)
            val postCardRow: ConstraintLayout = layoutView.findViewById(R.id.postCardTextView)
            val memoryRow: ConstraintLayout = layoutView.findViewById(R.id.memoryTextView)
            val backgroundRow: ConstraintLayout = layoutView.findViewById(R.id.monster_background_text)
            val eggRow: ConstraintLayout = layoutView.findViewById(R.id.voucherEggTextView)
            val fruitRow: ConstraintLayout = layoutView.findViewById(R.id.fruitTextView)
            val detailButton: TextView = layoutView.findViewById(R.id.detail)
            // The detail button receives boxInfo through ViewClickDispatcher with action 1.
            detailButton.setOnClickListener(ViewClickDispatcher(1, this, boxInfo))
            coinValueText.text = boxInfo.gainCoin.formatThousands()
            // Every non-coin amount uses the monster_gain_later string, while the coin amount uses
            // formatThousands.
            laterValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainObtainLater)
            voucherValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainVoucher)
            blessingValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainBlessingCard)
            postCardValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainPostCard)
            memoryValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainMemory)
            backgroundValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainBackground)
            eggValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainEggVoucher)
            fruitValueText.text = activityContext?.getString(R.string.monster_gain_later, boxInfo.gainFruit)
            coinRow.setVisibility(if (boxInfo.gainCoin > 0) View.VISIBLE else View.GONE)
            laterRow.setVisibility(if (boxInfo.gainObtainLater > 0) View.VISIBLE else View.GONE)
            voucherRow.setVisibility(if (boxInfo.gainVoucher > 0) View.VISIBLE else View.GONE)
            blessingRow.setVisibility(if (boxInfo.gainBlessingCard > 0) View.VISIBLE else View.GONE)
            postCardRow.setVisibility(if (boxInfo.gainPostCard > 0) View.VISIBLE else View.GONE)
            memoryRow.setVisibility(if (boxInfo.gainMemory > 0) View.VISIBLE else View.GONE)
            backgroundRow.setVisibility(if (boxInfo.gainBackground > 0) View.VISIBLE else View.GONE)
            eggRow.setVisibility(if (boxInfo.gainEggVoucher > 0) View.VISIBLE else View.GONE)
            fruitRow.setVisibility(if (boxInfo.gainFruit > 0) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Shows one award per call. Once currentIndex reaches the list size, a single-entry list
     * dismisses the dialog and any other size moves to the summary.
     */
    fun showNextAward() {
        val activityContext = this.hostContext
        if (boxInfoList == null) {
            return
        } else {
            if (currentIndex < boxInfoList!!.size) {
                val boxInfoList = this.boxInfoList
                val currentAwardInfo = boxInfoList?.get(currentIndex)
                // If an entry does not convert to BoxInfoListDTO, the index stays put, so the next
                // call tries the same entry again.
                val multiBoxInfo = ResponseData.init(currentAwardInfo, BoxInfoListDTO::class.java)
                if (multiBoxInfo != null) {
                    CommonUtils.loadImageInto(activityContext, awardImage, multiBoxInfo.awardImage, "height", false)
                    awardNameText?.text = multiBoxInfo.awardName
                    awardDescriptionText?.text = multiBoxInfo.awardDescription
                    actNameText?.text = multiBoxInfo.actName
                    // For example, currentIndex 0 in a list of 3 shows box_progress with 1 and 3,
                    // and the index then becomes 1.
                    progressText?.text = activityContext?.getString(R.string.box_progress, currentIndex + 1, boxInfoList?.size)
                    currentIndex++
                    return
                }
            } else {
                // A single award closes the dialog; several end on the summary
                if (boxInfoList?.size == 1) {
                    dismiss()
                    return
                }
                // An empty list also lands here, because index 0 is not below size 0 and size 0 is
                // not 1.
                initSummaryViews()
            }
            return
        }
    }

    /**
     * The dialog is shown before its content is inflated, for either path.
     */
    override fun show() {
        super.show()
        val activityContext = hostContext
        // When CommonUtils.isAnimationEnabled returns false, the opening animation plays and the
        // award view is built later from its end callback. Otherwise the first award is shown
        // straight away.
        if (!CommonUtils.isAnimationEnabled(activityContext)) {
            inflateLayout(R.layout.dialog_treasure_box2)
            animationContainer = layoutView.findViewById(R.id.animation_container)
            closeButton = layoutView.findViewById(R.id.btn_close)
            closeButton?.setOnClickListener(AnimationResetClickListener(this))
            animationContainer?.removeAllViews()
            // Fails with a NullPointerException if hostContext was not set.
            val animationView = LottieAnimationView(activityContext!!)
            CommonUtils.applyLottieRenderMode(animationView.context, animationView)
            animationView.setAnimation("Treasure.json")
            animationView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            animationView.scaleType = ImageView.ScaleType.CENTER_CROP
            // This listener switches to the award layout when the animation ends.
            animationView.addAnimatorListener(TreasureAnimationListener(this, animationView))
            animationContainer?.addView(animationView)
            animationView.playAnimation()
            treasureAnimation = animationView
            // The cast fails with ClassCastException unless the application class is
            // InvoiceMonsterApplication.
            val application = activityContext.applicationContext as InvoiceMonsterApplication
            application.playSound(1.0f, R.raw.sfx_treasure)
        } else {
            initViews()
            showNextAward()
        }
    }
}
