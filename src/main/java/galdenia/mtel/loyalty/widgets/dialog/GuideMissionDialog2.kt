/*
 * A full-screen dialog that plays a guide mission video and requests a coin reward. init inflates
 * guide_mission, sizes the dialog to the screen, checks and binds the required views, and copies
 * the video settings and coin amount from guideMissionInfo. It then initializes either the regular
 * or the shorts player, or shows a failure frame when offline, and prepares a ConfirmDialog.
 * requestGiveCoin sends an encrypted request and dismisses the dialog once a response body is
 * read. When dialogType is 1 and the request succeeds, it also opens a GuideMissionDialog. onStart
 * resizes the dialog and calls updateBackgroundMusic(false). dismiss calls
 * updateBackgroundMusic(true), and both dismiss and onStop cancel any countdown timer.
 */
package galdenia.mtel.loyalty.widgets.dialog

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.GuideMissionBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.SwitchClickListener
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isNetworkAvailable
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.ImageTextView
import kotlin.math.roundToInt
import kotlin.text.Charsets
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuideMissionDialog2(
    private val context: Context,
    val guideMissionInfo: GuideMissionInfo?,
    var userMoneyBeforeGiveCoin: String,
    hostLifecycle: Lifecycle,
    val guideRootEventId: String,
    val guideAgreeEventId: String
) : BaseDialog(context, true), LifecycleObserver {

    lateinit var binding: GuideMissionBinding
    var videoUrl: String? = null
    @JvmField
    var realSeconds = 0
    var manualPlayVideo = false
    @JvmField
    var coin = 0
    var presenter: YouTubePlayer? = null

    @JvmField
    var confirmDialog: ConfirmDialog? = null

    var countDownTimer: CountDownTimer? = null

    /**
     * Set while a reward request is in flight, so repeated calls are ignored until it clears.
     */
    var requesting = false

    /**
     * Sent with the reward request. Only the value 1 opens the follow-up GuideMissionDialog after
     * a success.
     */
    @JvmField
    var dialogType = 0
    /**
     * The handler uses ViewRefreshHandler(this) as its callback. Its messages are the ones given
     * to AppPrefs.handleApiError.
     */
    val handler = Handler(ViewRefreshHandler(this))

    init {
        inflateLayout(R.layout.guide_mission)
        setDialogSize(
            CommonUtils.getScreenWidth(context).toDouble(),
            CommonUtils.getScreenHeight(context).toDouble()
        )

        // 找不到必要的元件時中止建立
        val rootView = layoutView
        // missingView returns Nothing, so each `?:` below leaves a non-null view type.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val skipButton = ViewBindings.findChildViewById<View>(rootView, R.id.cl_skip) as ConstraintLayout? ?: missingView(R.id.cl_skip)
        val flYtFailed = ViewBindings.findChildViewById<View>(rootView, R.id.fl_yt_failed) as FrameLayout? ?: missingView(R.id.fl_yt_failed)
        val missionValue = ViewBindings.findChildViewById<View>(rootView, R.id.itv_countdown) as ImageTextView? ?: missingView(R.id.itv_countdown)
        val confirmButton = ViewBindings.findChildViewById<View>(rootView, R.id.iv_confirm) as ImageButton? ?: missingView(R.id.iv_confirm)
        val missionYoutubePlayerView = ViewBindings.findChildViewById<View>(rootView, R.id.mission_youtube_player_view) as YouTubePlayerView?
            ?: missingView(R.id.mission_youtube_player_view)
        val playerView2 = ViewBindings.findChildViewById<View>(rootView, R.id.mission_youtube_player_view_shorts) as YouTubePlayerView?
            ?: missingView(R.id.mission_youtube_player_view_shorts)
        // pb_loading must exist, but it is only checked and not passed into the binding.
        if (ViewBindings.findChildViewById<View>(rootView, R.id.pb_loading) as AVLoadingIndicatorView? == null) missingView(R.id.pb_loading)
        val userCoinValue = ViewBindings.findChildViewById<View>(rootView, R.id.tv_coin) as TextView? ?: missingView(R.id.tv_coin)

        binding = GuideMissionBinding(
            rootView as ConstraintLayout, skipButton, flYtFailed, missionValue, confirmButton,
            missionYoutubePlayerView, playerView2, userCoinValue
        )
        // With null info, videoUrl stays null and realSeconds and coin stay 0, so the countdown
        // text and coin text both show 0.
        if (guideMissionInfo != null) {
            val watchAds = guideMissionInfo.watchAds
            videoUrl = watchAds.videoUrl
            realSeconds = watchAds.realSeconds
            manualPlayVideo = watchAds.isManualPlayVideo
            coin = guideMissionInfo.coin
        }

        missionValue.text =
            context.getString(R.string.guide_mission_value, (realSeconds / 1000.0).roundToInt())
        userCoinValue.text = coin.toString()
        confirmButton.setOnClickListener(CardStackItemAdapter(this))
        // The skip button starts disabled with the disabled background. Nothing in this class
        // enables it again.
        skipButton.isEnabled = false
        skipButton.background = skipButton.context.getDrawable(R.drawable.rctbg_disable)
        skipButton.setOnClickListener(SwitchClickListener(this, 1))

        // Both player views observe the host lifecycle, not this dialog's.
        hostLifecycle.addObserver(missionYoutubePlayerView)
        hostLifecycle.addObserver(playerView2)
        val listener = VideoPlayerListener(this)
        val optionsBuilder = IFramePlayerOptions.Builder()
        optionsBuilder.origin("https://com.pierfrancescosoffritti.androidyoutubeplayer")
        // controls(1) shows the player's built-in controls.
        optionsBuilder.controls(1)
        val options = optionsBuilder.build()

        // When offline, neither player is initialized and only the failure frame shows.
        if (context.isNetworkAvailable()) {
            flYtFailed.visibility = View.GONE
            // 處理影片網址
            if (videoUrl?.contains("shorts/") == true) {
                // Top padding equal to the status bar height is added only on Google devices at
                // API 33, or on any device at API 34.
                if ((Build.MANUFACTURER.equals("Google", ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    playerView2.setPadding(0, CommonUtils.getStatusBarHeight(context), 0, 0)
                }
                playerView2.visibility = View.VISIBLE
                missionYoutubePlayerView.visibility = View.INVISIBLE
                playerView2.initialize(listener, options)
            } else missionYoutubePlayerView.initialize(listener, options)
        } else flYtFailed.visibility = View.VISIBLE

        // 建立確認提示
        confirmDialog = ConfirmDialog(context, 0.9).apply {
            setTitle(context.getString(R.string.guide_mission_confirm_title))
            setContent(context.getString(R.string.guide_mission_confirm_content))
            // The OK button gets DismissCallback and the cancel button gets DismissBothAction.
            // Each receives both this dialog and the confirm dialog.
            setOkButton(context.getString(R.string.guide_mission_confirm_button1), DismissCallback(this@GuideMissionDialog2, this))
            setCancelButton(context.getString(R.string.guide_mission_confirm_button2), DismissBothAction(this@GuideMissionDialog2, this))
        }
    }

    override fun dismiss() {
        (context.applicationContext as? InvoiceMonsterApplication)?.updateBackgroundMusic(true)
        confirmDialog = null
        cancelCountDown()
        super.dismiss()
    }

    /**
     * The requesting flag blocks overlapping calls; it is cleared in both onFailure and
     * onResponse, or at once when no call can be made.
     */
    fun requestGiveCoin() {
        run {
            // The return inside the inline run block leaves requestGiveCoin itself.
            if (requesting) return
            requesting = true
            // A new event id is generated for every request.
            val eventId = MemberEventIdGenerator.newEventId()
            // 只有在有根事件時才帶入事件編號
            val hasRootEvent = guideRootEventId.isNotEmpty()
            val task = ApiPost().giveCoinByGuide(context,
                guideMissionInfo!!.guideID, dialogType, eventId,
                if (hasRootEvent) guideRootEventId else "",
                if (hasRootEvent) guideAgreeEventId else "")

            // The request object is encrypted before it is sent, and the callback is wrapped in
            // LoadingCallback and then AuthRetryCallback. The trailing `?:` runs only when no call
            // is made, because buildApiService or giveCoinByGuide returned null.
            context.buildApiService()?.giveCoinByGuide(AesCbcUtils.encryptObject(task))?.enqueue(
                AuthRetryCallback(
                    context,
                    false,
                    LoadingCallback(
                        context,
                        object : Callback<ResponseBody> {
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                requesting = false
                            }

                            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                requesting = false
                                try {
                                    // With no body, the method returns without dismissing, and
                                    // requesting has already been cleared.
                                    val body = response.body() ?: return
                                    val json = String(body.bytes(), Charsets.UTF_8)
                                    val msg = handler.obtainMessage()
                                    // This message is used only on the error path, where it is
                                    // handed to handleApiError along with the raw JSON.
                                    msg.what = 40
                                    val data = Gson().fromJson(json, ResponseData::class.java)
                                    if (data.isSuccess) {
                                        if (dialogType == 1) GuideMissionDialog(context, guideMissionInfo, userMoneyBeforeGiveCoin).show()
                                    } else {
                                        AppPrefs.handleApiError(context, json, msg)
                                    }
                                    // The dialog is dismissed after both success and API error. A
                                    // parse or read exception dismisses it too.
                                    dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    dismiss()
                                }
                            }
                        }
                    )
                )
            ) ?: run { requesting = false }
        }
    }


    /**
     * The field is cleared after cancelling, so later calls do nothing.
     */
    fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onStart() {
        super.onStart()
        // The screen size is read again on each start, so the dialog matches the current
        // dimensions.
        val screenW = CommonUtils.getScreenWidth(context).toDouble()
        val screenH = CommonUtils.getScreenHeight(context).toDouble()
        setDialogSize(screenW, screenH)
        (context.applicationContext as? InvoiceMonsterApplication)?.updateBackgroundMusic(false)
        // interactive is cleared each time the dialog starts.
        interactive = false
    }

    override fun onStop() {
        super.onStop()
        cancelCountDown()
    }
}
