/*
 * Runs the main tabbed screen: it picks the bottom-navigation tab, turns links and notification
 * taps into tab switches or other screens, and controls a banner WebView that page scripts reach
 * through a JavaScript bridge. Links come in through onDataReceived, onNewIntent and onResume.
 * They are flattened into a Bundle with the keys event, page, act, url, inv_period, str_param and
 * batch_no, which handleIntent2 reads to call navigateToTab and sometimes start another activity.
 * Several fields are shared between these calls and cleared once navigateToTab has used them:
 * currentTab, the canNavigate gate, pendingCategory, carrierCardInfo, invPeriod and
 * pendingTransfer. onCreate must bind the view models, navController and views before any routing
 * runs. EventBus delivery starts in onStart.
 */
package galdenia.mtel.loyalty.activity

import app.provider.ServiceLocator
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.barcodedialog.MessageDialog
import events.BannerClosedEvent
import events.TabSwitchEvent
import app.invoice.TransferParentHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.animateMove as animateTo
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyInsetsToggle
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleInviteUri
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isLoggedIn as hasMemberId
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ZeroPaddingInsetsListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseFcmDestination
import galdenia.mtel.loyalty.fragment.tab_bar.explore.parseUriOrNull as toUriOrNull
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.BaseAnimatorListener
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.fragment.webview.views.WebViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.api.EmptyRequestCallback
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmTransfer
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.RoundedWebView
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Supplies MainActivityBase with its layout and menu ids, back and menu handling, and incoming
 * data through the overrides below, and adds the routing and banner code on top.
 */
open class MainActivity : MainActivityBase() {
    @JvmField
    val tag: String = javaClass.simpleName

    // ==================== 頁面狀態變數 ====================
    var currentTab: Int = -1
    /**
     * Both this and currentTab use -1 for none. currentTab is the last tab given to navigateToTab,
     * or the one restored from selectedTab in onCreate. pendingCategory is the act value of an
     * F01-1 link; the next entry into tab 3 passes it on as "categroy", then resets it.
     */
    var pendingCategory: Int = -1
    /**
     * Set by the D11 route and read once by navigateToTab(7), which puts them into the invoice
     * destination's arguments and empties them, so they are never applied twice.
     */
    var carrierCardInfo: String? = ""
    var invPeriod: String = ""
    /**
     * Filled from the launch intent in onCreate. If the intent has extras but lacks a key, the
     * field becomes null; if it has no extras at all, the field keeps its empty default.
     */
    var carrierOccupyTitle: String? = ""
    var carrierOccupyContent: String? = ""
    /**
     * The first showWebViewHandler call from the page only sets this; later calls post the toolbar
     * reveal.
     */
    var webShown: Boolean = false

    // ==================== View 型別 ====================
    lateinit var overlayView: View
    /**
     * The lateinit views are bound in onCreate after the version check; touching any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var loadingView: View
    lateinit var bannerLayout: ConstraintLayout
    lateinit var lottieView: LottieAnimationView
    lateinit var iconView: ImageView
    lateinit var feedIcon: ImageView
    lateinit var scrollView: ScrollView
    lateinit var scrollContentView: View
    /** The scroll view shown over the page, and its content, whose click closes it. */
    val overlayScrollView: ScrollView get() = scrollView
    val overlayCloseView: View get() = scrollContentView
    lateinit var bottomNav: BottomNavigationView
    /**
     * Assigned only when main_nav_host is a NavHostFragment. Every later use, starting with
     * setupActionBarWithNavController in onCreate, assumes it was assigned.
     */
    lateinit var navController: NavController
    /**
     * Replaced by a new Bundle on each navigateToTab call and passed to the destination it
     * navigates to.
     */
    lateinit var pendingArgs: Bundle
    /**
     * Built by overlayContainer at the end of onCreate. setOverlayClickListener does nothing while
     * it is null.
     */
    var touchBlockerView: View? = null
    /**
     * Taken from NotificationRouter.instance in onCreate, which throws if the router was never
     * initialised.
     */
    lateinit var transferUtil: NotificationRouter
    /**
     * Set by a TransferParentHolder event. The next navigateToTab puts it under "parcelKey" and
     * clears it, so it reaches exactly one destination.
     */
    var pendingTransfer: TransferParentClass? = null
    /**
     * Gate for routes that open another screen. Each gated route sets it false before acting and
     * does nothing if it is already false. Only a TransferParentHolder event sets it back to true,
     * so two A02 taps with no event between them open WebActivity once.
     */
    var canNavigate: Boolean = true
    /** Which popup the page shows now (2: the carrier popup). */
    var popupState: Int = 0
    /** The content root, the anchor of the popups. */
    lateinit var rootView: View
    /**
     * Cleared by hideBannerWebView when the banner is closed.
     */
    @JvmField
    var bannerInfo: BannerInfo? = null

    var contentFrame: FrameLayout? = null
    /**
     * The view models come from ViewModelProvider in onCreate. selectedTab in mainViewModel lets
     * onCreate and onResume bring back the last tab after the activity is recreated.
     */
    @JvmField
    var mainViewModel: MainViewModel? = null
    var webViewModel: WebViewModel? = null
    var homeViewModel: HomeViewModel? = null
    var memberLogRepository: MemberLogRepository? = null
    /**
     * The application object. Its pendingDeepLink is shared by onDataReceived (writes), onResume
     * (replays and clears) and onNewIntent (clears).
     */
    var app2: InvoiceMonsterApplication? = null
    @JvmField
    var webView: RoundedWebView? = null
    /**
     * Shown with the banner. hideBannerWebView hides it and removes its click listener.
     */
    @JvmField
    var bannerCloseView: View? = null

    companion object {
        /**
         * Default for batch_no and act when the key is missing. A batch_no equal to this means
         * there is no opened-push record to send.
         */
        const val ZERO_CODE: Int = 0

        /**
         * 記錄通知點擊事件
         */
        @JvmStatic
        fun logNotificationEvent(
            batchNo: Int,
            page: String?,
            sourceType: String?
        ) {
            // Logs only when SelectContentLogger finds an item for the page code; an unknown or
            // null code logs nothing. The batch number is sent as text: batch 37 from a
            // notification gives source_id "37" and source_type "notification", with the item's
            // own type and content.
            val pageItem = SelectContentLogger.findItemByCode(page)
            if (pageItem != null) {
                val additionalParams: HashMap<String, String?> = HashMap<String, String?>()
                additionalParams.put("source_id", batchNo.toString())
                additionalParams.put("source_type", sourceType)
                SelectContentLogger.logSelectContentWithMap(
                    pageItem.type,
                    pageItem.content,
                    additionalParams as HashMap<String, String>
                )
            }
        }
    }

    interface ActionCallback {
        fun run()
    }

    /**
     * Both ids are read from homeViewModel, which onCreate sets only after super.onCreate returns.
     * Reading either id before that throws a NullPointerException.
     */
    override val contentLayoutId: Int
        get() = homeViewModel!!.contentLayoutId

    override val menuId: Int
        get() = homeViewModel!!.menuId

    /**
     * Resets dialog-queue slot 1 to HomeDialogType.NONE. onMenuSelected does the same for slot 2.
     */
    override fun onPrepareReport() {
        homeViewModel!!.dialogQueue.put(1, HomeDialogType.NONE)
    }

    /**
     * Returns true while no tab has been chosen yet, or while the nav graph is on nav_home. It
     * returns false on any other destination, or when there is no current destination.
     */
    override fun shouldInterceptBack(): Boolean {
        if (this.currentTab != -1) {
            val currentDestination: NavDestination? = navController.currentDestination
            if (currentDestination == null || currentDestination.id != R.id.nav_home) {
                return false
            }
        }
        return true
    }

    /**
     * With z true the tab opens unconditionally. With z false it opens only when no tab has been
     * chosen yet, so that call cannot move away from the current tab.
     */
    override fun onMenuSelected(i: Int, z: Boolean) {
        homeViewModel!!.dialogQueue.put(2, HomeDialogType.NONE)
        if (z) {
            navigateToTab(i)
        } else {
            navigateToTabIfUnset(i)
        }
    }

    /**
     * Handles a link string; null or empty input does nothing. For a stored member id the link is
     * logged and routed at once. Otherwise the raw link waits in the application's pendingDeepLink
     * until onResume replays it through handleIntent2.
     */
    override fun onDataReceived(str: String) {
        if (str?.isNotEmpty() == true) {
            val uri: Uri? = str.toUriOrNull()
            if (uri != null) {
                val s: String = uri.toString()
                // The FcmDestination parsed here is used by every branch below. handleInviteUri
                // runs for every parsed link, whether or not a member is known.
                val parseFcmDestination: FcmDestination = s.parseFcmDestination()
                uri.handleInviteUri(instance)
                try {
                    // Each received link also sends an openApp member event. Any exception in this
                    // block is swallowed, so routing still continues.
                    recordAppOpen()
                    applicationContext.getSharedPreferences(
                        applicationContext.packageName,
                        MODE_PRIVATE
                    ).getString("utm_source", "")
                    applicationContext.getSharedPreferences(
                        applicationContext.packageName,
                        MODE_PRIVATE
                    ).getString("utm_medium", "")
                    applicationContext.getSharedPreferences(
                        applicationContext.packageName,
                        MODE_PRIVATE
                    ).getString("utm_campaign", "")
                    AppPrefs.getPrefs(instance)
                } catch (e: Exception) {
                    e.toString()
                }
                if (hasMemberId(instance)) {
                    // Once a member is known, the stored invite link is emptied and the link is
                    // logged as a dynamicLink deep link with its act id.
                    AppPrefs.setInviteLinkUrl(instance, "")
                    memberLogRepository!!.logDeepLink(
                        parseFcmDestination.act_id,
                        0,
                        s,
                        "dynamicLink"
                    )
                    // In offline mode, a page that must stop offline goes to the home tab (2) and
                    // routing ends there.
                    if (AppPrefs.isOfflineMode(instance) && NotificationPageNo.pageNoNeedStopInOffline(
                            parseFcmDestination.page_no
                        )
                    ) {
                        navigateToTab(2)
                        return
                    }
                    // Order of the branches: E04 only stores the destination in mainViewModel, E10
                    // calls showSomething, any page in the list below goes to NotificationRouter,
                    // and any other page goes to AppPrefs.openFcmDestination.
                    val pageNo: String = parseFcmDestination.page_no
                    if (pageNo != "E04") {
                        if (pageNo != "E10") {
                            val pageNo2: String? =
                                uri.toString().parseFcmDestination().page_no
                            // The list also matches an empty page_no, so a link with page_no "" is
                            // routed through NotificationRouter too. E04 and E10 appear in the
                            // list but never reach this test, because the branches above have
                            // already returned.
                            if (pageNo2 != null && (pageNo2.isEmpty() || pageNo2 == "I1" || pageNo2 == "A01" || pageNo2 == "A02" || pageNo2 == "A03" || pageNo2 == "A05" || pageNo2 == "A06" || pageNo2 == "A08" || pageNo2 == "C01" || pageNo2 == "D11" || pageNo2 == "D32" || pageNo2 == "D51" || pageNo2 == "D52" || pageNo2 == "D53" || pageNo2 == "D54" || pageNo2 == "D55" || pageNo2 == "D56" || pageNo2 == "D57" || pageNo2 == "D61" || pageNo2 == "D81" || pageNo2 == "E01" || pageNo2 == "E02" || pageNo2 == "E03" || pageNo2 == "E04" || pageNo2 == "E06" || pageNo2 == "E07" || pageNo2 == "E08" || pageNo2 == "E10" || pageNo2 == "E11" || pageNo2 == "F12" || pageNo2 == "G01" || pageNo2 == "G05" || pageNo2 == "G06" || pageNo2 == "G07" || pageNo2 == "G08" || pageNo2 == "H02" || pageNo2 == "H03" || pageNo2 == "H05" || pageNo2 == "H06" || pageNo2 == "K01" || pageNo2 == "L01" || pageNo2 == "T01" || pageNo2 == "D31-1" || pageNo2 == "D70" || pageNo2 == "D71" || pageNo2 == "E01-1" || pageNo2 == "E02-2" || pageNo2 == "F01-1" || pageNo2 == "F11-1" || pageNo2 == "F11-2" || pageNo2 == "F11-5" || pageNo2 == "G04-1" || pageNo2 == "G06-1" || pageNo2 == "G06-2")) {
                                // Only the first link seen while canNavigate is true is routed.
                                // Later matching links are dropped until a TransferParentHolder
                                // event re-arms the gate. Errors from the router are swallowed.
                                if (canNavigate) {
                                    canNavigate = false
                                    try {
                                        NotificationRouter.navigateFromFcmWithBundle(
                                            parseFcmDestination,
                                            instance,
                                            s
                                        )
                                    } catch (e2: Exception) {
                                        e2.toString()
                                    }
                                    return
                                }
                                return
                            }
                            AppPrefs.openFcmDestination(instance, 1, parseFcmDestination)
                            return
                        }
                        mainViewModel!!.showSomething(instance, false)
                        return
                    }
                    mainViewModel!!.setPendingDestination(parseFcmDestination)
                    return
                }
                // No member id yet: the link is kept for onResume. app2 is filled from
                // applicationContext here if onCreate has not set it yet.
                if (app2 == null && applicationContext != null) {
                    app2 =
                        applicationContext as InvoiceMonsterApplication
                }
                app2!!.pendingDeepLink = s
            }
        }
    }

    /**
     * The isRegistered check means a second onStart does not register twice. Unregistering happens
     * only in onDestroy, so TabSwitchEvent and TransferParentHolder events still arrive on the
     * main thread while the activity is stopped.
     */
    override fun onStart() {
        super.onStart()
        val eventBus: EventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this@MainActivity)) {
            EventBus.getDefault().register(this@MainActivity)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (application as InvoiceMonsterApplication).mainActivityCreated = true
        setContentView(R.layout.activity_main)

        // The view models are fetched before any observer or routing call below, because
        // contentLayoutId, menuId and every route read them.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        webViewModel = ViewModelProvider(this).get(WebViewModel::class.java)
        homeViewModel = ViewModelProvider(this).get(
            HomeViewModel::class.java
        )

        val fragment = supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment?
        if (fragment != null) {
            navController = fragment.navController
        }

        AppPrefs.getPrefs(this)
        app2 = applicationContext as InvoiceMonsterApplication
        // Empty shared preferences send the user to SplashActivity and finish this activity.
        // Otherwise the app version is checked: the request from ApiPost is encrypted with
        // AesCbcUtils and sent through AuthRetryCallback, which wraps LoadingCallback, which wraps
        // CheckVersionCallback2. If encryption returns null, the ApiEncryptError alert is shown
        // and nothing is sent.
        if (AppPrefs.getPrefs(this).all.isEmpty()) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        } else {
            val n: JsonObject? = AesCbcUtils.encryptObject(
                ApiPost().checkVersion(this)
            )
            if (n == null) {
                AppPrefs.showAlertDialog(instance, getString(R.string.ApiEncryptError))
            } else {
                instance.buildApiService()
                    .checkVersion(n).enqueue(
                        AuthRetryCallback(
                            this@MainActivity,
                            true,
                            LoadingCallback(
                                this@MainActivity,
                                CheckVersionCallback2(
                                    this@MainActivity
                                )
                            )
                        )
                    )
            }
        }

        // From here on, instance is this activity; the view, repository and preference calls below
        // rely on it.
        instance = this

        webView = findViewById<RoundedWebView>(R.id.browser)
        bannerCloseView = findViewById<View>(R.id.close_banner)
        overlayView = findViewById<View>(R.id.ad_bg)
        loadingView = findViewById<View>(R.id.loading)
        bannerLayout = findViewById<ConstraintLayout>(R.id.ad_container)
        // lottieView, iconView and scrollContentView are looked up inside their containers, so
        // those ids must be children of ad_container and main_content.
        lottieView = bannerLayout.findViewById<LottieAnimationView>(R.id.bg_image)
        iconView = bannerLayout.findViewById<ImageView>(R.id.ad_icon)
        scrollView = findViewById<ScrollView>(R.id.main_content)
        scrollContentView = scrollView.findViewById<View>(R.id.scroll_content)
        rootView = findViewById<View>(android.R.id.content)
        bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
        feedIcon = findViewById<ImageView>(R.id.iv_feedIcon)
        feedIcon.setOnClickListener(FeedIconClickListener(this))
        contentFrame = findViewById<FrameLayout>(R.id.content_frame)

        ViewCompat.setOnApplyWindowInsetsListener(bottomNav, ZeroPaddingInsetsListener())

        contentFrame!!.applyInsetsToggle(true)

        AppPrefs.setRegistered(instance, true)
        val invoiceApp = instance!!.applicationContext as InvoiceMonsterApplication
        memberLogRepository = ServiceLocator.getMemberLogRepository(invoiceApp)
        // The FCM token arrives asynchronously; MainTokenListener gets the completed task after
        // onCreate has returned.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
            MainTokenListener(this)
        )
        if (getIntent().getExtras() != null) {
            carrierOccupyTitle =
                getIntent().getExtras()!!.getString("carrier_occupy_title")
            carrierOccupyContent =
                getIntent().getExtras()!!.getString("carrier_occupy_content")
        }
        // A stored member id becomes the Firebase Analytics user id; a null id leaves it unset.
        val pre: String? = AppPrefs.getMemberId(this)
        if (pre != null) {
            FirebaseAnalytics.getInstance(this).setUserId(pre)
        }

        // These four LiveData observers are tied to this activity's lifecycle, so they receive
        // values only while it is at least started and are removed when it is destroyed.
        mainViewModel!!.monsterSlaveList.observe(
            this, MainFcmTransferObserver(
                this
            )
        )
        mainViewModel!!.error.observe(
            this, MainExceptionObserver(
                this
            )
        )
        mainViewModel!!.menuTint.observe(
            this, MainMenuTintObserver(
                this
            )
        )
        mainViewModel!!.carrierMaster.observe(
            this, CarrierInfoObserver(
                this
            )
        )

        // A Toolbar that is never added to the view tree serves as the support action bar that
        // setupActionBarWithNavController binds titles to.
        setSupportActionBar(
            Toolbar(
                instance, null
            )
        )
        setupActionBarWithNavController(
            navController, AppBarConfiguration.Builder(
                navController.graph
            ).build()
        )
        // A null tint list keeps each menu icon's own colours. The setOnItemSelectedListener call
        // below replaces the listener NavigationUI installs, so item taps go through
        // NavigationItemListener.
        bottomNav.setItemIconTintList(null)
        NavigationUI.setupWithNavController(bottomNav, navController)
        // After recreation currentTab starts at -1, while the view model still holds the last tab.
        // Copying that tab back stops navigateToTabIfUnset from opening a default tab over it.
        if (currentTab == -1 && mainViewModel!!.selectedTab.value != null) {
            currentTab = (mainViewModel!!.selectedTab.value as Int?)!!
        }
        bottomNav.setOnItemSelectedListener(NavigationItemListener(this@MainActivity))
        transferUtil = NotificationRouter.instance
            ?: throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
        // Runs last, so the touch blocker is added after every other child of the content root.
        overlayContainer()
    }

    //覆蓋一個View，攔截底下所有觸控
    private fun overlayContainer() {
        // Being the last child, the blocker covers the whole content root. Because it is clickable
        // and focusable, it takes every touch while visible. It starts GONE, and
        // setOverlayClickListener toggles it.
        val root = findViewById<ViewGroup>(android.R.id.content)
        touchBlockerView = View(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.TRANSPARENT)
            isClickable = true
            isFocusable = true
            visibility = View.GONE // 預設關閉
        }
        root.addView(touchBlockerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@MainActivity)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        val currentFragment: Fragment? = getCurrentFragment()
        if (currentFragment is NewHomeFragment) {
            if (super.onKeyDown(i, keyEvent)) {
                return true
            }
            return false
        }
        return super.onKeyDown(i, keyEvent)
    }

    /**
     * A forced event always switches tabs. An unforced one opens the tab only when none has been
     * chosen yet. A null event throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(m: TabSwitchEvent?) {
        val force = m!!.force
        val tab = m.tab
        if (force) {
            navigateToTab(tab)
        } else {
            navigateToTabIfUnset(tab)
        }
    }

    /**
     * Stores the transfer for the next navigateToTab and re-arms canNavigate. This is the only
     * place that sets canNavigate back to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(i: TransferParentHolder?) {
        pendingTransfer = i!!.transferParent
        canNavigate = true
    }

    /**
     * Turns a notification intent sent to the running activity into the keys handleIntent2 reads.
     * A "transfer" extra is parsed into FcmTransfer and its destination into FcmDestination, and
     * is always marked as a notification click. Without one, the existing page extras are used,
     * and the click flag is true only when the action is NOTIFICATION_CLICK.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras: Bundle? = intent!!.getExtras()
        val bundle = Bundle()
        if (extras != null) {
            val `obj`: Any? = extras.get("transfer")
            if (`obj` != null) {
                val init: FcmTransfer = ResponseData.init(`obj`, FcmTransfer::class.java)
                val init2: FcmDestination =
                    ResponseData.init(init.destination, FcmDestination::class.java)
                bundle.putInt("event", init.event)
                bundle.putString("page", init2.page_no)
                bundle.putInt("act", init2.act_id)
                bundle.putString("url", init2.url)
                bundle.putString("inv_period", init2.inv_period)
                bundle.putString("str_param", init2.str_param)
                bundle.putInt("batch_no", init.batch_no)
                bundle.putBoolean("is_notification_click", true)
                intent.putExtras(bundle)
                logNotificationEvent(
                    bundle.getInt("batch_no"),
                    bundle.getString("page"),
                    "notification"
                )
            } else {
                val string: String? = extras.getString("page")
                val equals = Objects.equals(intent.getAction(),
                    "NOTIFICATION_CLICK"
                )
                // Only D11 has its event, act and inv_period copied into a new bundle. Every other
                // page keeps its own extras and only gets the click flag.
                if (string == null || string != "D11") {
                    intent.putExtra("is_notification_click", equals)
                } else {
                    bundle.putInt("event", extras.getInt("event"))
                    bundle.putString("page", string)
                    bundle.putInt("act", extras.getInt("act"))
                    bundle.putString("inv_period", extras.getString("inv_period"))
                    bundle.putBoolean("is_notification_click", equals)
                    intent.putExtras(bundle)
                }
                // The click is logged only for a NOTIFICATION_CLICK action. batch_no falls back to
                // 0 when missing.
                val i = extras.getInt("batch_no")
                if (equals) {
                    logNotificationEvent(i, string, "notification")
                }
            }
            // Routing happens only when a page is found, first in the received extras and then in
            // the rebuilt bundle. The intent becomes the activity's intent, so the action read
            // next is this intent's.
            if (extras.getString("page") != null) {
                setIntent(intent)
                val i2 = getIntent().action
                val string2 = extras.getString("page")
                recordNotificationClick(extras.getInt("act"), i2, string2)
                app2!!.onNotificationOpened()
                handleIntent2(intent)
            } else if (bundle.getString("page") != null) {
                setIntent(intent)
                val i3 = getIntent().action
                val i4 = bundle.getString("page")
                recordNotificationClick(bundle.getInt("act"), i3, i4)
                app2!!.onNotificationOpened()
                handleIntent2(intent)
            }
            // Runs whenever extras were present, so a link waiting for onResume is dropped once
            // such an intent arrives.
            app2!!.pendingDeepLink = ""
        }
    }

    /**
     * Logs a notification deep link only for page E02 opened with the NOTIFICATION_CLICK action;
     * act 12 gives logDeepLink(12, 0, "", "notification"). Any other pair logs nothing, and a null
     * repository skips the call.
     */
    fun recordNotificationClick(
        id: Int,
        action: String?,
        pageNo: String?
    ) {
        if (Objects.equals(pageNo, "E02")
            && Objects.equals(action, "NOTIFICATION_CLICK")
        ) {
            memberLogRepository?.logDeepLink(
                id,
                0,
                "",
                "notification"
            )
        }
    }

    /**
     * Handles three sources in turn: a link stored by onDataReceived; otherwise the current
     * intent's extras; then, in both cases, a fallback that reopens the selected tab when the nav
     * host shows no fragment.
     */
    override fun onResume() {
        super.onResume()
        // The application is marked busy on every tab except 1.
        setAppBusy(currentTab != 1)
        val link: String = app2!!.pendingDeepLink
        // A stored link is replayed with event 1, so handleIntent2 never takes its open-in-browser
        // branch, which needs event 2. The link is then logged as dynamicLink and cleared, so the
        // next resume does not replay it.
        if (link.isNotEmpty()) {
            val str: String? = app2!!.pendingDeepLink
            if (str!!.isNotEmpty()) {
                val parseFcmDestination = str.parseFcmDestination()
                val bundle = Bundle()
                bundle.putInt("event", 1)
                bundle.putInt("act", parseFcmDestination.act_id)
                bundle.putString("page", parseFcmDestination.page_no)
                bundle.putString("url", parseFcmDestination.url)
                bundle.putString("title", parseFcmDestination.title)
                bundle.putString("inv_period", parseFcmDestination.inv_period)
                bundle.putString("str_param", parseFcmDestination.str_param)
                handleIntent2(Intent().putExtras(bundle))
                memberLogRepository!!.logDeepLink(
                    parseFcmDestination.act_id, 0, str, "dynamicLink"
                )
                app2!!.pendingDeepLink = ""
            }
        } else {
            // Intent extras are handled as in onNewIntent. setIntent(Intent()) then empties them,
            // so a later resume does not route the same data twice.
            val extras: Bundle? = getIntent().getExtras()
            if (extras != null) {
                val intent = Intent()
                val bundle2 = Bundle()
                if (extras.get("transfer") != null) {
                    val `obj`: Any? = extras.get("transfer")
                    val init: FcmTransfer? =
                        ResponseData.init(`obj`, FcmTransfer::class.java)
                    // A transfer that parses to null is skipped without routing.
                    if (init != null) {
                        bundle2.putInt("event", init.event)
                        val init2: FcmDestination =
                            ResponseData.init(init.destination, FcmDestination::class.java)
                        bundle2.putString("page", init2.page_no)
                        bundle2.putInt("act", init2.act_id)
                        bundle2.putString("inv_period", init2.inv_period)
                        bundle2.putString("str_param", init2.str_param)
                        bundle2.putString("url", init2.url)
                        bundle2.putInt("batch_no", init.batch_no)
                        bundle2.putBoolean("is_notification_click", true)
                        intent.putExtras(bundle2)
                        logNotificationEvent(
                            bundle2.getInt("batch_no"),
                            bundle2.getString("page"),
                            "notification"
                        )
                        handleIntent2(intent)
                    }
                } else {
                    // Without a transfer the click is recorded first. D11 gets a new bundle; every
                    // other page passes the current intent itself, with its click flag set, to
                    // handleIntent2.
                    val string2: String? = extras.getString("page")
                    recordNotificationClick(
                        extras.getInt("act"),
                        getIntent().action,
                        string2
                    )
                    val action = getIntent().action
                    val equals = Objects.equals(action, "NOTIFICATION_CLICK")
                    val i = extras.getInt("batch_no")
                    if (equals) {
                        logNotificationEvent(i, string2, "notification")
                    }
                    if ("D11" == string2) {
                        bundle2.putInt("event", extras.getInt("event"))
                        bundle2.putString("page", string2)
                        bundle2.putInt("act", extras.getInt("act"))
                        bundle2.putString("inv_period", extras.getString("inv_period"))
                        bundle2.putBoolean("is_notification_click", equals)
                        intent.putExtras(bundle2)
                        handleIntent2(intent)
                    } else {
                        getIntent().putExtra("is_notification_click", equals)
                        handleIntent2(getIntent())
                    }
                }
                setIntent(Intent())
            }
        }
        // If a tab was selected but the nav host shows no fragment, that tab is opened again.
        if (mainViewModel!!.selectedTab.value != null && getCurrentFragment() == null) {
            navigateToTab((mainViewModel!!.selectedTab.value as Int?)!!)
        }
    }

    /**
     * Sends an encrypted openApp member event with an empty string and 0 as the other arguments;
     * the reply goes to ApiResponseCallback through AuthRetryCallback. If encryption returns null,
     * an ApiEncryptError alert is shown instead.
     */
    fun recordAppOpen() {
        val n: JsonObject? = AesCbcUtils.encryptObject(
            ApiPost().RecordMemberEvent(
                this@MainActivity, "", 0, "openApp"
            )
        )
        if (n == null) {
            AppPrefs.showAlertDialog(instance, getString(R.string.ApiEncryptError))
        } else {
            instance.buildApiService()
                .recordMemberEvent(
                    n
                ).enqueue(
                    AuthRetryCallback(
                        this@MainActivity,
                        true,
                        ApiResponseCallback(this@MainActivity)
                    )
                )
        }
    }

    /**
     * Routes a flattened bundle; a null intent or one without extras does nothing. A non-zero
     * batch_no first reports the opened push. Then event 2 with a url opens that url through
     * ACTION_VIEW. Otherwise the page decides: offline-blocked pages go to tab 2, pages
     * NotificationRouter supports go to it, and the rest go through the when below.
     */
    fun handleIntent2(intent: Intent?) {
        if (intent != null && intent.getExtras() != null) {
            val extras = intent.getExtras()
            val string = extras!!.getString("url", "")
            val i = extras.getInt("batch_no", ZERO_CODE)
            val z = extras.getBoolean("is_notification_click", false)
            val string2 = extras.getString("inv_period", "")
            val string3 = extras.getString("str_param", "")
            if (i != ZERO_CODE) {
                val n: JsonObject? = AesCbcUtils.encryptObject(
                    ApiPost().recordOpenedPushingNotify(this@MainActivity, i)
                )
                if (n == null) {
                    AppPrefs.showAlertDialog(instance, getString(R.string.ApiEncryptError))
                } else {
                    instance.buildApiService()
                        .recordOpenedPush(n).enqueue(
                            AuthRetryCallback(
                                this@MainActivity,
                                true,
                                EmptyRequestCallback(this@MainActivity)
                            )
                        )
                }
            }
            val i3 = extras.getInt("event", 0)
            if (string.isNotEmpty() && i3 == 2) {
                startActivity(Intent("android.intent.action.VIEW", string.toUri()))
            } else {
                // A01 is used only when the key is missing. An empty page string reaches the final
                // else and opens tab 2.
                val string4 = extras.getString("page", "A01")
                if (AppPrefs.isOfflineMode(instance) && NotificationPageNo.pageNoNeedStopInOffline(
                        string4
                    )
                ) {
                    navigateToTab(2)
                } else if (NotificationRouter.isSupportedPageNo(string4)) {
                    // For a supported page, source id and source type are added only for
                    // notification clicks, and E02-2 sets is_from_guide_mission. This branch
                    // clears the intent itself and returns.
                    val init = FcmDestination()
                    init.page_no = string4!!
                    init.inv_period = string2.toString()
                    val i4 = extras.getInt("act", ZERO_CODE)
                    init.act_id = i4
                    init.str_param = string3.toString()
                    init.url = string.toString()
                    if (z) {
                        init.sourceId = i.toString()
                        init.sourceType = "notification"
                    }
                    if ("E02-2" == string4) {
                        init.is_from_guide_mission = true
                    }
                    if (NotificationRouter.instance == null) {
                        throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                    }
                    NotificationRouter.navigateFromFcm(
                        init,
                        this@MainActivity
                    )
                    setIntent(Intent())
                    return
                } else if (string4.isNotEmpty()) {
                    // Every route that starts another activity except E08 first switches the tab
                    // underneath, and every one except C11 is gated by canNavigate. The received
                    // extras become the new activity's extras, with a "type" number and sometimes
                    // a title added.
                    when (string4) {
                        "A02" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(2)
                                extras.putString("title", extras.getString("title"))
                                extras.putString("url", string)
                                extras.putInt("type", 10)
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        WebActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "I1" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(2)
                                startActivity(
                                    Intent(
                                        instance,
                                        NIQBarcodeCollectActivity::class.java
                                    )
                                )
                            }
                        }

                        "A01" -> navigateToTab(2)
                        "A08" -> {
                            if (canNavigate) {
                                canNavigate = false
                                // navigateToTabIfUnset keeps any tab already open; A02 instead
                                // always switches to tab 2.
                                navigateToTabIfUnset(2)
                                extras.putString("url", string)
                                extras.putInt("type", 10)
                                extras.putBoolean("web_page_hide_title", true)
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        WebActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }
                        "C01" -> navigateToTab(5)
                        "C11" -> {
                            navigateToTab(2)
                            extras.putInt("type", 97)
                            startActivity(
                                Intent(
                                    instance,
                                    AnyActivity::class.java
                                ).putExtras(extras)
                            )
                        }

                        "D32" -> {
                            if (canNavigate) {
                                canNavigate = false
                                // In offline mode the user stays on tab 2 instead of opening tab
                                // 5.
                                if (AppPrefs.isOfflineMode(instance)) {
                                    navigateToTab(2)
                                } else {
                                    navigateToTab(5)
                                }
                                extras.putString(
                                    "title",
                                    getString(R.string.setting_withdraw_promotion)
                                )
                                extras.putInt("type", 5)
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "D31-1" -> {
                            if (canNavigate) {
                                canNavigate = false
                                if (AppPrefs.isOfflineMode(instance)) {
                                    navigateToTab(2)
                                } else {
                                    navigateToTab(5)
                                }
                                extras.putString(
                                    "title",
                                    getString(R.string.setting_withdraw_promotion)
                                )
                                extras.putInt("type", 4)
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "D61" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(2)
                                startActivity(
                                    Intent(
                                        instance,
                                        MonsterSettingActivity::class.java
                                    )
                                )
                            }
                        }

                        "D11" -> {
                            // Not gated: the carrier card and invoice period wait here for
                            // navigateToTab(7), which passes them on and empties them. inv_period
                            // defaults to "" when missing.
                            carrierCardInfo = extras.getString("carrier_card_info")
                            invPeriod = string2!!
                            navigateToTab(7)
                        }

                        "E01" -> navigateToTab(1)

                        "E03" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(6)
                                extras.putInt("type", 26)
                                // A missing monster_guess_bet_id (0) falls back to act: act 15
                                // with no bet id sends monster_guess_bet_id 15.
                                if (extras.getInt("monster_guess_bet_id") == 0) {
                                    extras.putInt("monster_guess_bet_id", extras.getInt("act"))
                                }
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "E04" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(5)
                                // Clears the destination that onDataReceived may have stored for
                                // E04.
                                mainViewModel!!.setPendingDestination(null)
                            }
                        }

                        "E06" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(1)
                                extras.putInt("type", 42)
                                extras.putInt("act", extras.getInt("act"))
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "E07" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(1)
                                extras.putString(
                                    "title", instance.getString(
                                        R.string.event_home_participation_records
                                    )
                                )
                                extras.putInt("type", 30)
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "E10" -> {
                            navigateToTab(2)
                            mainViewModel!!.showSomething(instance, false)
                        }

                        "E08" -> {
                            // The only gated route that leaves the tab unchanged before starting
                            // its activity.
                            if (canNavigate) {
                                canNavigate = false
                                extras.putInt("type", 87)
                                extras.putInt("act", extras.getInt("act"))
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "E11" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(2)
                                extras.putString("url", string)
                                extras.putInt("type", 10)
                                extras.putBoolean("web_page_hide_title", true)
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        WebActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "F12" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(2)
                                extras.putString(
                                    "title", getString(R.string.home_cash_draw_title)
                                )
                                extras.putInt("type", 15)
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "F11-1", "F11-2" -> {
                            if (canNavigate) {
                                canNavigate = false
                                if (AppPrefs.isOfflineMode(instance)) {
                                    navigateToTab(2)
                                } else {
                                    navigateToTab(3)
                                }
                                extras.putString("title", instance.getString(R.string.coins))
                                extras.putInt("type", 13)
                                // A missing product_id (0) falls back to act. Offline mode stays
                                // on tab 2 instead of tab 3.
                                if (extras.getInt("product_id") == 0) {
                                    extras.putInt("product_id", extras.getInt("act"))
                                }
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "F11-5" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(3)
                                extras.putString(
                                    "title", instance.getString(
                                        R.string.shopping_to_e_game_coupon
                                    )
                                )
                                extras.putInt("type", 31)
                                if (extras.getInt("product_id") == 0) {
                                    extras.putInt("product_id", extras.getInt("act"))
                                }
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }
                        "G01" -> navigateToTab(5)
                        "G06" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTabIfUnset(2)
                                startActivity(
                                    Intent(
                                        instance,
                                        CarrierApplyActivity::class.java
                                    )
                                )
                            }
                        }
                        "G06-1" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTabIfUnset(2)
                                extras.putString("title", getString(R.string.carrier_apply))
                                extras.putInt("type", 63)
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }
                        "G06-2" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTabIfUnset(2)
                                extras.putBoolean(
                                    "is_winning_money_transfer", true
                                )
                                extras.putBoolean(
                                    "is_apply_from_other_page", true
                                )
                                startActivity(
                                    Intent(
                                        instance,
                                        CarrierApplyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }
                        "F01-1" -> {
                            // act becomes the shop category: act 4 opens tab 3 with "categroy" 4.
                            // If tab 3 is already open, navigateToTab drops the value.
                            pendingCategory = extras.getInt("act")
                            navigateToTab(3)
                        }
                        "H02" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(2)
                                extras.putInt("type", 41)
                                extras.putInt("act", extras.getInt("act"))
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        "H03" -> {
                            if (canNavigate) {
                                canNavigate = false
                                navigateToTab(2)
                                extras.putInt("type", 49)
                                extras.putInt("act", extras.getInt("act"))
                                startActivity(
                                    Intent(
                                        instance,
                                        AnyActivity::class.java
                                    ).putExtras(extras)
                                )
                            }
                        }

                        else -> {
                            // 預設情況下，也要至少切到首頁
                            navigateToTabIfUnset(2)
                        }
                    }
                } else {
                    navigateToTab(2)
                }
            }
            // Emptying the intent means a later onResume finds no extras and does not route the
            // same data again.
            setIntent(Intent())
        }
    }

    /**
     * Maps a tab number to a destination: 1 and 6 go to nav_event, 2 to nav_home, 3 to nav_shop, 5
     * to nav_my and 7 to nav_invoice_viewpager. Any other number, or a tab already current (1 and
     * 6 count as the same), gives -1 and no navigation. The number is always stored in selectedTab
     * and currentTab.
     */
    fun navigateToTab(n: Int) {
        // Captured before currentTab changes; the navigate guard below needs to know whether any
        // tab had been chosen yet.
        val firstTab = currentTab == -1
        val bundle = Bundle()
        pendingArgs = bundle

        // The transfer from a TransferParentHolder event goes to this one destination only.
        if (pendingTransfer != null) {
            bundle.putParcelable("parcelKey", pendingTransfer)
            pendingTransfer = null
        }

        mainViewModel!!.mutableSelectedTab.value = n
        // Every call marks the app busy; the branches for tabs 1 and 6 then clear that flag.
        setAppBusy(true)

        val destId: Int = when (n) {
            1 ->{
                setAppBusy(false)
                if (currentTab != 1 && currentTab != 6) R.id.nav_event else -1
            }
            2 -> {
                // If the fragment tagged get-egg-dialog exists and the current fragment is
                // NewHomeFragment, that fragment closes it before home is chosen.
                if (supportFragmentManager.findFragmentByTag("get-egg-dialog")!=null){
                    if (getCurrentFragment() is NewHomeFragment){
                        (getCurrentFragment() as NewHomeFragment).closeGetEggDialog()
                    }
                }
                if (currentTab != 2) R.id.nav_home else -1
            }
            3 -> {
                if (currentTab != 3) {
                    // The category applies only when entering tab 3 from another tab; if tab 3 is
                    // already current, it is discarded.
                    if (pendingCategory >= 0) {
                        pendingArgs.putInt("categroy",  pendingCategory)
                        pendingCategory = -1
                    }
                    R.id.nav_shop
                } else {
                    pendingCategory = -1
                    -1
                }
            }
            5 -> if (currentTab != 5) R.id.nav_my else -1
            6 -> {
                setAppBusy(false)
                if (currentTab != 1 && currentTab != 6) R.id.nav_event else -1
            }
            7 -> {
                val topId = if (currentTab != 7) R.id.nav_invoice_viewpager else -1

                // Empty or null values are not passed on; a value that is passed on is emptied
                // straight away.
                if (!carrierCardInfo.isNullOrEmpty()) {
                    pendingArgs.putString("carrier_card_info", carrierCardInfo)
                    carrierCardInfo = ""
                }

                // When tab 7 is already current with InvoiceListFragment showing, there is no
                // navigation, so the period is loaded into that fragment directly. In both cases
                // invPeriod is then emptied.
                if (!invPeriod.isNullOrEmpty()) {
                    pendingArgs.putString(
                        "inv_period", invPeriod
                    )
                    if(currentTab == 7 && getCurrentFragment() is InvoiceListFragment){
                        (getCurrentFragment() as InvoiceListFragment).loadPeriod(invPeriod)
                    }
                    invPeriod  = ""
                }

                topId
            }

            else -> -1
        }

        // 飛錢幣動畫暫定只回首頁時會有
        if (currentTab == 7 && destId == R.id.nav_home) {
            //標記拔獎按鈕吸附動畫已做過
            if(feedIcon.visibility == View.VISIBLE) {
                // The time is saved under feed_icon_flew_time only when the icon is visible at
                // that moment.
                val context: Context? = instance
                val currentTimeMillis = System.currentTimeMillis()
                if (context != null) {
                    context.getSharedPreferences(context.packageName, MODE_PRIVATE).edit()
                        .putLong("feed_icon_flew_time", currentTimeMillis).apply()
                }
            }
            // The target x is half the screen width minus the icon width: a 1080 px screen and a
            // 120 px icon give 420. The target y is -50 dp in pixels. FeedIconFlyEndAction runs
            // when the 1000 ms move ends.
            val centerX =
                CommonUtils.getScreenWidth(instance) / 2 - feedIcon
                    .width
            feedIcon.animateTo(
                centerX.toFloat(),
                (-50).dpToPx().toFloat(),
                0f,
                1000L,
                FeedIconFlyEndAction(this, 0)
            )
        } else if (destId != -1) {
            // Any other real navigation hides the feed icon. Staying on the current tab (-1)
            // leaves it as it is.
            setFeedIconVisible(false)
        }

        // Set before navigating, so code that runs during the navigation already sees the new tab.
        currentTab = n

        // The first tab may be the start destination the host already shows: it is not built twice
        // (a second home would find its cover banner already asked for and skip it).
        if (destId > 0 && !(firstTab && navController.currentDestination?.id == destId)) {
            // pendingArgs carries the category, carrier, period and transfer values gathered
            // above.
            navController.navigate(destId, pendingArgs, null)
        }

        // After every call the layout is drawn behind a transparent status bar with dark status
        // icons. The flags are OR-ed into the existing ones, so earlier flags stay set.
        val window: Window = window
        val decorView: View = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Used wherever the current tab must not be overridden; once any tab is set, this does
     * nothing.
     */
    fun navigateToTabIfUnset(i: Int) {
        if ( this.currentTab == -1 ) {
            navigateToTab(i)
        }
    }

    /**
     * Showing the icon first cancels its animation and resets the position and alpha left by the
     * fly-away move, so it reappears in place.
     */
    fun setFeedIconVisible(z: Boolean) {
        if (z) {
            feedIcon.animate().cancel()
            feedIcon.translationX = 0f
            feedIcon.translationY = 0f
            feedIcon.alpha = 1f
        }
        feedIcon.visibility = if (z) View.VISIBLE else View.GONE
    }

    fun setLoadingVisible(z: Boolean) {
        if (z) {
            loadingView.visibility = View.GONE
        } else {
            loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * Shows or hides the touch blocker. The touch listener is replaced on every call, even when
     * hiding.
     */
    fun setOverlayClickListener(z: Boolean, onClickListener: View.OnClickListener?) {
        if (touchBlockerView != null) {
            touchBlockerView!!.visibility = if (z) View.VISIBLE else View.GONE
            touchBlockerView!!.setOnTouchListener(ClickAfterTouchListener(onClickListener))
        }
    }

    /**
     * Offers a close button only, which dismisses the dialog without any callback.
     */
    fun showErrorDialog() {
        val messageDialog = MessageDialog(instance)
        messageDialog.setTitle(getString(R.string.JsServiceErrorTitle))
        messageDialog.setDescription(getString(R.string.JsServiceErrorContent))
        messageDialog.setImage(R.drawable.img_null_error)
        messageDialog.setSecondaryButton(getString(R.string.alert_close), null)
        messageDialog.show()
    }

    /**
     * Forwards to the application, which keeps the busy flag for the whole app.
     */
    fun setAppBusy(z: Boolean) {
        (instance!!.applicationContext as InvoiceMonsterApplication).setAppBusy(z)
    }

    // 收起橫幅網頁並釋放 WebView，需要時通知其他頁面
    fun hideBannerWebView(notify: Boolean) {
        // The WebView slides to mainViewModel.bannerHideTranslationY over 500 ms and is set GONE
        // when the slide ends. It is then stopped, cleared and destroyed; exceptions from those
        // calls are printed and ignored. BannerClosedEvent is posted only when notify is true.
        bannerInfo = null
        bannerCloseView!!.visibility = View.GONE
        bannerCloseView!!.setOnClickListener(null)
        webView!!.animate().translationY(mainViewModel!!.bannerHideTranslationY).setDuration(500L)
            .setListener(object : BaseAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    this@MainActivity.webView!!.visibility = View.GONE
                }
            }).start()
        try {
            webView!!.stopLoading()
            webView!!.clearHistory()
            webView!!.clearCache(true)
            webView!!.clearFormData()
            webView!!.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (notify) {
            EventBus.getDefault().post(BannerClosedEvent())
        }
    }

    /**
     * Returns the fragment the nav host currently shows, or null when main_nav_host is missing.
     */
    fun getCurrentFragment(): Fragment? {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment?
        if (fragment != null) {
            return fragment.childFragmentManager.primaryNavigationFragment
        }
        return null
    }

    /**
     * Exposed to page scripts. Only methods marked JavascriptInterface can be called from the
     * page, and they run on a WebView background thread, so any view work is posted with
     * runOnUiThread.
     */
    inner class WebJsBridge {
        val outer: MainActivity
            get() = this@MainActivity

        @JavascriptInterface
        fun closeHandler(str: String?) {
            // The argument is ignored; closing always goes through BannerCloseRunnable on the UI
            // thread.
            runOnUiThread(
                BannerCloseRunnable(
                    this@WebJsBridge,
                    0
                )
            )
        }

        @JavascriptInterface
        fun recordMemberEvent(str: String?) {
            // Runs on the bridge thread and passes the raw string with two empty strings.
            this@MainActivity.webViewModel!!.logMemberEvent(str, "", "")
        }

        @JavascriptInterface
        fun showWebViewHandler(str: String?) {
            // The first call from the page only sets webShown; the second and later calls post
            // MainToolbarRevealRunnable.
            if (webShown) {
                runOnUiThread(MainToolbarRevealRunnable(this@MainActivity))
            } else {
                webShown = true
            }
        }

        @JavascriptInterface
        fun transfer(str: String?) {
            // The raw string from the page goes to BannerClickRunnable on the UI thread.
            runOnUiThread(BannerClickRunnable(this, str))
        }

        @JavascriptInterface
        fun universal(str: String?): String? {
            // Expects string fields host, requestID and requestURL and an object field
            // requestBody; an empty body is passed as null. A missing field, a non-object body or
            // bad JSON is caught and returns "". For example,
            // {"host":"h","requestID":"1","requestURL":"/a","requestBody":{}} calls
            // callUniversalApi("h", "1", "/a", null).
            try {
                val asJsonObject = JsonParser.parseString(str).asJsonObject
                val asString = if (asJsonObject["host"].asString.isEmpty()
                ) ""
                else asJsonObject["host"].asString
                val asString2 = if (asJsonObject["requestID"].asString.isEmpty()
                ) ""
                else asJsonObject["requestID"].asString
                val asString3 = if (asJsonObject["requestURL"].asString.isEmpty()
                ) ""
                else asJsonObject["requestURL"].asString
                val asJsonObject2: JsonObject? =
                    if (asJsonObject["requestBody"].asJsonObject.size() == 0) null
                    else asJsonObject["requestBody"].asJsonObject
                return this@MainActivity.webViewModel!!.callUniversalApi(
                    asString,
                    asString2,
                    asString3,
                    asJsonObject2
                )
            } catch (unused: Exception) {
                return ""
            }
        }
    }
}
