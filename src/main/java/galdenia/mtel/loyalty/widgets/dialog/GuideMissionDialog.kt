/*
 * Shows a full-screen coin reward for a guide mission and can then turn into a second-stage
 * prompt. The constructor wires the close button and the coin area. Tapping either one plays the
 * Lottie animation once, and a chain of nested callbacks takes over from there.
 * CoinGainAnimationListener credits the coin and flashes the gain text. CoinFadeEndListener
 * refreshes the total and starts CoinCountdownTimer, which either dismisses the dialog or loads
 * the second-stage layout and requests its data. Each link reaches back into the dialog's fields
 * through the chain, and the refuse and accept buttons handled in onClick exist only after that
 * second stage is inflated.
 */
package galdenia.mtel.loyalty.widgets.dialog

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.greenrobot.eventbus.EventBus
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import events.GuideCoinFinishedEvent
import events.SecondGuidePageEvent
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_second_guide_mission_info.SecondGuildMissionInfo
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.method.common.CommonUtils

class GuideMissionDialog(context: Context, val missionInfo: GuideMissionInfo, totalCoin: String) : BaseDialog(context, true), View.OnClickListener {
    @JvmField
    val context: Context
    /**
     * Guards the reward animation so a second tap cannot restart it or attach another listener;
     * nothing in this file sets it back to false, so the sequence runs at most once per dialog.
     */
    var isAnimating: Boolean = false

    /**
     * Reward amount copied from missionInfo at construction; it is both added to the stored total
     * and shown as the gain text.
     */
    val coin: Int
    val totalCoinText: TextView
    val gainText: TextView
    val closeButton: ImageTextView
    val lottieView: CustomLottieAnimationView
    val rewardLayout: ConstraintLayout

    /**
     * Nothing in this class assigns it; while it is null, tapping accept skips the navigation but
     * still logs and dismisses.
     */
    @JvmField
    var secondMissionInfo: SecondGuildMissionInfo? = null
    val logRepository: MemberLogRepository
    //SecondGuideMission layout
    lateinit var secondLayout: ConstraintLayout
    /**
     * These second-stage views are first assigned in CoinCountdownTimer.onFinish; reading them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var secondImage: ImageView
    lateinit var secondTitle: TextView
    lateinit var refuseButton: TextView
    lateinit var acceptButton: TextView

    companion object {
        const val ZERO = 0
    }

    init {
        this.context = context
        this.coin = missionInfo.coin

        inflateLayout(R.layout.dialog_guide_mission)
        setDialogSize(CommonUtils.getScreenWidth(context).toDouble(), CommonUtils.getScreenHeight(context).toDouble())
        window!!.attributes.windowAnimations = R.style.GuideMissionAnimation
        //init other component
        totalCoinText = layoutView.findViewById(R.id.totalCoinText)
        gainText = layoutView.findViewById(R.id.gainText)
        closeButton = layoutView.findViewById(R.id.imageTextView_close)
        lottieView = layoutView.findViewById(R.id.lottieView)
        rewardLayout = layoutView.findViewById(R.id.layoutCoin)
        // Window insets controller setup for API 35 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // From API 35 the status bar is hidden, and with this behaviour a swipe from the edge
            // only shows it temporarily.
            val w = window!!
            val decorView = window!!.decorView
            val controller = WindowInsetsControllerCompat(w, decorView)
            controller.hide(WindowInsetsCompat.Type.statusBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        closeButton.setOnClickListener(this)
        rewardLayout.setOnClickListener(this)
        // totalCoin must be a plain integer string, because the animation end parses this text
        // with toInt, which throws NumberFormatException on anything else.
        totalCoinText.text = totalCoin
        // The cast requires the application class to be InvoiceMonsterApplication; any other
        // application context throws ClassCastException.
        val application = context.applicationContext as InvoiceMonsterApplication
        logRepository = ServiceLocator.instance.getMemberLogRepository(application)
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Close and coin area both start the same one-shot reward animation instead of
            // dismissing; the dialog closes later from the countdown timer or the second-stage
            // buttons.
            R.id.imageTextView_close, R.id.layoutCoin -> {
                if (isAnimating.not()) {
                    isAnimating = true
                    val coinGainListener = CoinGainAnimationListener(this)
                    lottieView.addAnimatorListener(coinGainListener)
                    lottieView.visibility = View.VISIBLE
                    lottieView.playAnimation()
                }
            }
            R.id.btnRefuse -> {
                SelectContentLogger.logSelectContent("導引任務","${missionInfo.guideID}-拒絕看更多資訊")
                dismiss()
            }
            R.id.btnAccept -> {
                // Without secondMissionInfo the selection log and navigation are skipped, while
                // the accept event below is still recorded and the dialog still closes.
                secondMissionInfo?.let { secondMissionInfo ->
                    SelectContentLogger.logSelectContent("導引任務","${missionInfo.guideID}-同意看更多資訊")
                    val transferEvent = secondMissionInfo.transferEvent
                    val pageTransfer: FcmDestination = secondMissionInfo.pageTransfer
                    // Navigation happens first, and SecondGuidePageEvent is posted only when the
                    // target page number is one of the listed codes; other pages get the
                    // navigation without the event.
                    AppPrefs.openFcmDestination(context, transferEvent, pageTransfer)
                    when (secondMissionInfo.pageTransfer.page_no) {
                        "A01", "C01", "G01", "F01-1", "D11", "E01" -> EventBus.getDefault().post(SecondGuidePageEvent())
                    }
                }
                logRepository.logEvent(missionInfo.guideID, "activityGuide", "acceptSecondActivityGuide", "", 0)
                dismiss()
            }
        }
    }

    class CoinGainAnimationListener(val dialog: GuideMissionDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            val gainTextView = dialog.gainText
            gainTextView.text = "+${dialog.coin}"
            // Stores the displayed total plus the reward, for example text "120" and coin 30 store
            // 150; the label itself is refreshed from preferences only after the fade.
            AppPrefs.setMonsterMoney(dialog.context, dialog.totalCoinText.text.toString().toInt() + dialog.coin)

            // Alpha goes 0 to 1 to 0 over 2000 ms, so the gain text flashes in and out; the end of
            // the fade hands control to CoinFadeEndListener.
            ObjectAnimator.ofFloat(gainTextView, "alpha", 0f, 1f, 0f).apply {
                duration = 2000
                addListener(CoinFadeEndListener(this@CoinGainAnimationListener))
                start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        class CoinFadeEndListener(val gainListener: CoinGainAnimationListener) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                with(gainListener.dialog) {
                    lottieView.visibility = View.GONE
                    totalCoinText.text = AppPrefs.getMonsterMoneyText(context)
                    CoinCountdownTimer(this@CoinFadeEndListener).start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            /**
             * Counts 1000 ms with 500 ms ticks that do nothing, so it works as a one-second pause
             * after the fade, and only onFinish acts.
             */
            class CoinCountdownTimer(val fadeListener: CoinFadeEndListener) : CountDownTimer(1000, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // Posted before the branch below, so subscribers learn that the coin reward
                    // finished whether or not a second stage follows.
                    EventBus.getDefault().post(GuideCoinFinishedEvent())
                    with(fadeListener.gainListener.dialog) {
                        if (missionInfo.isNeedSecondGuide) {
                            inflateLayout(R.layout.dialog_second_guide_mission)
                            secondLayout = layoutView.findViewById(R.id.layoutSecondGuide)
                            secondImage = layoutView.findViewById(R.id.imageSecondGuide)
                            secondTitle = layoutView.findViewById(R.id.textTitle)
                            refuseButton = layoutView.findViewById(R.id.btnRefuse)
                            acceptButton = layoutView.findViewById(R.id.btnAccept)
                            // The dialog itself is the click listener, so the new buttons land in
                            // the btnRefuse and btnAccept cases of onClick.
                            refuseButton.setOnClickListener(this@with)
                            acceptButton.setOnClickListener(this@with)

                            //取得第二段任務資訊
                            val params = AesCbcUtils.encryptObject(ApiPost().getSecondGuideMissionInfo(missionInfo.guideID))
                            // If encrypting the request gives null, a server-error alert is shown
                            // and the dialog stays on the second-stage layout with no data loaded.
                            if (params == null) {
                                AppPrefs.showAlertDialog(context, context.getString(R.string.server_error))
                                return
                            }
                            // The response passes through LoadingCallback, then AuthRetryCallback
                            // created with false, and finally SecondGuildMissionCallback, which
                            // receives this dialog.
                            context.buildApiService().getSecondGuideMissionInfo(params)
                                    .enqueue(LoadingCallback(context,
                                            AuthRetryCallback(context, false, SecondGuildMissionCallback(this@with))))
                        } else {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

}
