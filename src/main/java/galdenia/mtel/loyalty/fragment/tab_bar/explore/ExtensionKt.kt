/*
 * Top-level Kotlin extensions and helpers used across the app for string parsing and formatting,
 * image loading, view animation, window insets, floating toasts, API error dialogs and navigation.
 * The image helpers all lead to loadImage or loadImageWithListener, which skip finished activities
 * through isActivityAlive and getActivity, rewrite the URL with appendImageResize and add
 * placeholders and listeners with applyGlideOptions. The custom toasts build a binding and pass it
 * to showFloatingView, which adds it to the WindowManager and schedules its removal. API failures
 * go from handleApiErrorOrSend or handleErrorDialog to showApiErrorDialog, which picks a dialog by
 * exception type and usually ends in showMessageDialog, where splitLeadingCode separates a
 * "(code)" prefix from the text. No shared mutable state lives here; persistent values go through
 * AppPrefs and SharedPreferences.
 */
@file:JvmName("ExtensionKt")

package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.SpannableString
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.snackbar.Snackbar
import databinding.CheckToastBinding
import databinding.DialogCommonBinding
import databinding.DialogSingleButtonBinding
import databinding.DialogTwoButtonBinding
import databinding.IconToastBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.activity.WindowInsetsPaddingListener
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.Transfer
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.model.page_no.convertToFcmDestination
import galdenia.mtel.loyalty.retrofit.api.ApiFailInfo
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.retrofit.api.DonateApiErrorException
import galdenia.mtel.loyalty.retrofit.api.HttpErrorException
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.retrofit.api.OAuthApiErrorException
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.setting.NotificationPageNo
import galdenia.mtel.loyalty.utils.ImageStrategies
import galdenia.mtel.loyalty.utils.ResizableImageUrl
import galdenia.mtel.loyalty.utils.SafeClickListener
import galdenia.mtel.loyalty.utils.TransferUtil
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import galdenia.mtel.loyalty.widgets.dialog.MaintenanceDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import app.config.DefaultStyles
import app.provider.ServiceLocator
import network.ApiServiceProvider
import network.AuthInterceptor
import okhttp3.OkHttpClient
import app.barcodedialog.getPrefString
import retrofit2.Retrofit
import app.api.MemberApi
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Replaces any click listener already on the view; whatever the lambda returns is discarded, so
 * callers can pass expression lambdas of any type.
 */
fun View.setOnSafeClick(onSafeClick: (View) -> Any?) {
    setOnClickListener(SafeClickListener { v -> onSafeClick(v) })
}


@SuppressLint("SetJavaScriptEnabled")
fun getAppWebViewExtScript(context: Context?): String {
    // Returns JavaScript to run in a WebView that adds a script tag for appWebViewExt.js under the
    // web base URL. It first searches for a tag with the same src, so running it again on the same
    // page adds no second copy. Load failures and thrown errors only reach the page console.
    return """
    (function() {
        try {
            var existing = document.querySelector('script[src="${AppPrefs.getWebBaseUrl(context)}/appWebViewExt.js"]');
            if (existing) {
                console.log('Script already loaded.');
                return;
            }

            var s = document.createElement('script');
            s.src = '${AppPrefs.getWebBaseUrl(context)}/appWebViewExt.js';
            s.onload = function() {
                console.log('Script loaded successfully.');
            };
            s.onerror = function() {
                console.error('Script failed to load.');
            };
            document.head.appendChild(s);
        } catch (err) {
            console.error('Unexpected error:', err.message);
        }
    })();
""".trimIndent()
}

/**
 * Does nothing below API 35. From API 35 on it installs an insets listener that puts the system
 * bar insets into padding when padding is true, or into the four margins when it is false. That
 * listener replaces any insets listener already set on the view, and the insets are returned
 * unconsumed so child views still receive them.
 */
fun View.applyInsetsToggle(padding: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (padding) {
                ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                    insets
                }
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // updateLayoutParams casts layoutParams to MarginLayoutParams, so the margin
                // branch needs a parent layout whose params support margins.
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(bars.left, bars.top, bars.right, bars.bottom)
                }
                insets
            }
        }
    }
}

/**
 * Converts newlines to <br /> and, when colorInt is given, turns custom <color>...</color> tags
 * into HTML font tags. The result is then parsed with the platform HTML parser in legacy mode.
 */
fun String.toHtmlSpanned(colorInt: Int?): Spanned {
// 組字串
    val formattedText = this.replace("\n","<br />")
        .let {
            if (colorInt != null) {
                // toHexString of an opaque ARGB value has eight digits, and substring(2) drops the
                // alpha pair. For example 0xFF336699 gives "ff336699", which becomes "336699" and
                // then the tag color='#336699'.
                val colorCode = Integer.toHexString(colorInt).substring(2).uppercase()
                it.replace("<color>", "<font color='#$colorCode'>")
                    .replace("</color>", "</font>")
            } else {
                it
            }
        }

    // From API 24 the flag-taking fromHtml overload is used; older devices fall through to the
    // one-argument fromHtml.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }else {
        Html.fromHtml(formattedText)
    }
}

/**
 * Parses the string with the TYPE_YMDHMS pattern from DateType and formats it with outputPattern
 * in the given locale. An empty string returns "", and any parse or format failure returns the
 * input unchanged, so callers always get something to display.
 */
fun String.reformatDateTime(
    outputPattern: String,
    locale: Locale
): String {
    return if (isEmpty()) "" else runCatching {
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern(DateType.TYPE_YMDHMS.format))
            .format(DateTimeFormatter.ofPattern(outputPattern, locale))
    }.getOrDefault(this)
}

fun String.isValidEmail(): Boolean {
    // 可接受空字串（代表不填）；若要強制必填把此行移除
    if (this.isEmpty()) return true

    // 基本規則：
    // - 允許大小寫字母、數字、及 . _ % + -
    // - @ 只能一個
    // - 網域需含至少一個點與至少 2 個字母的頂級網域
    // - 禁止連續點（..）
    val regex = """^(?!.*@.*@)(?!.*\.\.)[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}$""".toRegex()
    return this.matches(regex)
}

fun String.toValidColorString(): String = when {
    // Six or eight bare hex digits get a "#" prefix. Text that already starts with "#" must have
    // exactly 6 or 8 digits. Anything else returns "".
    this.matches(Regex("^[0-9a-fA-F]{6}([0-9a-fA-F]{2})?$")) -> "#$this"
    this.matches(Regex("^#[0-9a-fA-F]{6}([0-9a-fA-F]{2})?$")) -> this
    else -> ""
}

/**
 * Any exception from parsing is swallowed and reported as null, so callers only need a null check.
 */
fun String.parseUriOrNull(): Uri? = try {
    Uri.parse(this)
} catch (e: Exception) {
    e.toString()
    null
}

/**
 * Groups digits in threes with the default locale's separator; for example 1234567 becomes
 * "1,234,567", and 0 becomes "0".
 */
fun Int.formatThousands(): String {
    return DecimalFormat("#,###").format(this)
}

fun String?.extractYoutubeId(): String {
    val regex = """(?:(?:https?://)?(?:www\.|m\.)?(?:youtube\.com|youtube-nocookie\.com)/(?:watch\?v=|embed/|v/|shorts/)|(?:https?://)?youtu\.be/)([\w-]{11})""".toRegex()
    return this?.let {
        regex.find(it)?.groups?.get(1)?.value
    } ?: ""
}

// 字串前段為民國年、末兩碼為月份
fun String.isRocDateThisOrNextMonth(): Boolean {
    val calendar = Calendar.getInstance()
    val rocYear = calendar.get(Calendar.YEAR) - 1911
    val thisMonth = calendar.get(Calendar.MONTH) + 1
    return run {
        // checkMonth actually holds the ROC year prefix and checkYear the two-digit month. A year
        // boundary works too: in December of ROC 113, "11401" gives 114*12+1 minus 113*12+12,
        // which is 1, so the result is true. Strings shorter than three characters or with
        // non-digits throw from substring or toInt.
        val checkMonth = substring(0, length - 2).toInt()
        val checkYear = substring(length - 2).toInt()
        // monthDiff is 0 or 1 exactly when the stored month equals this month or the next. For
        // example, in November of ROC 113, "11312" gives 1, so the result is true.
        val monthDiff = (checkMonth * 12 + checkYear) - (rocYear * 12 + thisMonth)
        (monthDiff == 0 || monthDiff == 1)
    }
}

// 字串前段為民國年、末兩碼為月份
fun String.isRocDateExpiringSoon(): Boolean {
    // As above, checkMonth holds the stored ROC year and checkYear the stored month. Non-numeric
    // input throws NumberFormatException.
    val calendar = Calendar.getInstance()
    val rocYear = calendar.get(Calendar.YEAR) - 1911
    val thisMonth = calendar.get(Calendar.MONTH) + 1
    return run {
        val checkMonth = substring(0, length - 2).toInt()
        val checkYear = substring(length - 2).toInt()

        // A stored year exactly one before the current one is true only when the stored month is
        // at least ten above the current month; for example in January of ROC 114 both "11311" and
        // "11312" are true. In the same year, only the month just before the current one is true.
        // Any later year gives false.
        if (checkMonth < rocYear) {
            val yearDiff = rocYear - checkMonth
            (yearDiff == 1) && (checkYear - thisMonth >= 10)
        } else {
            checkMonth == rocYear && thisMonth > checkYear && thisMonth - checkYear == 1
        }
    }
}

/**
 * Accepts only bare hex with no "#", of exactly 6 or 8 digits; a "#" is added before
 * Color.parseColor. For example "FF0000" gives opaque red, while "#FF0000", "FFF" and null all
 * return defaultColor.
 */
fun parseColorOrDefault(defaultColor: Int, colorString: String?): Int {
    return if (colorString != null && (colorString.length == 6 || colorString.length == 8) &&
        Regex("^[0-9a-fA-F]{6,8}$").matches(colorString)
    ) {
        Color.parseColor("#$colorString")
    } else {
        defaultColor
    }
}

// 圖片處理相關
fun String.buildImageUrl(basedOn: String = "width", width: Int?, height: Int? = null): String {
    // Delegates to appendImageResize, so the same "width", "height" and "both" modes and URL forms
    // apply; basedOn defaults to "width".
    return appendImageResize(basedOn, width, height)
}

/**
 * toInt throws NumberFormatException for anything but an integer string, for example "12.5" or "",
 * and this is not caught here. A valid value such as "5000" gives "5,000".
 */
fun String._formatThousands(): String {
    val amount = this.toInt()
    return DecimalFormat("#,###").format(amount)
}

// 月份加 2 與其後 3 個月（跨年時換算）
fun String.toPeriodMonths(): List<String> {
    // Returns the start month and the month three later, wrapping past December. For example "5"
    // gives ["7","10"], "9" gives start 11 and end 2, and "12" gives start 2 and end 5.
    val month = toInt()
    val start = if (month >= 11) month - 10 else 2 + month
    val end = if (start < 10) {
        start + 3
    } else {
        when (start) {
            10 -> 1
            11 -> 2
            12 -> 3
            else -> 0
        }
    }
    return mutableListOf(start.toString(), end.toString())
}

/**
 * Parses with the default locale and returns a Calendar set to the parsed time. A ParseException,
 * meaning the start of the text does not match the pattern, gives null, while an invalid pattern
 * throws IllegalArgumentException, which is not caught here.
 */
fun String.toCalendar(patternString: String): Calendar? {
    return try {
        val date = SimpleDateFormat(patternString, Locale.getDefault()).parse(this)
        if (date != null) {
            Calendar.getInstance().apply { time = date }
        } else {
            null
        }
    } catch (e: ParseException) {
        e.message
        null
    }
}

/**
 * Saves deep-link data for later use. The invite code goes into the package-named
 * SharedPreferences, the full URL goes to AppPrefs in every case, and each utm_source, utm_medium
 * and utm_campaign query parameter is stored only when present. A null context turns each step
 * into a no-op, or leaves it to AppPrefs to handle.
 */
fun Uri.handleInviteUri(context: BaseActivity?) {
    val url = toString()

    // The check looks at the whole URL text, so when "invite_code" appears only outside the query
    // string, getQueryParameter returns null and a null value is written.
    if (url.contains("invite_code")) {
        val code = getQueryParameter("invite_code")
        context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            ?.edit()
            ?.putString("invite_code", code)
            ?.apply()
    }
    // 在這裡儲存完整網址
    AppPrefs.setInviteLinkUrl(context, url)

    getQueryParameter("utm_source")?.let {
        AppPrefs.setUtmSource(context, it)
    }
    getQueryParameter("utm_medium")?.let {
        AppPrefs.setUtmMedium(context, it)
    }
    getQueryParameter("utm_campaign")?.let {
        AppPrefs.setUtmCampaign(context, it)
    }

    val utmSource = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        ?.getString("utm_source", "")
    val utmMedium = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        ?.getString("utm_medium", "")
    val utmCampaign = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        ?.getString("utm_campaign", "")
    AppPrefs.getMemberId(context)
}

@JvmOverloads
fun Any?.decryptString(bEncrypt: Boolean = false): String {
    try {
        TextUtils.isEmpty(AesCbcUtils.decryptData(this?.toString() ?: "", bEncrypt))
    } catch (e: Exception) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
    }

    // Decrypts the string form of the receiver, with null treated as "". A non-empty result is
    // returned; an empty result returns "", and a failure is recorded to Crashlytics and also
    // returns "".
    var result: String? = ""
    try {
        val decrypted = AesCbcUtils.decryptData(this?.toString() ?: "", bEncrypt)
        if (!TextUtils.isEmpty(decrypted)) {
            result = decrypted
        }
    } catch (e: Exception) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
    }
    return result ?: throw IllegalArgumentException()
}

/**
 * Throws IllegalArgumentException when AesCbcUtils returns null, so callers never receive a null
 * object.
 */
fun com.google.gson.JsonObject.encryptJson(isOffline: Boolean): com.google.gson.JsonObject {
    return AesCbcUtils.encryptJsonObject(this, isOffline) ?: throw IllegalArgumentException()
}

/**
 * The extension above and this top-level function would compile to the same static JVM signature,
 * (JsonObject, boolean), so this one is renamed encryptJsonOf for the JVM.
 */
@JvmName("encryptJsonOf")
fun encryptJson(json: com.google.gson.JsonObject, isOffline: Boolean) = json.encryptJson(isOffline)

/**
 * Uses the system display density and truncates toward zero; for example 158 at a density of 2.75
 * gives 434.5, which becomes 434 px.
 */
fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
/**
 * Accepts a raw Base64 string or a data URI; substringAfter keeps the whole string when "base64,"
 * is absent. Malformed Base64 is caught and gives null, and bytes that are not a decodable image
 * also give null from BitmapFactory.
 */
fun String.decodeBase64Image(): Bitmap? {
    return try {
        val clean = this.substringAfter("base64,")
        val bytes = android.util.Base64.decode(clean, android.util.Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        e.message
        e.printStackTrace()
        null
    }
}


/**
 * Unwraps ContextWrapper layers until it reaches an Activity. It returns null at the first context
 * that is neither an Activity nor a wrapper, which is how an application context ends.
 */
fun Context.getActivity(): Activity? {
    var context = this
    while (context !is Activity) {
        if (context is ContextWrapper) {
            context = (context as ContextWrapper).baseContext
        } else {
            return null
        }
    }
    return context as Activity?
}

/**
 * Same unwrapping as getActivity, done recursively, but it stops only at BaseActivity; a null or
 * unrelated context gives null.
 */
fun findBaseActivity(context: Context?): BaseActivity? {
    if (context is BaseActivity) {
        return context
    }
    if (context is ContextWrapper) {
        return findBaseActivity(context.baseContext)
    }
    return null
}

/**
 * Shows a long toast with a custom layout, giving the title and the count formatted into
 * text_count_unit; a null context shows nothing.
 */
fun showCountToast(alreadyClickPepars: Int, context: Context?, title: String) {
    context?.let {
        val inflate = View.inflate(it, R.layout.dialog_toast, null)
        inflate.findViewById<TextView>(R.id.tvContent).text = title
        inflate.findViewById<TextView>(R.id.tvCountName).text = String.format(it.getString(R.string.text_count_unit), alreadyClickPepars)
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        toast.view = inflate
        toast.show()

    }
}

/**
 * Long toast with the dialog_message_toast layout that shows only the message; a null context
 * shows nothing.
 */
fun showMessageToast(context: Context?, message: String) {
    context?.let {
        val inflate = View.inflate(it, R.layout.dialog_message_toast, null)
        inflate.findViewById<TextView>(R.id.tvContent).text = message
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        toast.view = inflate
        toast.show()
    }
}

fun View.fadeIn() {
    visibility = View.VISIBLE
    alpha = 0f
    // setListener(null) removes a listener left on the view's shared ViewPropertyAnimator, for
    // example by slideOutToLeft. Without it, that old listener would fire at the end of this fade
    // and hide the view again.
    animate()
        .setListener(null)
        .alpha(1f)
        .setDuration(200)
        .start()
}

/**
 * Fades to transparent over 200 ms and only then sets GONE, so the view keeps its layout space
 * during the fade.
 */
fun View.fadeOut() {
    animate()
        .alpha(0f)
        .setDuration(200)
        .withEndAction { visibility = View.GONE }
        .start()
}

/**
 * Starts at half scale and fully transparent, then grows to full size while moving to the given
 * translation, all over 200 ms. The listener is cleared for the same reason as in fadeIn.
 */
fun ConstraintLayout.popIn(
    x: Float ,
    y: Float
) {
    visibility = View.VISIBLE
    alpha = 0f
    scaleX = 0.5f
    scaleY = 0.5f
    animate()
        .setListener(null)
        .alpha(1f)
        .translationX(x)
        .translationY(y)
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(200)
        .start()
}

/**
 * Reverses popIn by returning translation to 0, shrinking to half scale and fading out, then sets
 * GONE when the animation ends.
 */
fun ConstraintLayout.popOut(duration: Long = 200) {
    animate()
        .alpha(0f)
        .translationX(0f)
        .translationY(0f)
        .scaleX(0.5f)
        .scaleY(0.5f)
        .setDuration(duration)
        .withEndAction { visibility = View.GONE }
        .start()
}

/**
 * Alpha defaults to 0, so the view fades out while it moves unless the caller passes another
 * value. endAction runs through withEndAction, which ViewPropertyAnimator calls only when the
 * animation ends normally and not when it is cancelled.
 */
fun View.animateMove(
    x: Float,
    y: Float,
    alpha: Float = 0f,
    duration: Long = 500,
    endAction: () -> Unit
) {
    animate()
        .alpha(alpha)
        .translationX(x)
        .translationY(y)
        .setDuration(duration)
        .withEndAction(endAction)
        .start()
}

/**
 * Sets the button texts and close listener before calling show(), so the dialog already has them
 * when it appears.
 */
fun AnimationDialog.setupDialogButtons() {
    primaryText = context.getString(R.string.update)
    secondaryText = context.getString(R.string.i_know)
    val text = context.getString(R.string.go_to_settings)
    val listener = CloseClickListener(this, 0)
    buttonText = text
    closeListener = listener
    show()
}

/**
 * Null context or no ConnectivityManager gives false. On API 23 and later it checks that the
 * active network reports NET_CAPABILITY_INTERNET. Older devices use the deprecated NetworkInfo
 * connecting-or-connected state.
 */
@SuppressLint("MissingPermission")
fun Context?.isNetworkAvailable(): Boolean {
    if (this == null) return false
    val cm = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager) ?: return false
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } else {
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return info.isConnectedOrConnecting
    }
}

/**
 * On API 30 and later it reads the bottom navigation bar inset of the current window metrics.
 * Earlier versions read the system navigation_bar_height dimension, or 0 when that resource is
 * absent.
 */
fun Activity.navigationBarHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars())
        insets.bottom
    } else {
        @Suppress("DEPRECATION")
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}

/**
 * Same as the Activity version, but it gets the WindowManager from the context's system services.
 */
fun Context.navigationBarHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars())
        insets.bottom
    } else {
        @Suppress("DEPRECATION")
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}

//字串補上-
fun String.insertDashes(): String {
    // Formats by length only. 13 characters split 1-6-6 ("ABCDEFGHIJKLM" becomes
    // "A-BCDEFG-HIJKLM"), 8 split 4-4 ("12345678" becomes "1234-5678"), and 12 split 1-5-5-1. Any
    // other length is returned unchanged.
    return when (this.length) {
        13 -> "${substring(0, 1)}-${substring(1, 7)}-${substring(7, 13)}"
        8 -> "${substring(0, 4)}-${substring(4, 8)}"
        12 -> "${substring(0, 1)}-${substring(1, 6)}-${substring(6, 11)}-${substring(11, 12)}"
        else -> this
    }
}

/**
 * No start() call is needed because ViewPropertyAnimator starts on the next frame. The listener
 * stays attached to the view's animator afterwards, which is why fadeIn and popIn clear it.
 */
fun View.slideOutToLeft() {
    animate()
        .translationX(-width.toFloat())
        .setDuration(200)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
}

/**
 * Moves the view down by its own height over 200 ms, then sets GONE. The listener stays attached
 * like in slideOutToLeft.
 */
fun View.slideOutDown() {
    animate()
        .translationY(height.toFloat())
        .setDuration(200)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
}

/**
 * Expanding measures the natural height, grows the height from 0 to that value over 300 ms and
 * switches the title arrow to up. Collapsing shrinks from the current height to 0, hides the view
 * and switches the arrow to down. Both end with WRAP_CONTENT so later content changes size the
 * view normally.
 */
fun View.toggleExpand(expand: Boolean, titleView: TextView) {
    if (expand) {
        visibility = View.INVISIBLE
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
        // Measures at most the parent's width with unlimited height to get the wrapped height. The
        // cast needs the parent to be a View. The view is INVISIBLE during this step so it does
        // not flash at full size before the animation starts.
        measure(
            View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        val targetHeight = measuredHeight
        // The height is reset to 0 before the view becomes visible, so the first frame starts
        // collapsed instead of at full height.
        layoutParams.height = 0
        visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(0, targetHeight)
        animator.addUpdateListener(ExpandHeightListener(this))
        animator.addListener(object : AnimatorListenerAdapter() {
            // Restoring WRAP_CONTENT at the end stops the view being pinned to the height measured
            // before the animation.
            override fun onAnimationEnd(animation: Animator) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        animator.duration = 300
        animator.start()
        titleView.setEndDrawable(context.getDrawable(R.drawable.ic_up_arrow))
        return
    }
    // Starts from the current laid-out height, so a collapse started mid-expand shrinks from where
    // the view is.
    val animator = ValueAnimator.ofInt(height, 0)
    animator.addUpdateListener(CollapseHeightListener(this))
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // WRAP_CONTENT is restored after GONE so the next expand measures the real content
            // height instead of 0.
            visibility = View.GONE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    })
    animator.duration = 300
    animator.start()
    titleView.setEndDrawable(context.getDrawable(R.drawable.ic_down_arrow))
}

/**
 * Puts the drawable at the end position at its intrinsic size; a null drawable leaves the current
 * compound drawables untouched.
 */
fun TextView.setEndDrawable(drawable: Drawable?) {
    if (drawable != null) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}

//拿到儲存時間＋10分鐘的使用效期
fun String.expiryTimeMillis(): Long = Date(this.toLong() + 10 * 60 * 1000).time

/**
 * A BitmapDrawable returns its own bitmap object rather than a copy. Any other drawable is drawn
 * into a new ARGB_8888 bitmap at its intrinsic size, which must be positive for createBitmap to
 * succeed.
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return bitmap
    }
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * isDiffTransition is passed on as circleCrop, so true makes the image round. The URL is resized
 * by width, and the placeholder resource is used while loading and on empty or failed URLs.
 */
fun ImageView.loadImageWithCache(
    context: Context,
    imgUrl: String,
    width: Int,
    isDiffTransition: Boolean
) {
    if (!context.isActivityAlive()) return
    loadImage(context, imgUrl, "width", R.drawable.placeholders, R.drawable.placeholders, width, circleCrop = isDiffTransition)
}

/**
 * Unlike the other wrappers this one has no liveness check of its own, but loadImage checks the
 * activity state itself.
 */
fun ImageView.loadImageByWidth(
    imgUrl: String,
    width: Int,
    placeHolderResId: Int?,
    fallbackResId: Int
) {
    loadImage(context, imgUrl, "width", placeHolderResId, fallbackResId, width)
}

/**
 * Loads with width-based resizing and the default placeholder for both the loading and the error
 * state, using the view's own context.
 */
fun ImageView.loadImageDefault(imgUrl: String, width: Int) {
    if (!context.isActivityAlive()) return
    loadImage(context, imgUrl, "width", R.drawable.placeholders, R.drawable.placeholders, width)
}

/**
 * Variant that wraps the URL in ResizableImageUrl instead of appending resize parameters. It can
 * run a callback on failure and apply an extra bitmap transformation.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageWithListener(
    context: Context,
    imgUrl: String,
    imgBaseOn: String,
    iconPlaceHolder: Int? = null,
    callback: (() -> Unit)? = null,
    transformFun: com.bumptech.glide.load.resource.bitmap.BitmapTransformation? = null,
    isDiffTransition: Boolean = false
) {
    if (!context.isActivityAlive()) return
    // An empty URL cancels any pending load on this view before the placeholder is set. Without
    // that, an earlier request could finish later and overwrite the placeholder.
    if (imgUrl.isEmpty()) {
        Glide.with(context).clear(this)
        iconPlaceHolder?.let {
            setImageResource(it)
        }
        return
    }

    // isDiffTransition only changes the downsample strategy here; it does not crop.
    val request = Glide.with(context)
        .load(ResizableImageUrl(imgUrl, imgBaseOn))
        .apply(DefaultStyles.defaultStyle)
    if (isDiffTransition) {
        request.downsample(ImageStrategies.fitDownsample)
    }
    // iconPlaceHolder is used only as the error drawable, with no placeholder. The callback runs
    // when the load fails.
    val glideRequest = request.applyGlideOptions(null, iconPlaceHolder, callback)

    // The transformation is added after the error options, so it applies to the loaded image and
    // not to the error drawable.
    if (transformFun != null) {
        glideRequest.transform(transformFun).into(this)
    } else {
        glideRequest.into(this)
    }
}

/**
 * The "default" mode makes appendImageResize return the URL unchanged, so the image loads without
 * size parameters.
 */
fun ImageView.loadImageDefaultPlaceholder(imgUrl: String) {
    loadImage(context, imgUrl, "default", R.drawable.placeholders, R.drawable.placeholders)
}

/**
 * Central Glide loader. It skips dead activities, shows fallbackResId for empty URLs, adds resize
 * parameters for the requested mode and applies the shared default style plus the placeholder and
 * error drawables.
 */
@SuppressLint("ResourceType")
fun ImageView.loadImage(context: Context,
                        imgUrl: String,
                        imgBaseOn: String,
                        placeHolderResId: Int? = null,
                        fallbackResId: Int? = null,
                        width: Int = 0,
                        height: Int = 0,
                        circleCrop: Boolean = false)
{
    // Glide.with on a destroyed activity throws, so the liveness check has to come before any
    // Glide call.
    if (!context.isActivityAlive()) return
    if (imgUrl.isEmpty()) {
        Glide.with(context).clear(this)
        fallbackResId?.let { this.setImageResource(it) }
        return
    }

    // width and height default to 0, so a "width" call without a width adds w=0 to the URL; the
    // wrappers above always pass a width.
    val optimizedUrl = imgUrl.appendImageResize(imgBaseOn, width, height)
    val request = Glide.with(context).load(optimizedUrl).apply(DefaultStyles.defaultStyle)
    val options = request.applyGlideOptions(placeHolderResId, fallbackResId, null)

    if (circleCrop) {
        options.circleCrop().into(this)
    } else {
        options.into(this)
    }
}

/**
 * Adds size options in one of two URL forms. A URL containing "<OPTIONS>" gets that token
 * replaced, and any other URL gets query parameters appended. An unknown basedOn returns the URL
 * unchanged through the early return inside each when.
 */
fun String.appendImageResize(
    basedOn: String,
    width: Int?,
    height: Int?
): String {
    return when {
        // For example "cdn/<OPTIONS>/a.jpg" with "both", 300 and 200 becomes
        // "cdn/width=300,height=200,fit=cover/a.jpg".
        this.contains("<OPTIONS>") -> {
            val optionParams = when (basedOn) {
                "width"  -> "width=$width,fit=cover"
                "height" -> "height=$height,fit=cover"
                "both"   -> "width=$width,height=$height,fit=cover"
                else     -> return this
            }
            this.replace("<OPTIONS>", optionParams)
        }

        else -> {
            // The parameters start with "&", so the URL is expected to already have a query. For
            // example "img?id=1" with "width" and 300 becomes "img?id=1&op=resize&w=300".
            val appendable = when (basedOn) {
                "width"  -> "&op=resize&w=$width"
                "height" -> "&op=resize&h=$height"
                "both"   -> "&op=resize&w=$width&h=$height"
                else     -> return this
            }
            this + appendable
        }
    }
}

/**
 * fallbackView becomes the loading placeholder and fallbackResError becomes the error drawable;
 * each is applied only when non-null, and the request is returned for chaining.
 */
fun RequestBuilder<Drawable>.applyGlideOptions(
    fallbackView: Int?,
    fallbackResError: Int?,
    onErrorCallback: (() -> Unit)?
): RequestBuilder<Drawable> {
    var request = this

    fallbackView?.let {
        request = request.placeholder(it)
    }

    fallbackResError?.let {
        request = request.error(it)
    }

    // The listener returns false in both cases so Glide still handles the result itself: it sets
    // the image on success and shows the error drawable on failure. The callback only adds a side
    // effect.
    onErrorCallback?.let {
        request = request.listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
            override fun onResourceReady(p0: Drawable, p1: Any, p2: com.bumptech.glide.request.target.Target<Drawable>?, p3: com.bumptech.glide.load.DataSource, p4: Boolean): Boolean {
                return false
            }

            override fun onLoadFailed(p0: GlideException?, p1: Any?, p2: com.bumptech.glide.request.target.Target<Drawable>, p3: Boolean): Boolean {
                onErrorCallback()
                return false
            }
        })
    }

    return request
}

/**
 * Shows the no-valid-URL dialog, whose OK button dismisses it; a null context shows nothing.
 */
fun Context?.showAlertDialog() {
    if (this == null) return
    val dialog = ConfirmDialog(this, 0.9)
    dialog.setTitle(getString(R.string.title_no_valid_url))
    dialog.setContent(getString(R.string.message_no_valid_url))
    dialog.setOkButton(getString(R.string.okay)) {
        dialog.dismiss()
    }
    dialog.show()
}

fun Context.logMessage(message: String) {
}

/**
 * Uses the view lifecycle, so it must be called between onCreateView and onDestroyView. The
 * collection restarts each time the view reaches STARTED and is cancelled when it stops.
 */
fun Fragment.bindLoading(loading: Flow<Boolean>, loadingView: View?) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Without a loading view the host activity's loading overlay shows.
            BindLoadingBlock(loading, loadingView, this@bindLoading)(this)
        }
    }
}

/**
 * Runs block in viewModelScope and sends any Exception to onError. Cancellation is a
 * java.util.concurrent.CancellationException, which is an Exception, so onError also receives it;
 * showApiErrorDialog ignores that type.
 */
fun ViewModel.launchApi(
    loadingCount: MutableStateFlow<Int>,
    onError: (Exception) -> Unit,
    block: suspend () -> Unit
): Job = viewModelScope.launch {
    // 進行中的 API 數量，結束時（含失敗）再扣回
    loadingCount.update { it + 1 }
    // Because the decrement is in finally, the count drops for success, failure and cancellation
    // alike. For example two overlapping calls raise it to 2, and it returns to 0 only after both
    // finish.
    try {
        block()
    } catch (e: Exception) {
        onError(e)
    } finally {
        loadingCount.update { it - 1 }
    }
}

/**
 * Removes every observer this owner has on the LiveData, not only an earlier copy of this
 * observer, then adds the new one. Calling it repeatedly therefore never stacks observers for that
 * owner.
 */
fun <T> LiveData<T>.replaceObserver(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    removeObservers(lifecycleOwner)
    observe(lifecycleOwner, observer)
}

// Conversion
fun String.toApiError(path: String): ApiFailInfo {
    // Expects "(digits)text" anywhere in the string; for example "(4001)Token expired" gives code
    // "4001" and message "Token expired". Text with no match, or with nothing after the
    // parenthesis, gives "" for both, unlike splitLeadingCode.
    val result = Regex("\\((\\d+)\\)(.+)").find(this)
    val code = result?.groupValues?.getOrElse(1) { "" } ?: ""
    val message = result?.groupValues?.getOrElse(2) { "" } ?: ""
    return ApiFailInfo(code, message, path)
}

/**
 * true forces full brightness, and -1 hands control back to the system setting. The attributes
 * have to be assigned back for the window to apply the change.
 */
fun Window?.setWindowBrightness(value: Boolean){
    if (this == null) return
    val layout = attributes
    layout.screenBrightness = if(value)  1f else -1f
    attributes = layout
}

// LottieAnimationView extension (for setting animation from URL)
fun com.airbnb.lottie.LottieAnimationView.setLottieUrl(url: String?): com.airbnb.lottie.LottieAnimationView? {
    // Null or empty URLs leave the view untouched and return null. Otherwise it starts loading
    // from the URL and plays once, since repeatCount 0 means no repeats.
    return if (url.isNullOrEmpty()) {
        null
    } else {
        setAnimationFromUrl(url)
        repeatCount = 0
        repeatMode = com.airbnb.lottie.LottieDrawable.RESTART
        this
    }
}

/**
 * Devices on API 23 or lower get the dark icon and newer ones the light icon.
 */
fun MenuItem.setMenuIcon(lightResId: Int, darkResId: Int) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        setIcon(darkResId)
    } else {
        setIcon(lightResId)
    }
}

/**
 * Small means narrower than 1080 px or at most 1920 px tall, so 1080 x 1920 is small and 1440 x
 * 2560 is not. A null context gives false.
 */
fun isSmallScreen(context: Context?): Boolean = context?.let {
    val screenWidth = CommonUtils.getScreenWidth(it)
    val screenHeight = CommonUtils.getScreenHeight(it)

    (screenWidth < 1080 || screenHeight <= 1920)
} ?: false

// Wider than a 9:16 phone screen (tablets, foldables), e.g. 1600 x 2560 but not 1080 x 1920.
fun isWideScreen(context: Context?): Boolean = context?.let {
    CommonUtils.getScreenHeight(it) * 9 < CommonUtils.getScreenWidth(it) * 16
} ?: false

/**
 * Logged in means AppPrefs holds a non-empty member id.
 */
fun isLoggedIn(context: Context?): Boolean {
    return AppPrefs.getMemberId(context).isNotEmpty()
}

/**
 * With OAuth disabled this is always true. With OAuth enabled both the access token and the token
 * type must be non-empty.
 */
fun Context.hasValidToken(): Boolean {
    if (AppPrefs.isOAuthEnabled(this)) {
        return !AppPrefs.getAccessToken(this).isNullOrEmpty() && !AppPrefs.getTokenType(this).isNullOrEmpty()
    }
    return true
}

/**
 * A null context is not alive. A context with no Activity behind it, such as the application
 * context, counts as alive. An Activity counts only while it is neither finishing nor destroyed.
 */
fun Context?.isActivityAlive(): Boolean {
    if (this == null) return false
    val activity = getActivity() ?: return true
    if (activity.isFinishing || activity.isDestroyed) {
        return false
    }
    return true
}

/**
 * Unlike toApiError, the message part may be empty, and a string with no code is kept whole as the
 * message. For example "(500)" gives "500" and "", and "Oops" gives "" and "Oops".
 */
fun String.splitLeadingCode(): Pair<String, String> {
    val regex = Regex("\\((\\d+)\\)(.*)")
    val match = regex.find(this)?.destructured

    return match?.let { (code, message) -> code to message } ?: ("" to this)
}

fun showSimpleDialog(
    context: Context,
    title: String,
    content: String,
    action: (() -> Unit)?
) {
    val alertDialog = TwoButtonDialog(context).apply {
        setTitle(title)
        messageView.text = content
        // The OK action is wired to the dialog's negative button, and action runs when that button
        // is confirmed.
        setNegativeButton(context.getString(android.R.string.ok), object : ActionClickListener() {
            override fun onConfirmed() {
                action?.invoke()
            }
        })
    }
    alertDialog.show()
}

/**
 * Builds a custom toast shown as a floating window for duration milliseconds. colorStyle 0, 1 and
 * 2 choose green, yellow and red backgrounds, and any other value falls back to green. The icon is
 * hidden when iconRes is null.
 */
fun Context?.showCheckToast(
    message: String,
    @DrawableRes iconRes: Int? = null,
    endBtn: String = "",
    colorStyle: Int = 0,
    duration: Long = 3000,
    endBtnAction: (() -> Unit)? = null
) {
    if (this@showCheckToast == null) return

    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val toastBinding = CheckToastBinding.inflate(inflater)
    val background = when (colorStyle) {
        0 -> R.drawable.icon_toast_green
        1 -> R.drawable.icon_toast_yellow
        2 -> R.drawable.icon_toast_red
        else -> R.drawable.icon_toast_green
    }
    toastBinding.viewRoot.setBackgroundResource(background)
    with(toastBinding.ivCheck) {
        iconRes?.let {
            setImageResource(iconRes)
            visibility = View.VISIBLE
        } ?: run {
            visibility = View.GONE
        }
    }
    with(toastBinding.tvContent) {
        visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        text = message
        // Text color follows colorStyle: 1 gives white, 2 gives background_color, and all others
        // give primary_text_color.
        val desireColorId = when (colorStyle) {
            1 -> R.color.white
            2 -> R.color.background_color
            else -> R.color.primary_text_color
        }
        setTextColor(ContextCompat.getColor(this@showCheckToast, desireColorId))
    }
    with(toastBinding.tvKeepToastCheck) {
        visibility = if (endBtn.isNotEmpty()) View.VISIBLE else View.GONE
        text = endBtn
    }
    // The whole toast becomes clickable only when an end-button label is given, which matches the
    // touch flags below.
    if (endBtn.isNotEmpty()) {
        toastBinding.root.setOnClickListener {
            endBtnAction?.invoke()
        }
    }

    showFloatingView(toastBinding.root, duration) {
        WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            format = PixelFormat.TRANSLUCENT
            // FLAG_NOT_TOUCHABLE is left out only when endBtn is non-empty, so a plain toast lets
            // taps pass through to the screen underneath. FLAG_NOT_TOUCH_MODAL lets touches
            // outside the toast reach the window behind, and y=500 is a pixel offset from the top.
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or (if (endBtn.isEmpty()) WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE else 0)
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            gravity = Gravity.TOP
            y = 500
        }
    }
}

/**
 * Like showCheckToast, but the icon is always shown, the colors are chosen by isPositive, and the
 * toast never takes touches.
 */
fun Context?.showIconToast(
    message: String,
    isTitleLarge: Boolean = false,
    isPositive: Boolean = true,
    @DrawableRes iconRes: Int,
    duration: Long = 3000,
) {
    if (this@showIconToast == null) return

    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val toastBinding = IconToastBinding.inflate(inflater)
    with(toastBinding.ivIcon) {
        setImageResource(iconRes)
        visibility = View.VISIBLE
    }
    with(toastBinding.tvContent) {
        text = message
        setTextColor(ContextCompat.getColor(this@showIconToast, if (isPositive) R.color.primary_text_color else R.color.background_color))
        // TextView.textSize is in sp, so the message is 20sp for a large title and 16sp otherwise.
        textSize = if (isTitleLarge) 20f else 16f
        visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
    }
    with(toastBinding.viewRoot) {
        val background = if (isPositive) R.drawable.icon_toast_green else R.drawable.icon_toast_red
        setBackgroundResource(background)
    }
    showFloatingView(toastBinding.root, duration) {
        WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            format = PixelFormat.TRANSLUCENT
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            gravity = Gravity.TOP
            y = 500
        }
    }
}

/**
 * Adds the view straight to the WindowManager, so it is drawn above the current window's content.
 * It fades in over 300 ms, and FadeOutRemover is posted on the main looper after duration.
 */
fun Context?.showFloatingView(
    view: ConstraintLayout,
    duration: Long,
    layoutParamsBuilder: () -> WindowManager.LayoutParams
) {
    if (this == null) return
    // The view starts transparent so it appears through the fade-in instead of popping in.
    // duration counts from the add, so the 300 ms fade-in is part of it.
    view.alpha = 0f
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.addView(view, layoutParamsBuilder())
    view.animate().alpha(1f).setDuration(300).start()
    Handler(Looper.getMainLooper()).postDelayed(FadeOutRemover(view, windowManager), duration)
}

/**
 * Shows a non-cancellable message dialog, so the only way out is the button, which passes the
 * dialog to confirmAction. A leading "(code)" in content goes to a separate code view, which is
 * hidden when there is no code.
 */
fun showMessageDialog(context: Context, content: String, confirmAction: (AlertDialog) -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
    val binding = DialogCommonBinding.bind(view)
    val builder = AlertDialog.Builder(context, R.style.BackgroundDialog)
    val dialog = builder.create()
    val (code, message) = content.splitLeadingCode()

    binding.tvCode.apply {
        text = code
        visibility = if (code.isNotEmpty()) View.VISIBLE else View.GONE
    }
    binding.tvMessage.text = message
    binding.tvButton.setOnClickListener {
        confirmAction(dialog)
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    // The window is sized after show(), once it exists with the dialog content, to 90% of the
    // screen width and centered.
    dialog.window?.apply {
        val displayWidth = CommonUtils.getScreenWidth(context)
        setLayout((displayWidth * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }
}

/**
 * Refreshes tokens through the application's api manager, creating it through ServiceLocator the
 * first time. If the refresh reports an error, a session event may be logged and the error dialog
 * is shown, and the message is not sent. Otherwise the message is sent to its target Handler.
 * Without the app class or a manager, the message is simply sent.
 */
fun Context.handleApiErrorOrSend(message: Message?) {
    val context = this
    val app = context.applicationContext as? InvoiceMonsterApplication
    val apiManager = app?.let {
        if (it.apiManager == null) {
            it.apiManager = ServiceLocator.getApiManager(it)
        }
        it.apiManager
    }
    val blockError = apiManager?.refreshTokensBlocking()
    if (blockError != null) {
        // Subclasses are listed before the OAuthApiErrorException base, so when branches match
        // them first. 4012 and non-OAuth errors yield null and are not logged, though their dialog
        // is still shown.
        val eventState = when (blockError) {
            is OAuthApiErrorException.RefreshToken4010Exception -> "tokenRefreshFail"
            is OAuthApiErrorException.RefreshToken4011Exception -> "tokenRefreshTimeout"
            is OAuthApiErrorException.RefreshToken4012Exception -> null
            is OAuthApiErrorException -> "tokenRefreshAbnormal"
            else -> null
        }

        val errorCode = when (blockError) {
            is OAuthApiErrorException.RefreshToken4010Exception -> blockError.errorCode
            is OAuthApiErrorException.RefreshToken4011Exception -> blockError.errorCode
            is OAuthApiErrorException.RefreshToken4012Exception -> 0
            is OAuthApiErrorException -> blockError.errorCode
            else -> 0
        }

        // Only the 4011 timeout case logs a non-empty description, taken from AppPrefs.
        val eventDesc = when (blockError) {
            is OAuthApiErrorException.RefreshToken4011Exception -> AppPrefs.getRefreshToken(context)
            else -> ""
        }
        eventState?.let {
            apiManager?.logSessionEvent(errorCode, it, eventDesc)
        }

        blockError.showApiErrorDialog(context)
    } else {
        message?.sendToTarget()
    }
}

/**
 * Picks a dialog by exception type and does nothing for dead activities. Blacklisted users, the
 * verification limit's exit button, maintenance, illegal token states and refresh-token 4010 or
 * 4011 errors all end with exitApp. Most other types show showMessageDialog with the exception
 * message or a string resource, then run confirmAction, which dismisses by default.
 */
fun Exception.showApiErrorDialog(
    context: Context?,
    confirmAction: (AlertDialog) -> Unit = { it.dismiss() }
) {
    if (!context.isActivityAlive()) return
    val ctx = WeakReference(context).get() ?: return

    when (this) {
        is MonsterApiErrorException.ServerErrorException -> {
            showMessageDialog(ctx, ctx.getString(R.string.server_error), confirmAction)
        }
        is MonsterApiErrorException.BlacklistedUserException -> {
            // The custom button action replaces confirmAction, so dismissing always leads to
            // exitApp here.
            showMessageDialog(ctx, message ?: ctx.getString(R.string.blacklisted_user)) { dialog ->
                dialog.dismiss()
                (ctx.applicationContext as? InvoiceMonsterApplication)?.exitApp()
            }
        }
        is MonsterApiErrorException.VerificationSubmitLimitReachedException,
        is OAuthApiErrorException.OTPVerifyReachedLimitException -> {
            // Two-button dialog: the primary button only dismisses, and the secondary button exits
            // the app before dismissing.
            val title = ctx.getString(R.string.verification_limit_title)
            val content = ctx.getString(R.string.verification_limit_content)
            val primaryText = ctx.getString(R.string.account_banned_confirm)
            val primaryAction: () -> Unit = {}
            val secondaryText = ctx.getString(R.string.verification_limit_exit)
            val secondaryAction: () -> Unit = {
                (ctx.applicationContext as? InvoiceMonsterApplication)?.exitApp()
            }
            val binding = DialogTwoButtonBinding.inflate(LayoutInflater.from(ctx))
            binding.root.findViewById<View>(R.id.tv_message).visibility = View.GONE // TwoButtonDialog's message
            val dialog = AlertDialog.Builder(ctx, R.style.BackgroundDialog).create()
            binding.tvTitle.text = title
            binding.tvContent.text = content
            binding.btnPrimary.apply {
                text = primaryText
                setOnClickListener {
                    primaryAction()
                    dialog.dismiss()
                }
            }
            binding.btnSecondary.apply {
                text = secondaryText
                setOnClickListener {
                    secondaryAction()
                    dialog.dismiss()
                }
            }
            dialog.setView(binding.root)
            dialog.show()
            dialog.window?.apply {
                setLayout((CommonUtils.getScreenWidth(ctx) * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
        is MonsterApiErrorException.ServerMaintenanceException -> {
            // The listener is set both as confirmListener and directly on the confirm button, so
            // pressing the button exits the app.
            val maintenanceDialog = MaintenanceDialog(ctx)
            maintenanceDialog.messageView.text = message ?: ctx.getString(R.string.server_maintenance)
            val listener = object : ActionClickListener() {
                override fun onConfirmed() {
                    (ctx.applicationContext as? InvoiceMonsterApplication)?.exitApp()
                }
            }
            maintenanceDialog.confirmListener = listener
            maintenanceDialog.confirmButton?.setOnClickListener(listener)
            maintenanceDialog.show()
        }
        is MonsterApiErrorException.IllegalTokenStateException -> {
            // Single-button dialog whose only button exits the app.
            val title = ctx.getString(R.string.illegal_token_title)
            val content = ctx.getString(R.string.illegal_token_content)
            val confirm: () -> Unit = {
                (ctx.applicationContext as? InvoiceMonsterApplication)?.exitApp()
            }
            val binding = DialogSingleButtonBinding.inflate(LayoutInflater.from(ctx))
            val dialog = AlertDialog.Builder(ctx, R.style.BackgroundDialog).create()
            binding.tvTitle.text = title
            binding.tvContent.text = content
            binding.btnConfirm.apply {
                text = ctx.getString(R.string.illegal_token_confirm)
                setOnClickListener {
                    confirm()
                    dialog.dismiss()
                }
            }
            dialog.setView(binding.root)
            dialog.show()
            dialog.window?.apply {
                setLayout((CommonUtils.getScreenWidth(ctx) * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
        is MonsterApiErrorException.IllegalAuthKeyStateException -> {
            showMessageDialog(ctx, message ?: ctx.getString(R.string.illegal_auth_key_error), confirmAction)
        }
        is HttpErrorException.NetworkErrorException -> {
            showMessageDialog(ctx, ctx.getString(R.string.network_error), confirmAction)
        }
        is CancellationException -> Unit
        is OAuthApiErrorException.OAuth4004Exception -> {
            // An exception with no message gives an empty dialog body here.
            showMessageDialog(ctx, message ?: "", confirmAction)
        }
        is OAuthApiErrorException.RefreshToken4010Exception,
        is OAuthApiErrorException.RefreshToken4011Exception -> {
            // Like the blacklisted case, the button ignores confirmAction and exits the app after
            // dismissing.
            showMessageDialog(ctx, message ?: "") { dialog ->
                dialog.dismiss()
                (ctx.applicationContext as? InvoiceMonsterApplication)?.exitApp()
            }
        }
        is OAuthApiErrorException.NoNeedInviteCodeException -> {
            showMessageDialog(ctx, ctx.getString(R.string.no_need_invite_code), confirmAction)
        }
        is OAuthApiErrorException.ApiErrorException -> {
            showMessageDialog(ctx, message ?: ctx.getString(R.string.oauth_api_error_default), confirmAction)
        }
        else -> {
            // Any other exception shows its own message, or the generic server error text when the
            // message is null.
            showMessageDialog(ctx, message ?: ctx.getString(R.string.server_error), confirmAction)
        }
    }
}



/**
 * One-shot listener: it removes itself on the first layout pass and then calls shakeView again,
 * which now finds the view laid out.
 */
class ShakeLayoutChangeListener(private val v: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // 解除註冊監聽器，避免重複呼叫
        v.removeOnLayoutChangeListener(this)
        // Layout 完成後，再呼叫 shakeView 遞迴進行檢查或動畫
        v.shakeView()
    }
}

/**
 * A view that has not been laid out yet has no width or height for the pivot, so the shake waits
 * for the next layout through ShakeLayoutChangeListener.
 */
fun View.shakeView(): Unit {
    if (!isLaidOut) {
        if (isLaidOut && !isLayoutRequested) {
            shakeView()
            return
        }
        addOnLayoutChangeListener(ShakeLayoutChangeListener(this))
        return
    }
    // The pivot is the bottom center, so the view rocks from its base while moving sideways by up
    // to 30 px.
    pivotX = width / 2f
    pivotY = height.toFloat()
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 10f, -10f, 0f),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 30f, -30f, 0f)
    ).apply {
        // Each run lasts 900 ms, and repeatCount 1 adds one more run, so the shake lasts about
        // 1800 ms in total.
        duration = 300L * 3
        repeatCount = 1
        interpolator = AccelerateDecelerateInterpolator()
    }.start()
}

/**
 * Builds a new OkHttp client and Retrofit service on every call. The auth key and member id are
 * read once here, so a service built before login keeps sending the old values.
 */
fun Context.buildApiService(): MemberApi {
    val memberId = AppPrefs.getMemberId(this)
    val apiAuthKey = getPrefString(this, 0, "global_api_auth_key", "") ?: ""
    val builder = OkHttpClient.Builder()
    // Failed connections are not retried automatically, and connect, read and write each time out
    // after 20 seconds.
    builder.retryOnConnectionFailure(false)
    builder.addInterceptor(ApiServiceProvider.loggingInterceptor)
    builder.addInterceptor(AuthInterceptor(apiAuthKey, memberId))
    val unit = TimeUnit.SECONDS
    builder.connectTimeout(20L, unit)
    builder.readTimeout(20L, unit)
    builder.writeTimeout(20L, unit)
    val client = builder.build()
    val retrofit = Retrofit.Builder()
        .baseUrl(ApiServiceProvider.BASE_URL)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .client(client)
        .build()
    return retrofit.create(MemberApi::class.java)
}

/**
 * Reads the navigation fields from the query string into a new FcmDestination. act_id is trimmed
 * and becomes 0 when missing or not an integer, and the other fields become "" when missing.
 */
fun String.parseFcmDestination(): FcmDestination {
    val fcmDestination = FcmDestination()
    try {
        // For a non-hierarchical URI, getQueryParameter throws UnsupportedOperationException; the
        // catch then returns the destination with whatever fields were already set.
        val uri = Uri.parse(this)
        fcmDestination.act_id = uri.getQueryParameter("act_id")?.trim()?.toIntOrNull() ?: 0
        fcmDestination.page_no = uri.getQueryParameter("page_no") ?: ""
        fcmDestination.url = uri.getQueryParameter("url") ?: ""
        fcmDestination.title = uri.getQueryParameter("title") ?: ""
        fcmDestination.inv_period = uri.getQueryParameter("inv_period") ?: ""
        fcmDestination.str_param = uri.getQueryParameter("str_param") ?: ""
    } catch (e: Exception) {
        e.message
    }
    return fcmDestination
}

/**
 * Builds a transfer for page G04-1 carrying the feedback type and content, then navigates through
 * TransferUtil.
 */
fun navigateToFeedback(context: Context, feedbackType: String, content: String) {
    val destination = FcmDestination().apply {
        page_no = "G04-1"
    }
    val nota = TransferParentClass(fcm = destination)
    nota.childClass = PageNoChildClass.FeedbackPageG04_1(feedbackType, content)
    nota.menuItemType = 5
    nota.pageType = 14
    // TransferUtil must have been initialized first, or this throws IllegalStateException before
    // any navigation.
    val transferUtil = TransferUtil.instance
        ?: throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
    transferUtil.navigateParent(nota, context)
}

/**
 * Type 1 opens an in-app destination when its page_no passes NotificationPageNo, and type 2 opens
 * a valid web URL with an ACTION_VIEW intent. Anything else, including a null type or transfer,
 * shows the no-valid-URL dialog. A null context skips both navigation and dialog.
 */
fun handleTransferAction(context: Context?, type: Int?, transfer: Transfer?) {
    if (type != null && transfer != null) {
        when (type) {
            1 -> {
                val fcmDestination = transfer.convertToFcmDestination()
                if (NotificationPageNo.isValidPageNo(fcmDestination.page_no)) {
                    context?.let { AppPrefs.openFcmDestination(it, 1, fcmDestination) }
                } else {
                    context.showAlertDialog()
                }
            }
            // The URL is trimmed before validation, so surrounding spaces do not make it invalid.
            2 -> {
                val url = (transfer.url ?: "").trim()
                if (CommonUtils.isValidWebUrl(url)) {
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    context.showAlertDialog()
                }
            }
            else -> {
                context.showAlertDialog()
            }
        }
    } else {
        context.showAlertDialog()
    }
}

/**
 * Reads the pager's inner RecyclerView and its cache size through reflection by field name. If a
 * field is missing or has another type, the exception is printed and the pager is left unchanged.
 */
fun ViewPager2.enlargeViewPagerCache() {
    // 以反射取得內部 RecyclerView，將其快取數量加倍
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("j")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val cacheField = RecyclerView::class.java.getDeclaredField("U")
        cacheField.isAccessible = true
        val oldCacheSize = cacheField.get(recyclerView) as Int
        // Each call doubles the current value again, so a size of 2 becomes 4 on the first call
        // and 8 on the second.
        cacheField.set(recyclerView, oldCacheSize * 2)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Suspends until Lottie parses the JSON and resumes with the composition, or throws the parse
 * error. A null cache key means the result is not stored in Lottie's composition cache.
 */
suspend fun String?.awaitLottieComposition(): com.airbnb.lottie.LottieComposition = suspendCancellableCoroutine { cont ->
    val task = com.airbnb.lottie.LottieCompositionFactory.fromJsonString(this, null)
    // The isActive checks stop a late callback from resuming a continuation that was already
    // cancelled or completed.
    val listener = LottieListener<com.airbnb.lottie.LottieComposition> { composition ->
        if (cont.isActive) cont.resume(composition)
    }
    val failureListener = LottieListener<Throwable> { error ->
        if (cont.isActive) cont.resumeWithException(error)
    }
    task.addListener(listener)
    task.addFailureListener(failureListener)

    // On cancellation both listeners are removed from the task so it no longer holds the
    // continuation.
    cont.invokeOnCancellation {
        task.removeListener(listener)
        task.removeFailureListener(failureListener)
    }
}

/**
 * Navigates only when the current destination is targetId. This stops a second tap from running
 * actionId from a screen where it does not exist, and any exception from navigate is swallowed.
 */
fun NavController.navigateIfCurrent(targetId: Int, actionId: Int) {
    val destination = currentDestination
    if (destination == null || destination.id != targetId) {
        return
    }
    try {
        navigate(actionId, null, null)
    } catch (e: Exception) {
        destination.displayName.toString()
    }
}

/**
 * True only when the fragment is added and the tagged child fragment is a DialogFragment whose
 * dialog is currently showing.
 */
fun Fragment.isDialogShowing(tag: String): Boolean {
    if (this.isAdded) {
        val dialogFragment = this.childFragmentManager.findFragmentByTag(tag)
        if (dialogFragment is DialogFragment) {
            return dialogFragment.dialog?.isShowing == true
        }
    }
    return false
}

/**
 * Showing after onSaveInstanceState would throw, so this returns quietly in that state, and also
 * when the fragment is not attached or the tagged dialog is already showing.
 */
fun Fragment.showDialogSafely(dialog: DialogFragment, tag: String) {
    // 1. 避免在未 add 或正在移除狀態時顯示 dialog
    if (!this.isAdded || this.isRemoving) return

    // 2. 如果 dialog 已經存在且正在顯示，就不再 show
    if (this.isDialogShowing(tag)) return

    // 3. 如果 FragmentManager 狀態無效，就不操作
    if (this.childFragmentManager.isStateSaved) return

    // 4. 安全地顯示 dialog
    dialog.show(this.childFragmentManager, tag)
}

/**
 * Allows state loss so the dialog can be dismissed even after the state has been saved; when no
 * DialogFragment has the tag, nothing happens.
 */
fun Fragment.dismissDialogByTag(tag: String) {
    if (this.isAdded) {
        val dialogFragment = this.childFragmentManager.findFragmentByTag(tag)
        if (dialogFragment is DialogFragment) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }
}

/**
 * Styles only the first occurrence of target; if target is absent, no span is added.
 */
fun SpannableString.setClickableSpan(target: String,
                                     color: Int?,
                                     fontSize: Float? = null,
                                     underline: Boolean,
                                     onClick: (() -> Unit)? = null) {
    val start = this.indexOf(target)
    if (start != -1) {
        val end = start + target.length
        this.setSpan(
            ClickableTextSpan(
            action = onClick,
            color = color,
            textSize = fontSize,
            underline = underline),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * On API 35 and later it installs WindowInsetsPaddingListener. Insets are requested again on every
 * version so the current listener runs.
 */
fun View.resetWindowInsets() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsPaddingListener())
    }

    ViewCompat.requestApplyInsets(this) // 請求重新應用 Insets
}

/**
 * The original bottom margin is captured once, outside the listener, so repeated insets dispatches
 * do not add up. For example a 16 px margin with a 48 px bar stays at 64 px every time instead of
 * growing to 112.
 */
fun View.applyBottomInsetPadding() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // 保存原始的 bottomMargin
        val originalBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // 設置 WindowInsets 監聽器
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The layout params must be MarginLayoutParams, because updateLayoutParams casts them.
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = originalBottomMargin + bars.bottom
            }
            insets
        }
        ViewCompat.requestApplyInsets(this) // 請求重新應用 Insets
    }
}

/**
 * On API 35 and later the view gets top padding equal to the system bar height, and its left,
 * right and bottom padding are set to 0.
 */
fun View.applyTopInset() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, bars.top, 0, 0)
            insets
        }
    }
    ViewCompat.requestApplyInsets(this) // 請求重新應用 Insets
}

/**
 * Moves the snackbar 158 dp below the top and restyles it. The cast needs margin layout params.
 * Gravity is changed only when the parent uses FrameLayout params, and R.id.snackbar_text must
 * exist in the layout.
 */
fun Snackbar.styleAsTopSnackbar() {
    val snackbarView = view
    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = 158.dpToPx()
    snackbarView.layoutParams = params
    (snackbarView as? Snackbar.SnackbarLayout)?.let { layout ->
        (layout.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
        val textView = layout.findViewById<TextView>(R.id.snackbar_text)
        textView.textSize = 14f
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.top_snackbar_text))
        layout.setBackgroundResource(R.drawable.pic_level_toast_background)
    }
}

/**
 * Only EditText children are recolored, which in a NumberPicker is the editable value field.
 */
fun setNumberPickerTextColor(picker: NumberPicker) {
    (0 until picker.childCount)
        .mapNotNull { picker.getChildAt(it) as? EditText }
        .forEach { it.setTextColor(ContextCompat.getColor(picker.context, R.color.picker_text)) }
}

/**
 * Decodes the raw list into initType through ResponseData.initList and drops every entry that came
 * back null.
 */
fun <T : Any> initAndFilterList(initType: Class<T>, list: List<*>): List<T> {
    val decode = ResponseData.initList(list, initType)
    return decode.filterNotNull()
}

/**
 * Returns the apiPath of the listed exception types and "" for every other exception.
 */
fun Exception.apiPathOf(): String =
    when (this) {
        is MonsterApiErrorException.ApiErrorException -> apiPath.toString()
        is MonsterApiErrorException.BlacklistedUserException -> apiPath.toString()
        is MonsterApiErrorException.VerificationSubmitLimitReachedException -> apiPath.toString()
        is MonsterApiErrorException.ServerErrorException -> apiPath.toString()
        is MonsterApiErrorException.IllegalAuthKeyStateException -> apiPath.toString()
        is MonsterApiErrorException.ServerMaintenanceException -> apiPath.toString()
        is MonsterApiErrorException.EmailAlreadyUsedException -> apiPath.toString()
        is MonsterApiErrorException.EmailVerifySentException -> apiPath.toString()

        is CarrierApiErrorException.CarrierVerifyCodeErrorException -> apiPath.toString()
        is CarrierApiErrorException.MOFBusyErrorException -> apiPath.toString()
        is CarrierApiErrorException.MOFBusyErrorException4080 -> apiPath.toString()
        is CarrierApiErrorException.CarrierCodeAlreadyUsedException -> apiPath.toString()
        is CarrierApiErrorException.CarrierRepeatErrorException -> apiPath.toString()
        is CarrierApiErrorException.CarrierParamErrorException -> apiPath.toString()
        is CarrierApiErrorException.CarrierRegisterErrorException -> apiPath.toString()
        is CarrierApiErrorException.CarrierOtpNotYetErrorException -> apiPath.toString()
        is CarrierApiErrorException.CarrierOtpErrorException -> apiPath.toString()

        is DonateApiErrorException.EInvoiceErrorException -> apiPath.toString()
        is CarrierApiErrorException.CarrierOccupiedErrorException -> apiPath.toString()
        is CarrierApiErrorException.UnknownApiException -> apiPath.toString()
        else -> ""
    }

fun androidx.fragment.app.FragmentActivity?.showToastIfExpEarnedOrReachLimit(
    earnedExp: Int,
    earnExpInfo: String,
    reachLimitMessage: String,
) {
    // Runs on a new main-thread scope that is not tied to any lifecycle. Positive exp shows the
    // count toast, and otherwise a non-empty limit message shows the message toast. A null
    // activity shows nothing, because both helpers ignore a null context.
    CoroutineScope(Dispatchers.Main).launch {
        if (earnedExp > 0) {
            showCountToast(earnedExp, this@showToastIfExpEarnedOrReachLimit, earnExpInfo)
        } else if (reachLimitMessage.isNotEmpty()) {
            showMessageToast(this@showToastIfExpEarnedOrReachLimit, reachLimitMessage)
        }
    }
}

/**
 * Applies each animated height value to the view and requests a layout, so the parent reflows on
 * every frame.
 */
class CollapseHeightListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        view.layoutParams.height = value
        view.requestLayout()
    }
}

/**
 * Same per-frame height update as CollapseHeightListener, used by the expand animation.
 */
class ExpandHeightListener(private val expandableView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        expandableView.layoutParams.height = value
        expandableView.requestLayout()
    }
}

/**
 * Adapts a callback that may return any value to the Unit-returning confirmAction that
 * showApiErrorDialog expects.
 */
fun handleErrorDialog(e: Exception, context: Context?, confirmAction: (AlertDialog) -> Any?) =
    e.showApiErrorDialog(context) { confirmAction(it) }

/**
 * This extension and the top-level function above compile to the same static JVM signature, so the
 * JVM name handleErrorDialogFor keeps them apart.
 */
@JvmName("handleErrorDialogFor")
fun Exception.handleErrorDialog(context: Context?, confirmAction: (AlertDialog) -> Any?) =
    handleErrorDialog(this, context, confirmAction)

/**
 * Hidden means GONE, so the view gives up its layout space instead of staying as an empty gap.
 */
fun View.setShowing(showing: Boolean) {
    visibility = if (showing) View.VISIBLE else View.GONE
}


/** Draws the monster's background from fromUrl (HomeViewModel.implementBackgroundUrl) behind Home on the open screens. */
fun InvoiceMonsterApplication.toggleImplementBackground(fromUrl: String) = activities.forEach {
    // Activities without that ImageView are skipped by the safe call, and loadImageDefault skips
    // finishing or destroyed ones. Each image is sized to the screen width.
    it.findViewById<ImageView>(R.id.iv_home_background)?.loadImageDefault(fromUrl, CommonUtils.getScreenWidth(it))
}
