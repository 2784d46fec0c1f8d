/*
 * Base activity for the app's screens. It sets up the edge-to-edge window, Play services and
 * Firebase checks, back handling and a shared NavigationViewModel whose LiveData streams drive the
 * loading overlay, error, report, postcard, detail and external-link observers. Deep links from
 * onCreate or onNewIntent go through handleIntent to onDataReceived, and push payloads go through
 * handleMessage to the matching ViewModel fetch. The application object holds the shared state:
 * the list of live activities, a started-activity counter kept by onStart and onStop, and a flag
 * set when that counter reaches zero. That flag makes the next onStart rerun the status work and
 * version check, and lets onDestroy release the audio players.
 */
package galdenia.mtel.loyalty.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.firebase.messaging.FirebaseMessaging
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.FetchLotteryAction
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import galdenia.mtel.loyalty.widgets.dialog.ImageShareDialog
import java.io.File
import java.io.FileOutputStream
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.crashlytics.FirebaseCrashlytics
import permission.PermissionCallback

open class BaseActivity : AppCompatActivity() {

    /**
     * Resolves to the runtime subclass's simple name, so each screen logs under its own tag.
     */
    @JvmField
    val logTag = javaClass.simpleName

    lateinit var viewModel: NavigationViewModel
    lateinit var app: InvoiceMonsterApplication
    @JvmField
    var progressDialog: ImageShareDialog? = null
    var permissionCallback: PermissionCallback? = null
    /**
     * Set to true on every onResume and whenever handleIntent dispatches a deep link; nothing in
     * this class sets it back to false.
     */
    var needsRefresh: Boolean = true

    /**
     * Both ids default to DEFAULT_VALUE (0) unless a subclass overrides them.
     */
    open val menuId: Int
        get() = DEFAULT_VALUE

    open val contentLayoutId: Int
        get() = DEFAULT_VALUE

    /**
     * Assigned first thing in onCreate; reading it, or context, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: BaseActivity

    val context: BaseActivity
        get() = instance

    /**
     * Title is the app name; OK hands off to AppPrefs.goToDimensionActivity and Cancel dismisses
     * the dialog.
     */
    fun showAlertDialog() {
        val dialog = ConfirmDialog(this, 0.9)

        dialog.setTitle(getString(R.string.app_name))
        dialog.setOkButton(getString(R.string.ok)) {
            AppPrefs.goToDimensionActivity(this)
        }
        dialog.setCancelButton(getString(R.string.cancel)) { dialog.dismiss() }
        dialog.show()
    }

    open fun shouldInterceptBack(): Boolean = false

    /**
     * Created lazily by showLoading and dropped in onDestroy.
     */
    var loadingOverlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this

        // Assigned before the redirect below because onDestroy reads app.activities even for an
        // activity that finishes here.
        app = application as InvoiceMonsterApplication

        // When this activity is not the task root and appSleep is false, the whole task is cleared
        // and relaunched from SplashActivity, and the rest of setup, including viewModel, is
        // skipped.
        if (!isTaskRoot && !app.appSleep) {
            val intent = Intent(this, SplashActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            return
        }
        // Lays content out behind the transparent status bar with dark status-bar icons, so
        // layouts have to leave room for the bar themselves.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor = Color.TRANSPARENT

        val bar = supportActionBar

        if (bar != null && bar.isShowing)
            bar.hide()

        val availability = GoogleApiAvailability.getInstance()

        // Any result other than 0 (ConnectionResult.SUCCESS) asks Play services to make itself
        // available, which can show a system prompt; onResume repeats the check.
        val availabilityResult = availability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (availabilityResult != 0)
            availability.makeGooglePlayServicesAvailable(this)

        val crash = FirebaseCrashlytics.getInstance()
        val phoneModel = Build.MODEL
        
        try {
            crash.setCustomKey("MODEL", phoneModel)
        } catch (e: IllegalArgumentException) {
            val context = applicationContext
            // Only debuggable builds rethrow
            if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                throw e
        }

        val firebaseMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }
        firebaseMessaging.isAutoInitEnabled
        getSharedPreferences(packageName, Context.MODE_PRIVATE)

        // Added here and removed in onDestroy, so the application's list holds the activities that
        // got past the redirect and are not yet destroyed.
        app.activities.add(this)

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        BackPressHandler(this).apply {
            onBackPressedDispatcher.addCallback(this@BaseActivity, this)
        }

        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = NavigationViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // Built with the same key ViewModelProvider.get(Class) uses by default, so any other
        // default lookup of NavigationViewModel on this store returns this instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java)
        // Each observer is bound to this activity's lifecycle: it fires only while the activity is
        // started and is removed on destroy.
        viewModel.loading.observe(this, ::showLoading)
        viewModel.apiResult.observe(this, ApiErrorObserver(this))
        viewModel.message.observe(this, WinningReportIntentObserver(this))
        viewModel.postCard.observe(this, PostCardDialogObserver(this))
        viewModel.secondPostCard.observe(this, PostCardObserver(this))
        viewModel.destinations.observe(this, DetailObserver(this))
        viewModel.externalLink.observe(this, ExternalLinkObserver(this))

        // Handles a deep link that launched the activity; links that arrive later come through
        // onNewIntent.
        handleIntent(intent)
    }

    /**
     * Dispatch continues to child views. When a keyboard animation ends, the decor view is laid
     * out again only if root insets exist and the keyboard is hidden.
     */
    class InsetsCallback(@JvmField val view: View) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            // 8: IME insets type
            if ((animation.typeMask and 8) != 0) {
                val lastInsets = ViewCompat.getRootWindowInsets(view)
                if (lastInsets == null || lastInsets.isVisible(8))
                    return
                view.requestLayout()
            }
        }

        /**
         * Passes insets through unchanged during the animation; only onEnd acts.
         */
        override fun onProgress(insets: WindowInsetsCompat, list: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
            return insets
        }
    }

    /**
     * Installed on the decor view when the window attaches and removed on detach, so the callback
     * is held only while the window is attached.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView, InsetsCallback(window.decorView))
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (window != null)
            ViewCompat.setWindowInsetsAnimationCallback(window.decorView, null)
    }

    /**
     * Receives a deep-link address that handleIntent posts to the main looper; the base version
     * does nothing.
     */
    open fun onDataReceived(fcm: String) {}

    override fun onDestroy() {
        super.onDestroy()
        loadingOverlay = null

        val activities = app.activities

        if (!activities.isEmpty()) {
            activities.remove(this)
        }
        val currentApp: InvoiceMonsterApplication = applicationContext as InvoiceMonsterApplication

        // onStop sets flag when the started count reaches zero and onStart clears it, so the
        // players are released here only while no screen of the app is started.
        if (currentApp.flag) {
            currentApp.bgmPlayer?.apply {
                stop()
                release()
                currentApp.bgmPlayer = null
            }
            currentApp.voicePlayer?.apply {
                stop()
                release()
                currentApp.voicePlayer = null
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * On a touch-down outside the focused EditText, focus is dropped and the keyboard hidden; the
     * event is always passed on, so the touched view still receives it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val location = IntArray(2)
                currentFocus.getLocationInWindow(location)
                val x = location[0]
                val y = location[1]
                val w = x + currentFocus.width
                val h = y + currentFocus.height

                // Bounds are exclusive. A field at window position (100, 400) sized 500×120 keeps
                // focus only for x strictly between 100 and 600 and y strictly between 400 and
                // 520; a touch on the edge counts as outside.
                if (event.x > x && event.x < w && event.y > y && event.y < h) {
                    // inside
                } else {
                    currentFocus.clearFocus()
                    // Focusability is switched off and then restored, so the field loses focus but
                    // can still take focus on a later tap.
                    currentFocus.isFocusableInTouchMode = false
                    currentFocus.isFocusable = false
                    currentFocus.isFocusableInTouchMode = true
                    currentFocus.isFocusable = true

                    val token = currentFocus.windowToken
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

                    token?.let { tk ->
                        imm?.hideSoftInputFromWindow(tk, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Any screen pausing writes AppSleep as true to the preferences file named after the package;
     * being final, subclasses cannot skip this.
     */
    final override fun onPause() {
        super.onPause()

        val bg: InvoiceMonsterApplication = applicationContext as InvoiceMonsterApplication

        bg.getSharedPreferences(bg.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("AppSleep", true).apply()
    }

    /**
     * Each permission goes to the stored callback as granted, as denied while a rationale should
     * still be shown, or as permanently denied when no rationale is due. A cancelled request
     * delivers empty arrays, so no callback fires.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val callback = permissionCallback

        if (callback != null) {
            for (i in 0..<permissions.size) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onPermissionGranted(permissions[i])
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    callback.onPermissionDenied(permissions[i])
                } else {
                    callback.onPermissionPermanentlyDenied(permissions[i])
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        needsRefresh = true

        val availability = GoogleApiAvailability.getInstance()
        val availabilityResult = availability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (availabilityResult != 0)
            availability.makeGooglePlayServicesAvailable(this)

        val bg = applicationContext as InvoiceMonsterApplication

        // Tells the application which activity has just come to the front.
        bg.onActivityChanged(this)
    }

    override fun onStart() {
        super.onStart()

        val bg = applicationContext as InvoiceMonsterApplication

        // Counts started activities. Going from screen A to B runs B's onStart before A's onStop,
        // so the count goes 1→2→1 and reaches zero only when every screen is stopped.
        bg.counter++

        if (bg.flag) {
            bg.flag = false
            // The API-status check (re-enqueued by SyncStatusObserver while it runs) starts again.
            androidx.work.WorkManager.getInstance(this).beginUniqueWork("SYNC_CHECK_API_STATUS",
                androidx.work.ExistingWorkPolicy.REPLACE, InvoiceMonsterApplication.checkApiStatusWorkRequest2).enqueue()

            val offlineMode = AppPrefs.isOfflineMode(this@BaseActivity)

            if (!offlineMode) {
                val apiPost: ApiPost = ApiPost()
                // The version-check payload is encrypted before sending; a null result shows the
                // no-response alert instead of calling the API.
                val json = AesCbcUtils.encryptObject(apiPost.checkVersion(this))

                if (json == null) {
                    AppPrefs.showAlertDialog(this, getString(R.string.system_no_response))
                } else {
                    val call = buildApiService().checkVersion(json)
                    val checkVersionCallback = CheckVersionCallback2(this)
                    // The response passes through AuthRetryCallback, then LoadingCallback, then
                    // CheckVersionCallback2; the loading dialog is shown before the call is
                    // enqueued.
                    val loadingCallback = LoadingCallback(this, checkVersionCallback)

                    loadingCallback.dialog?.show()
                    call.enqueue(AuthRetryCallback(this, true, loadingCallback))
                }
            }
        }
    }

    final override fun onStop() {
        super.onStop()

        val bg: InvoiceMonsterApplication = applicationContext as InvoiceMonsterApplication

        bg.counter--

        if (bg.counter == 0) {
            // The last started screen has stopped: flag marks the app as backgrounded for the next
            // onStart and for onDestroy, and updateBackgroundMusic gets false.
            bg.flag = true

            bg.updateBackgroundMusic(false)
        }
    }

    /**
     * Subclass hook that handleMessage calls before every page dispatch.
     */
    open fun onMenuSelected(menuItemType: Int, forceSelect: Boolean) {

    }

    /**
     * Subclass hook that handleMessage calls just before the D81 fetch.
     */
    open fun onPrepareReport() {

    }

    /**
     * Dispatches a push payload by its page_no; a missing fcm or page_no returns before any menu
     * item is selected.
     */
    fun handleMessage(addressBook: TransferParentClass) {
        val addressBookTransfer = addressBook.fcm

        if (addressBookTransfer == null || addressBookTransfer.page_no == null)
            return

        onMenuSelected(addressBook.menuItemType, addressBook.forceSelectMenuItem)

        val addressBookContent = addressBookTransfer.act_id

        // E02 and E02-2 both load the mission detail, and D55 and D53 pass act_id to load a
        // blessing card or a postcard. Any other page_no still selects the menu item but fetches
        // nothing. Fetches run in viewModelScope, so they are cancelled when the ViewModel is
        // cleared, not when the activity is recreated.
        when (addressBookTransfer.page_no) {
            "E02" -> viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, viewModel, FetchLotteryAction.INSTANCE)) { viewModel.fetchExploreMissionDetail(addressBookTransfer) }
            "E02-2" -> viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, viewModel, FetchLotteryAction.INSTANCE)) { viewModel.fetchExploreMissionDetail(addressBookTransfer) }
            "D81" -> {
                onPrepareReport()
                viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, viewModel, FetchLotteryAction.INSTANCE)) { viewModel.fetchInvPeriodForWinningReport() }
            }

            "D55" -> {
                viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, viewModel, FetchLotteryAction.INSTANCE)) { viewModel.fetchBlessingCardContent(addressBookContent) }
            }

            "D53" -> {
                viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, viewModel, FetchLotteryAction.INSTANCE)) { viewModel.fetchPostCardContent(addressBookContent) }
            }
        }
    }

    /**
     * Stores the callback and requests, with request code 0, only the permissions not yet granted.
     * A null callback requests nothing, and when every permission is already granted nothing is
     * requested and the callback is never called.
     */
    fun requestPermissionsIfNeeded(callback: PermissionCallback?, permissions: Array<String>) {
        if (callback != null) {
            permissionCallback = callback

            val permissionsToRequest: ArrayList<String> = ArrayList<String>()

            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission)
                }
            }

            if (!permissionsToRequest.isEmpty())
                ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), 0)
        }
    }

    fun openExternalLink(
        transfer: FcmDestination,
        ta: ExternalLinkTaEvent
    ) {
        // A link the backend can't resolve comes back to apiResult, whose observer shows the error.
        viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, viewModel, FetchLotteryAction.INSTANCE)) {
            viewModel.fetchExternalLink(transfer, ta)
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a fixed cache file that each call overwrites,
     * then sends it through a FileProvider URI to the one app package set on the intent.
     */
    fun shareToFacebook(bitmap: Bitmap) {

        val intent = Intent(Intent.ACTION_SEND)

        val context: BaseActivity? = instance

        if (context != null) {
            try {
                val filePath: String = context.cacheDir.toString() + "/qmonster.jpg"
                val file = File(filePath)
                val out = FileOutputStream(file)

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

                out.flush()
                out.close()

                intent.type = "image/*"

                // getUriForFile throws IllegalArgumentException when no provider with this
                // authority covers the cache directory; that falls into the Throwable catch, which
                // only prints the trace.
                val uri = FileProvider.getUriForFile(
                    context, context.packageName + ".fileprovider", file
                )

                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.setPackage("com.facebook.katana")
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // The target app is not installed, so its store listing is opened instead; if
                // nothing handles market URIs either, the failure is only logged.
                val facebookAppLinkIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.facebook.katana")
                }

                try {
                    context.startActivity(facebookAppLinkIntent)
                } catch (storeEx: ActivityNotFoundException) {
                    storeEx.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Links without query parameters are resolved through the deeplink repository and dispatched
     * only when the result is non-empty; links with query parameters are dispatched as the raw
     * string. Both go through the main looper, so onDataReceived runs after the current onCreate
     * or onNewIntent returns.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null || intent.data == null)
            return

        val uri: Uri = intent.data ?: return
        val link: String? = intent.dataString

        if (link != null) {

            val context: Context = applicationContext

            if (context is InvoiceMonsterApplication) {

                if (uri.queryParameterNames.isEmpty()) {
                    val address = InvoiceMonsterApplication.getDeeplinkRepository().resolveLink(link)

                    if (address.isNotEmpty()) {
                        needsRefresh = true
                        Handler(Looper.getMainLooper()).post {
                            onDataReceived(address)
                        }
                    }
                } else {
                    needsRefresh = true
                    Handler(Looper.getMainLooper()).post {
                        onDataReceived(link)
                    }
                }
            }
        }
    }

    /**
     * Every resource lookup rescales density to the screen width and resets font scale to 1, so
     * layouts ignore the user's display-size and font-size settings.
     */
    final override fun getResources(): Resources {
        val res = super.getResources()

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION") val wm = getSystemService(WINDOW_SERVICE) as WindowManager?
            val displayMetrics = DisplayMetrics()

            wm?.let {
                wm.defaultDisplay.getRealMetrics(displayMetrics)

                // Density grows in proportion to the real screen width: 1080 px gives 450, and
                // 1440 px gives 1440 / 1080 × 450 = 600.
                val designDpi = displayMetrics.widthPixels / 1080f * 450
                val config = res.configuration

                config.densityDpi = designDpi.toInt()

                if (config.densityDpi != -1)
                    res.updateConfiguration(
                        config,
                        res.displayMetrics
                    )
            }
        }

        val config = res.configuration

        // Font scale is forced back to 1 and scaledDensity is set equal to density, so sp units
        // size like dp.
        if (config.fontScale != 1f) {
            config.fontScale = 1f

            @Suppress("DEPRECATION") val wm = getSystemService(WINDOW_SERVICE) as WindowManager?
            val displayMetrics = DisplayMetrics()

            wm?.let {
                wm.defaultDisplay.getMetrics(displayMetrics)

                displayMetrics.scaledDensity = displayMetrics.density * config.fontScale

                res.updateConfiguration(config, displayMetrics)
            }
        }
        return res
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs getResources, which resets font scale to 1 before the base class
        // handles the change.
        if (newConfig.fontScale != 1f)
            resources
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The overlay is inflated once and added last to the decor's root view, so it draws above the
     * content; after that only its visibility changes. The loading LiveData drives this method.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            if (loadingOverlay == null) {
                val rootView: ViewGroup = window.decorView.rootView as ViewGroup

                loadingOverlay =
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_loading_overlay, rootView, false)
                rootView.addView(loadingOverlay)
            }
            loadingOverlay?.visibility = View.VISIBLE
        } else {
            loadingOverlay?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
