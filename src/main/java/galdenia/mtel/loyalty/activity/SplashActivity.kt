/*
 * Runs the launch screen from the device checks through to the next activity. Each resume checks
 * for developer options or root, then starts the server requests. The answers pass through
 * maintenance notices, a cached launch image, update prompts, terms agreement and offline winning
 * data before navigateNext picks the next screen. Every result arrives on a LiveData field of
 * SplashViewModel that onCreate observes, so each step ends by calling a view-model request or
 * another method here instead of returning a value. Shared state lives in SharedPreferences and
 * AppPrefs: launch image end time and URL, offline mode, maintenance info, device UUID and member
 * id.
 */
package galdenia.mtel.loyalty.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import databinding.SplashBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.AppLaunchTrace
import galdenia.mtel.loyalty.fragment.tab_bar.explore.toBitmap
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleInviteUri
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isLoggedIn as hasMemberId
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseUriOrNull
import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.AuthApi
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData
import galdenia.mtel.loyalty.utils.ContextHolder
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.TermsAgreeDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.provider.ServiceLocator
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

/**
 * Also acts as the listener for TermsAgreeDialog, so the dialog's show, agree, close, unavailable
 * and deep-link events feed the same navigation flow as the observers.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), TermsAgreeDialog.OnTermsEventListener {

    companion object {
        /**
         * Passed as the update type to handleVersionUpdate, where 0 means carry on without an
         * update prompt.
         */
        const val ZERO = 0
    }

    private lateinit var binding: SplashBinding

    /**
     * Requests made from this activity report back through this view model's LiveData fields, all
     * observed in onCreate.
     */
    val splashViewModel: SplashViewModel by viewModels()

    /**
     * Created once in onCreate and reused by handleVersionUpdate for both the required and the
     * optional update prompt.
     */
    @JvmField var updateDialog: TwoButtonDialog? = null

    /**
     * Starts as the launching intent's extras; navigateNext adds a default page when there are
     * none and forwards the bundle to MainActivity.
     */
    private var extras: Bundle? = null

    /**
     * Taken from the application, so repeated splash launches share one ApiManager; fetchVersion
     * uses it.
     */
    private var apiManager: ApiManager? = null

    var analyticsTracker: SplashCountdownTimer? = null

    /**
     * Holds the developer-option and root ignore flags that onResume reads; it is lateinit and
     * must be set in onCreate before onResume runs.
     */
    private lateinit var rootAndDebugUtil: ContextHolder
    /**
     * The developer-option or root warning now on screen, if any; onResume checks it so a resume
     * does not stack a second warning.
     */
    private var currentDialog: TwoButtonDialog? = null

    /**
     * Only a dialog still showing is dismissed, so calling this with no dialog or an already
     * closed one does nothing.
     */
    private fun dismissDialog() {
        currentDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Chooses the next screen from stored state in a fixed order: a pending notification notice,
     * then an invite link, then a device UUID change, a missing member id, unfinished
     * registration, and last MainActivity or carrier application. The notification branch returns
     * early; every other branch stops the launch trace and finishes.
     */
    fun navigateNext() {
        if (isFinishing) return // handed on already: a closed notice and a resumed start's checks both lead here
        if (AppPrefs.getInvokeByNotification(context)) {
            showNoticeFromNotification()
            return
        }
        // The link is matched by substring, so a link containing both H05 and H06 takes the H05
        // branch because it is tested first.
        val link = AppPrefs.getInviteLinkUrl(context)
        // A missing preference reads as false here; only a null context gives true.
        val hasClickApply = context?.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE)
            ?.getBoolean("is_already_click_carrier_apply", false) ?: true  //確認是否已經點過

        // A missing preference reads as true, so registration counts as finished unless false was
        // stored; a null context gives false.
        val registerFinished = context?.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE)
            ?.getBoolean("registerFinished", true) ?: false

        when {
            link.isNotEmpty() && link.contains("H05") -> {
                val bundle: String? = null
                val destination = FcmDestinationFactory.create("H05")
                // The router needs an instance already; without one this throws instead of
                // navigating.
                NotificationRouter.instance
                    ?: throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                NotificationRouter.navigateFromFcmWithBundle(destination, context, bundle)
            }
            link.isNotEmpty() && link.contains("H06") -> {
                val bundle: String? = null
                val destination = FcmDestinationFactory.create("H06")
                NotificationRouter.instance
                    ?: throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                NotificationRouter.navigateFromFcmWithBundle(destination, context, bundle)
            }
// 取出保存的值
            else -> {
                // An empty cached UUID never counts as a device change, so only a stored value
                // that differs takes the transfer branch.
                val savedValue = context?.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE)
                    ?.getString("DEVICE_UUID_CACHE", "") ?: ""

    // 取得當前的 UUID
                val currentUuid = AuthApi.ApiFactory.deviceInstanceId

    // 比對兩個值
                if ((savedValue.isNotEmpty()) && (savedValue != currentUuid)) {
                    // For example a saved UUID A with a current UUID B clears the member id,
                    // stores B and opens the intro with is_device_transfer true; a saved empty
                    // value falls through to the member-id checks.
                    AppPrefs.setMemberId(context, "")
                    AppPrefs.saveDeviceUuid(context, currentUuid, true)
                    startActivity(Intent(context, LottieAppIntroActivity::class.java).apply {
                        val bundle = Bundle()
                        bundle.putBoolean("is_device_transfer", true)
                        putExtras(bundle)
                    })
//設備不同拿掉個資
                } else if (!hasMemberId(context)) {
                    startActivity(Intent(context, LottieAppIntroActivity::class.java).apply {
                        val bundle = Bundle()
                        bundle.putBoolean("is_device_transfer", false)
                        putExtras(bundle)
                    })
                } else if (hasMemberId(context) && !registerFinished) {
                    // A member id with registerFinished stored as false sends the user to
                    // AuthenticationActivity.
                    startActivity(Intent(context, AuthenticationActivity::class.java).apply {
                    })
                } else {
                    // Either having clicked the carrier application before or holding a phone
                    // barcode is enough for MainActivity; with neither, CarrierApplyActivity
                    // opens.
                    if (hasClickApply || AppPrefs.getPhoneBarcode(context).isNotEmpty()) {
                        if (extras != null) {
                            extras.toString()
                        } else {
                            // With no launch extras MainActivity is told to open page A01.
                            extras = Bundle().apply {
                                putString("page", "A01")
                            }
                        }

                        // event 1 goes into the launch extras and the default bundle alike.
                        extras?.putInt("event", 1)
                        val mainActivityIntent = Intent(context, MainActivity::class.java).apply {
                            extras?.let {
                                putExtras(it)
                            }
                        }
                        startActivity(mainActivityIntent)
                    } else {
                        val carrierApplyIntent = Intent(context, CarrierApplyActivity::class.java).apply {
                        }
                        startActivity(carrierApplyIntent)
                    }
                }
            }
        }
        // Stops the trace started in onCreate.
        AppLaunchTrace.appLaunchTrace.stop()
        // Finishing sets isFinishing, which the guard at the top reads on any later call.
        finish()
    }

    /**
     * Either clears stale launch image data or downloads the new image. In every case it calls
     * handleVersionUpdate exactly once: after the save, after a save error, or after a failed
     * load.
     */
    fun handleLaunchScreen(data: CheckVersionData) {
        // No URL or an end date that is no longer valid resets the end time to 0, which onCreate
        // reads as no cached image.
        if (!data.hasLaunchScreenUrl() || !data.isEndDateValid()) {
            AppPrefs.setLaunchScreenEndTime(context, 0)
            AppPrefs.setLaunchScreenUrl(context, "")
            handleVersionUpdate(data.updateType, data.updateMsg)
            return
        }

        val url = data.generateLaunchScreenUrl(context)
        // The version step waits for Glide's result, so a slow download delays the update prompt
        // and navigation.
        Glide.with(context).load(url).into(object : CustomTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {

                try {
                    // Written at JPEG quality 100 under the fixed name that onCreate reads on the
                    // next launch; the end time and URL are stored only after the file is written
                    // and closed.
                    val file = context.cacheDir.toString() + "/launch_screen.jpg"
                    val fStream = FileOutputStream(file)
                    resource.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fStream)
                    fStream.flush()
                    fStream.close()
                    AppPrefs.setLaunchScreenEndTime(context, data.launchScreenEndDate)
                    AppPrefs.setLaunchScreenUrl(context, data.launchScreenUrl)

                    handleVersionUpdate(data.updateType, data.updateMsg)

                } catch (ex: Exception) {
                    // A write error still moves on to the version step, without storing the new
                    // end time or URL.
                    ex.printStackTrace()
                    handleVersionUpdate(data.updateType, data.updateMsg)
                }

            }

            // The image is not drawn into a view, so clearing needs no cleanup.
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failed download clears the stored launch image data just as an invalid end
                // date does.
                AppPrefs.setLaunchScreenEndTime(context, 0)
                AppPrefs.setLaunchScreenUrl(context, "")
                handleVersionUpdate(data.updateType, data.updateMsg)
            }
        })
    }

    /**
     * Sets up the window and launch image, wires every view-model observer and resets ad banner
     * state; the request flow itself starts from onResume through fetchVersion.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as InvoiceMonsterApplication).appSleep = true
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On API 30 and above the decor fits system windows and light status bar icons come from
        // the insets controller; older versions use the legacy systemUiVisibility flags. Both
        // paths make the status bar transparent.
        window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API 30 (Android 11) 以上
                window.setDecorFitsSystemWindows(true)

                // 設定狀態列圖標為水深色
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )

                // 設定狀態列背景色
                val statusBarInsets = window.decorView?.rootWindowInsets
                    ?.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
                // On API 30 and above the transparent colour is applied only when the decor view
                // already reports status bar insets.
                if (statusBarInsets != null) {
                    window.statusBarColor = Color.TRANSPARENT
                }

            } else {
                // API 30 以下 (包含 Android 11 以下)
                // 設定狀態列圖標為水深色
                window.decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )

                // 設定狀態列背景色
                window.statusBarColor = Color.TRANSPARENT
            }
        }

        AppPrefs.updateProxySetting(context)

        rootAndDebugUtil = ContextHolder.getInstance(this)

        AppPrefs.getMemberId(context)

        context?.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE)
            ?.getString("DEVICE_UUID_CACHE", "")

        AppPrefs.getAccessToken(context)
        AppPrefs.getRefreshToken(context)

        val appContext = context.applicationContext as InvoiceMonsterApplication
        // The ApiManager is created only when the application has none, and kept there for later
        // launches.
        if (appContext.apiManager == null) {
            appContext.apiManager = ServiceLocator.getApiManager(appContext)
        }
        apiManager = appContext.apiManager

        // The stored end time is in seconds and is compared with the current time divided by 1000.
        // For example an end time of 5000 against a clock of 4,000,000 ms, which is 4000 s, shows
        // the cached image; 0 means none.
        val endTime = context?.getSharedPreferences(
            context!!.packageName,
            Context.MODE_PRIVATE
        )
            ?.getLong("LaunchScreenEndTime", 0) ?: 0L
        var isOk = false
        if (endTime != 0L && (endTime > System.currentTimeMillis() / 1000)) {
            try {
                val file = context.cacheDir.toString() + "/launch_screen.jpg"
                val stream = FileInputStream(file)
                binding.splashImage.setImageBitmap(BitmapFactory.decodeStream(stream))
                stream.close()

                isOk = true
            } catch (ex: Exception) {
                ex.printStackTrace()
                isOk = true
            }
        }
        // The bundled logo is used when no future end time is stored.
        if (!isOk) {
            binding.splashImage.setImageResource(R.drawable.invoice_monster_app_splash_logo)
        }


        updateDialog = TwoButtonDialog(this)

        extras = intent.extras

        (applicationContext as InvoiceMonsterApplication).playSound(0.5f, R.raw.intro)
        // Started here and stopped in navigateNext once the next screen is launched.
        AppLaunchTrace.appLaunchTrace.start()

        // Version data has its escaped line breaks converted, then goes through the maintenance
        // check before the launch image step.
        splashViewModel.versionDataView.observe(this) { data ->
            CommonUtils.isRefreshToken = data.isRefresh
            // &#x000A; is the HTML numeric entity for a line feed, so each message field gets real
            // line breaks.
            data.msgTemplate = data.msgTemplate?.replace("&#x000A;", "\n")
            data.updateMsg = data.updateMsg?.replace("&#x000A;", "\n")
            data.isMustUpdateMsg?.isMustUpdateMsg = data.isMustUpdateMsg?.isMustUpdateMsg?.replace("&#x000A;", "\n")
            data.launchScreenUrl = data.launchScreenUrl.replace("&#x000A;", "\n")

            if (data.maintainInfo?.isNotEmpty() == true) {
                val isContinue = data.maintainInfo!!.isContinue.orEmpty() // 如果為 null，返回空字符串
                val message = data.maintainInfo!!.message ?: "系統維護中" // 如果 message 為 null，設置預設值

                // An empty or null isContinue blocks use: the message has only a close button,
                // which finishes this activity, and the flow stops there.
                if (isContinue.isEmpty()) {
                    CommonUtils.showNoCancelMessage(
                        context,
                        context!!.getString(R.string.title_notice),
                        message
                    ) {
                        it.setPositiveButton(context!!.getString(R.string.all_close)) {
                            finish() // 關閉應用程式
                        }
                    }
                } else {
                    // With isContinue set, the maintenance info is stored only when it has a start
                    // time, and the dialog's callback continues to the launch image step.
                    if (data.maintainInfo!!.startTime?.isNotEmpty() == true) {
                        AppPrefs.setMaintainInfo(context, data.maintainInfo)
                    } else {
                        AppPrefs.setMaintainInfo(context, null)
                    }

                    CommonUtils.showOkCancelDialog(
                        context,
                        context!!.getString(R.string.title_notice),
                        message
                    ) {
                        handleLaunchScreen(data)
                    }
                }
            } else {
                AppPrefs.setMaintainInfo(context, null)
                handleLaunchScreen(data)
            }
        }

        // Stores the offline info and device UUID list, then either stops with an error when no
        // winning list came back or continues to the update check with an empty message.
        splashViewModel.offlineInfoView.observe(this) { data ->
            AppPrefs.startGettingWinningInfo(context)
            setOfflineMode(data.isOfflineMode)

            AppPrefs.setOfflineInfo(context!!, data)
            AppPrefs.setDeviceUuidList(context!!, data.deviceUuidList?.toMutableList() ?: mutableListOf())

            val newList = data.winningInfoList
            // A null and an empty winning list are treated alike: the error is shown and
            // confirming it finishes the activity.
            if (newList == null || newList.isEmpty()) {
                CommonUtils.showNoCancelMessage(
                    context,
                    context!!.getString(R.string.handle_failed),
                    context!!.getString(R.string.winning_info_null_error_message)
                ) { builder ->
                    builder.setPositiveButton(context!!.getString(R.string.all_confirm)) {
                        finish()
                    }
                }
            } else {
                // The answer's update type goes the way checkVersion's does: online on to the terms
                // check, in simple mode on offline with the offline info stored above.
                handleVersionUpdate(data.updateType, "")
            }
        }

        // A null info or empty terms HTML goes back to handleVersionUpdate with type 0.
        splashViewModel.termsAgreementInfoView.observe(this) { info: TermsAgreementInfo? ->
            if (info == null) {
                handleVersionUpdate(ZERO, "");
                return@observe
            }
            if(!info.termsHtml.isNullOrEmpty()) {
                // The terms dialog is shown only while the terms are not agreed yet. Any other terms
                // info goes straight to navigateNext.
                if (!info.isAgreed) {
                    val dialog = TermsAgreeDialog.newInstance(info)
                    // The dialog reports back to this activity (an OnTermsEventListener) from onAttach.
                    dialog.show(supportFragmentManager, "TermsAgreeDialog")
                } else {
                    navigateNext()
                }
            }else {
                handleVersionUpdate(ZERO, "");
            }
        }

        // True switches to offline mode, clears the device UUID list and asks for the offline
        // winning list; false restores online mode, drops the offline info and moves on.
        splashViewModel.termsAgreedView.observe(this) { termsAgreed: Boolean ->
            if (termsAgreed) {
                AppPrefs.startGettingWinningInfo(context)
                setOfflineMode(true)

                AppPrefs.setDeviceUuidList(context!!, mutableListOf())

                splashViewModel.handleOfflineWinningList(context)
            } else {
                setOfflineMode(false)
                AppPrefs.setOfflineInfo(this, null)

                navigateNext()
            }
        }

        // The result of agreeTerms, sent from onAgree, is handled the same way as termsAgreedView,
        // with the same two outcomes.
        splashViewModel.agreeTermsResultView.observe(this) { success: Boolean ->
            if (success) {
                AppPrefs.startGettingWinningInfo(context)
                setOfflineMode(true)

                AppPrefs.setDeviceUuidList(context!!, mutableListOf())

                splashViewModel.handleOfflineWinningList(context)
            } else {
                AppPrefs.setOfflineInfo(this, null)
                setOfflineMode(false)
                navigateNext()
            }
        }

        // Whatever value arrives, the offline info is cleared and online mode restored before
        // moving on.
        splashViewModel.winningListView.observe(this) {
            AppPrefs.setOfflineInfo(this, null)
            setOfflineMode(false)
            navigateNext()
        }

        // Loaded terms are kept (the sign-in agrees them); a failed terms request shows the error
        // and then retries from fetchVersion instead of moving on. The start moves on from the
        // terms agreement check alone.
        splashViewModel.termsInfoView.observe(this) { result: Boolean ->
            if (result) {
                TermsOrBadgeCallback(this, 0).invoke(splashViewModel.termsInfo.value)
            } else {
                CommonUtils.showOkMessage(this, context!!.getString(R.string.title_notice), splashViewModel.errorText) { builder ->
                    builder.setPositiveButton(context!!.getString(R.string.all_confirm)) {
                        fetchVersion()
                    }
                }
            }
        }

        // True shows the error text and retries from fetchVersion on confirm; false moves on to
        // navigateNext.
        splashViewModel.errorView.observe(this) { result: Boolean ->
            if (result) {
                CommonUtils.showOkMessage(this,context!!.getString(R.string.title_notice),splashViewModel.errorText,) { builder ->
                    builder.setPositiveButton(getString(R.string.all_confirm)) {
                        fetchVersion()
                    }
                }
            } else {
                navigateNext()
            }
        }

        // The ad-close flag and both ad banners are reset on every splash launch.
        if (context != null) {
            context!!.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE).edit()
                .putBoolean("INV_AD_CLOSE_CLICKED", false).apply()
        }
        AppPrefs.setInvAdBanner(context, null)
        AppPrefs.setCarrierLotteryAdBanner(context, null)
    }

    /**
     * Writes IS_OFFLINE_MODE into the package-named preferences; with no context nothing is
     * written.
     */
    fun setOfflineMode(isOffline: Boolean) {
        context?.let { context ->
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("IS_OFFLINE_MODE", isOffline)
                .apply()
        }
    }

    /**
     * Runs the device checks on every resume. Developer options are tested first, and the root
     * checks run only when ADB is off. Once a warning is acknowledged its ignore flag lets later
     * resumes go straight to fetchVersion, so each resume without a blocking warning starts the
     * request flow again.
     */
    override fun onResume() {
        super.onResume()
        // Check if developer mode is enabled
        val contentResolver = rootAndDebugUtil.context.contentResolver
        // ADB_ENABLED above 0 counts as developer mode; a missing setting reads as 0.
        if (Settings.Secure.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) > 0) {
            // Developer mode is on, show dialog
            if (rootAndDebugUtil.devOptionsIgnored) {
                // 使用者選擇忽略，直接繼續（如有需要可再抓版本資訊）
                dismissDialog()
                fetchVersion()
            } else {
                // A warning already showing is not shown again on resume.
                if (currentDialog == null || !currentDialog!!.isShowing) {
                    showMessageDialog(
                        getString(R.string.checkdevoptionstitle),
                        getString(R.string.checkdevoptionsmessage)
                    ) { rootAndDebugUtil.devOptionsIgnored = true }
                }
            }
        }
        // Check if rooted
        else if (isRooted(rootAndDebugUtil)) {
            if (rootAndDebugUtil.rootIgnored) {
                dismissDialog() // 確保關閉對話框
                fetchVersion()
            } else {
                if (currentDialog == null || !currentDialog!!.isShowing) {
                    showMessageDialog(
                        getString(R.string.checkrootedtitle),
                        getString(R.string.checkrootedmessage)
                    ) { rootAndDebugUtil.rootIgnored = true }
                }
            }
        } else {
            // Device is not rooted, dismiss dialog and fetch version
            dismissDialog()
            fetchVersion()
        }
    }

    /**
     * || stops at the first check that returns true, so later checks such as the /proc scan run
     * only when the earlier ones find nothing.
     */
    private fun isRooted(util: ContextHolder): Boolean {
        return hasSuBinary() ||
                hasSuPackage(util) ||
                whichSuFound() ||
                hasBusybox() ||
                isEnforcing() ||
                hasSuInEnv() ||
                hasSuProcess()
    }

    private fun hasSuBinary(): Boolean {
        val suPaths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        // One existing path is enough.
        return suPaths.any { File(it).exists() }
    }

    private fun hasSuPackage(util: ContextHolder): Boolean {
        val rootPackages = listOf(
            "com.noshufou.android.su",
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.zachspong.temprootremovejb",
            "com.ramdroid.appquarantine"
        )
        // A package counts as present only when it has a launch intent; an exception while asking
        // counts as absent.
        return rootPackages.any {
            try {
                util.context
                    .packageManager.getLaunchIntentForPackage(it) != null
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Runs which su from two locations in turn. Any output line from either counts as found; a
     * missing binary or other exception counts as not found.
     */
    private fun whichSuFound(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inReader = BufferedReader(InputStreamReader(process.inputStream))
            if (inReader.readLine() != null) {
                true
            } else {
                process = Runtime.getRuntime().exec(arrayOf("/system/bin/which", "su"))
                val inReader2 = BufferedReader(InputStreamReader(process.inputStream))
                inReader2.readLine() != null
            }
        } catch (e: Exception) {
            false
        } finally {
            // The process is destroyed in finally on both the found and not-found paths.
            process?.destroy()
        }
    }

    private fun hasBusybox(): Boolean {
        val busyboxPaths = arrayOf(
            "/sbin/busybox",
            "/system/xbin/busybox",
            "/system/bin/busybox",
            "/system/sd/xbin/busybox",
            "/data/local/xbin/busybox",
            "/data/local/bin/busybox"
        )
        return busyboxPaths.any { File(it).exists() }
    }

    /**
     * Returns true only when the first output line of getenforce contains Enforcing; no output or
     * an exception gives false.
     */
    private fun isEnforcing(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec("getenforce")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            reader.readLine()?.contains("Enforcing") == true
        } catch (e: Exception) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Only the text before = in each entry is used, as an environment variable name, and the rest
     * is not compared. A variable whose value contains su anywhere counts.
     */
    private fun hasSuInEnv(): Boolean {
        val envPaths = arrayOf(
            "PATH=/sbin:/system/sbin:/system/bin:/system/xbin:/system/local/bin:/system/local/xbin",
            "LD_LIBRARY_PATH=/vendor/lib:/system/lib"
        )
        return envPaths.any {
            val key = it.substringBefore("=")
            System.getenv(key)?.contains("su") == true
        }
    }

    /**
     * Scans /proc; a listing that is refused or returns null gives false.
     */
    private fun hasSuProcess(): Boolean {
        val procDir = File("/proc")
        val files = try {
            procDir.listFiles()
        } catch (e: SecurityException) {
            null
        } ?: return false

        return files.any { folder ->
            try {
                val cmdline = File(folder, "cmdline").bufferedReader().use { it.readText() }
                // A folder counts only when its name is all digits and its cmdline contains su as
                // a substring; entries that cannot be read are skipped.
                cmdline.contains("su") && folder.name.matches(Regex("\\d+"))
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Logs the show event for these terms with source turnOn; a null info logs nothing.
     */
    override fun onTermsLoaded(info: TermsAgreementInfo?) {
        info?.let {
            splashViewModel.logEvent(
                menuItem = it.termsOfServiceId,
                channel = it.TAChannel,
                event = it.TAShowEvent,
                sourceType = "turnOn"
            )
        }
    }

    /**
     * Logs the click event, then sends the agreement, whose result arrives in
     * agreeTermsResultView; a null info does neither.
     */
    override fun onAgree(info: TermsAgreementInfo?) {
        info?.let {
            splashViewModel.logEvent(
                menuItem = it.termsOfServiceId,
                channel = it.TAChannel,
                event = it.TAClickEvent,
                sourceType = "turnOn"
            )
            splashViewModel.agreeTerms(context, it.termsOfServiceId)
        }
    }

    override fun onTermsUnavailable() {
        navigateNext()
    }

    /**
     * A link that parses is kept on the application as pendingDeepLink and then handled as an
     * invite link. A link that does not parse is ignored, and errors while handling it are
     * swallowed.
     */
    override fun onDataReceived(deepLink: String) {
        val uri = deepLink.parseUriOrNull()
        if (uri != null) {
            NotificationRouter.instance
                ?: throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
            val activityContext = context
            try {
                val link = uri.toString()
                if (link.isNotEmpty()) {
                    val application = activityContext?.applicationContext as? InvoiceMonsterApplication
                    application?.pendingDeepLink = link
                }
                uri.handleInviteUri(activityContext)
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * Closing the terms dialog moves on the same way the other dialog exits do.
     */
    override fun onClose() {
        navigateNext()
    }

    /**
     * Builds a warning with one confirm button; confirming sets the ignore flag through
     * onAcknowledged, closes the dialog and starts fetchVersion.
     */
    private fun showMessageDialog(title: String, msg: String, onAcknowledged: () -> Unit) {
        val dialog = TwoButtonDialog(context)
        dialog.setTitle(title)
        dialog.setMessage(msg)
        dialog.setNegativeButton(dialog.getContext().getString(R.string.all_confirm), object : ClickAction() {
            public override fun onConfirmed() {
                onAcknowledged()
                dismissDialog()
                fetchVersion()  // ← 關閉後繼續
            }
        })
        dialog.interactive = false
        dialog.show()
        // Kept so dismissDialog and onResume can find this warning later.
        currentDialog = dialog
    }

    private fun fetchVersion() {
        // This runs only after the API key is ready: the callback starts the version, carrier and
        // terms requests whose observers lead on to navigateNext.
        apiManager?.performTaskWhenApiKeyIsInit(SplashOrBarcodeCallback(this, 0))
    }

    /**
     * A launch from a push notification shows the stored notice before moving on.
     */
    private fun showNoticeFromNotification() {
        // The notification flag is cleared inside the coroutine before the notice is read, so
        // a later navigateNext does not replay the same notice.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            AppPrefs.setInvokeByNotification(context, false)
            val n = AppPrefs.getNoticeDetail(context)
            if (n != null && n.noticeType != null && n.noticeSeq != null) {
                val dialog = ModalActivity.newInstance(n.noticeSeq)
                // Type 3 skips the modal and navigates, and navigating finishes this
                // activity. Every other type shows the modal keyed by noticeSeq, whose closing navigates.
                if (n.noticeType == 3) {
                    navigateNext()
                } else {
                    dialog.show(supportFragmentManager, n.noticeSeq)
                }

                // Type 4 also clears the stored notice and opens AnyActivity with type 39
                // alongside the modal.
                if (n.noticeType == 4) {
                    AppPrefs.setNoticeDetail(context, null)
                    startActivity(Intent(context, AnyActivity::class.java).putExtra("type", 39).putExtra("title", getString(R.string.quick_lottery_title)))
                }
            } else {
                // A missing notice, type or sequence skips the notice and navigates.
                navigateNext()
            }
        }
    }

    /**
     * Type 0 continues: to navigateNext in offline mode, or to the terms agreement request
     * otherwise. Type 1 shows a prompt with only an update button, so the flow stops there. Type 2
     * adds a skip button that continues as type 0 does. Any other value does nothing.
     */
    private fun handleVersionUpdate(updateType: Int, updateMsg: String?) {
        when (updateType) {
            0 -> {
                if (AppPrefs.isOfflineMode(context)) {
                    navigateNext()
                } else {
                    splashViewModel.getTermsAgreementInfo(context)
                }
            }

            1 -> {
                updateDialog?.let {
                    it.setTitle(getString(R.string.up_version_opt_text))
                    it.messageView.text = updateMsg
                    it.setNegativeButton(getString(R.string.update), object : ClickAction() {
                        override fun onConfirmed() {
                            CommonUtils.openPlayStore(context)
                        }
                    })
                    it.show()
                }
            }

            2 -> {
                updateDialog?.let {
                    it.setTitle(getString(R.string.up_version_opt_text))
                    it.messageView.text = updateMsg
                    it.setNegativeButton(getString(R.string.go_update), object : ClickAction() {
                        override fun onConfirmed() {
                            CommonUtils.openPlayStore(context)
                        }
                    })
                    // Skip continues exactly as update type 0 does.
                    it.setPositiveButton(getString(R.string.skip), object : ClickAction() {
                        override fun onConfirmed() {
                            if (AppPrefs.isOfflineMode(context)) {
                                navigateNext()
                            } else {
                                splashViewModel.getTermsAgreementInfo(context)
                            }
                        }
                    })
                    it.show()
                }
            }
        }
    }
}
