/*
 * Runs a home-screen widget that shows the member's phone barcode and a board image with text from
 * a server. Broadcasts reaching onReceive are routed to WidgetHelper to refresh, copy the barcode
 * to the clipboard, open a transfer destination, or start the carrier-apply or splash screen.
 * updateWidget rebuilds the barcode views and either redraws cached board info or sends a new
 * request, throttled by lastFetchTime and nextCallTime, then schedules a periodic worker.
 * renderCachedInfo parses the JSON stored under "widget_info", loads the board image with Glide
 * and pushes the result to every placed instance. The views, manager, id and timing fields live in
 * the companion, so all instances and calls share them, and remoteViews must be assigned before
 * anything reads it.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.einvoicesync.worker.UpdateWidgetWorker
import galdenia.mtel.loyalty.fragment.authentication.SharedPrefUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.member.widgetInfo.WidgetInfo
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils

import java.util.concurrent.TimeUnit


import retrofit2.Call
import retrofit2.Response

class PhoneBarcodeStatusWidget : AppWidgetProvider() {

    companion object {
        /**
         * Last WidgetInfo parsed by renderCachedInfo; null until the cache has been parsed in this
         * process, which the transfer action checks before using it.
         */
        var widgetInfo: WidgetInfo? = null
        /**
         * These fields are shared by every instance of this widget. Each updateWidget call
         * overwrites the id and manager, and board results are drawn on every instance through
         * the provider's component.
         */
        private var appWidgetId = 0
        private lateinit var widgetManager: AppWidgetManager
        private lateinit var remoteViews: RemoteViews

        /**
         * Cleared when a request is sent so overlapping updates don't send a second one; in this
         * file it is set back to true only when parameter encryption fails.
         */
        internal var fetchAllowed = true
        /**
         * Time in milliseconds when the last request was sent; updates arriving less than two
         * seconds later skip both the cached render and the fetch.
         */
        private var lastFetchTime: Long = 0
        /**
         * Epoch seconds, compared with currentTimeMillis / 1000, before which cached info is drawn
         * instead of fetching; 0 makes the next update fetch. Example: nextCallTime 1000 at 990 s
         * gives 10 s remaining, so the cache is used.
         */
        internal var nextCallTime: Long = 0

        /** The ids of every placed instance of this widget. */
        private fun placedIds(context: Context): IntArray =
            AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, PhoneBarcodeStatusWidget::class.java))
    }

    /**
     * Handles the widget's own click actions and boot before passing every intent on to
     * AppWidgetProvider.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            when (intent.action) {
                "galdenia.mtel.loyalty.appwidget.action.REFRESH" -> WidgetHelper.updateAllWidgets(context)
                "galdenia.mtel.loyalty.appwidget.action.COPY" -> {
                    // Copies the stored barcode string, labelled "phone_barcode", and confirms it
                    // with a toast.
                    val clip = ClipData.newPlainText(
                        "phone_barcode", AppPrefs.getPhoneBarcode(context)
                    )
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(context, R.string.phone_Barcode_copied, Toast.LENGTH_SHORT).show()
                }
                "widget.action.transfer" -> {
                    // With parsed info, the views are rebuilt and the board redrawn before the
                    // destination parsed from info.transfer is opened; without it, all widgets are
                    // refreshed instead.
                    val info = widgetInfo
                    if (info != null) {
                        // renderCachedInfo reads the shared remoteViews through getRemoteViews, so
                        // it must be assigned first.
                        remoteViews = WidgetHelper.buildViews(context)
                        WidgetHelper.renderCachedInfo(context)
                        AppPrefs.openFcmDestination(
                            context, 1, ResponseData.init(info.transfer, FcmDestination::class.java)
                        )
                    } else {
                        WidgetHelper.updateAllWidgets(context)
                    }
                }
                // After boot the companion fields start from their defaults, with nextCallTime 0,
                // so this update fetches when a member id is stored.
                Intent.ACTION_BOOT_COMPLETED -> WidgetHelper.updateAllWidgets(context)
                "widget.action.add_phone_barcode" -> {
                    val memberId = AppPrefs.getMemberId(context)
                    // No stored member id leads to SplashActivity, otherwise to
                    // CarrierApplyActivity; FLAG_ACTIVITY_NEW_TASK is needed because a receiver
                    // context has no activity task.
                    val intent = if (memberId.isEmpty()) {
                        Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        Intent(context, CarrierApplyActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    context.startActivity(intent)
                }
                // super.onReceive also dispatches this action to onUpdate, so each instance is
                // updated twice; the two-second guard in updateWidget keeps the second pass from
                // fetching again.
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                    val ids = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    if (ids != null && ids.isNotEmpty()) {
                        onUpdate(context, AppWidgetManager.getInstance(context), ids)
                    }
                }
            }
        }
        super.onReceive(context, intent)
    }

    /**
     * Updates each given instance in turn, then records that the widget is placed.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context != null && appWidgetManager != null) {
            appWidgetIds?.forEach { id ->
                WidgetHelper.updateWidget(context, appWidgetManager, id)
            }
            AppPrefs.setHadStatusBarcodeWidget(context, true)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Called when the first instance is placed; records the flag and logs a select-content event
     * with fixed labels.
     */
    override fun onEnabled(context: Context?) {
        AppPrefs.setHadStatusBarcodeWidget(context, true)
        SelectContentLogger.logSelectContent("小工具", "W02建立資訊小工具")
    }

    /**
     * Called when the last instance is removed: cancels the worker by the same unique name
     * updateWidget enqueues it under and clears the stored board image URL and the placed flag.
     */
    override fun onDisabled(context: Context?) {
        context?.let {
            val workManager = WorkManager.getInstance(it)
            workManager.cancelUniqueWork("UpdateWidgetWorker")
            SharedPrefUtils.putStringPref(it, 0, "preBoardImgUrl", "")
            AppPrefs.setHadStatusBarcodeWidget(it, false)
        }
    }

    /**
     * The placed flag is cleared only once no instance remains; nextCallTime is reset so the next
     * update fetches fresh info.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (context != null && placedIds(context).isEmpty()) {
            AppPrefs.setHadStatusBarcodeWidget(context, false)
        }
        nextCallTime = 0
    }

    object WidgetHelper {

        /**
         * Builds a fresh view tree each call; whether a barcode bitmap is stored decides between
         * the bind prompt and the barcode.
         */
        fun buildViews(context: Context): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_status_barcode)
            val bitmap = AppPrefs.getPhoneBarcodeBitmap(context)

            // Without a bitmap the bind button shows and a tap on the container sends
            // add_phone_barcode; with one, the text and image show and a tap sends COPY.
            if (bitmap == null) {
                remoteViews.setViewVisibility(R.id.btn_no_bind_carrier, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.tv_widget_barcode, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.iv_phone_barcode, View.INVISIBLE)
                setClickAction(context, remoteViews, R.id.rl_barcode_container, "widget.action.add_phone_barcode")
            } else {
                remoteViews.setViewVisibility(R.id.btn_no_bind_carrier, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.tv_widget_barcode, View.VISIBLE)
                remoteViews.setTextViewText(R.id.tv_widget_barcode, AppPrefs.getPhoneBarcode(context))

                remoteViews.setViewVisibility(R.id.iv_phone_barcode, View.VISIBLE)
                remoteViews.setImageViewBitmap(R.id.iv_phone_barcode, bitmap)
                setClickAction(
                    context,
                    remoteViews,
                    R.id.rl_barcode_container,
                    "galdenia.mtel.loyalty.appwidget.action.COPY"
                )
            }
            return remoteViews
        }

        /**
         * Draws the cached board asynchronously: an empty cache sets the refresh tap at once, a
         * cached response that is not a success does nothing, and a success loads the image and
         * fills the board when it arrives.
         */
        fun renderCachedInfo(context: Context?) {
            var info = ""
            if (context != null) {
                info = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString("widget_info", "") ?: ""
            }
            if (info.isNotEmpty()) {
                // The cache holds a ResponseData envelope; its data is converted to WidgetInfo and
                // kept in the companion for the transfer action.
                val result = Gson().fromJson(info, ResponseData::class.java)
                if (result.isSuccess) {
                    widgetInfo = ResponseData.init(result.data, WidgetInfo::class.java)

                    Gson().toJson(widgetInfo)
                    if (getRemoteViews() == null || widgetInfo == null) {
                        return
                    }

                    // The image URL carries the widget's 263 dp width in pixels, so the server can
                    // send an image sized for the view.
                    val imageSize = CommonUtils.dpToPx(263f).toInt()
                    val imgUrl = widgetInfo?.board_image_android?.appendImageResize("width", imageSize, 0)
                    // Only the top two corners are rounded, by 15 dp.
                    val radius: Float = CommonUtils.dpToPx(15f)
                    val requestOptions = RequestOptions.bitmapTransform(
                        GranularRoundedCorners(radius, radius, 0f, 0f)
                    )
                    // context is non-null here, because info stays empty when context is null and
                    // this branch needs non-empty info; the load gives up after 10 seconds.
                    val builder =
                        Glide.with(context!!).asBitmap().apply(requestOptions).timeout(10000).load(imgUrl)

                    // The callback runs after the load, so it reads widgetInfo and the shared
                    // views again, since either may have been replaced meanwhile.
                    builder.into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val currentInfo = widgetInfo ?: return

                                // The server's next-call timestamp starts the cache window that
                                // updateWidget checks.
                                nextCallTime = currentInfo.next_call_timestamp.toLong()
                                val preImgUrl = currentInfo.board_image_android ?: ""
                                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                                    .edit()
                                    .putString("preBoardImgUrl", preImgUrl)
                                    .apply()

                                // Takes the shared views as they are now, which may come from a
                                // later buildViews than the one current when the load started.
                                remoteViews = getRemoteViews()
                                remoteViews.setTextField(R.id.tv_upper_board,
                                    currentInfo.board_upper_text,
                                    currentInfo.board_upper_font_size
                                )
                                remoteViews.setTextField(
                                    R.id.tv_middle_board_num,
                                    currentInfo.board_middle_num,
                                    currentInfo.board_middle_font_size
                                )
                                remoteViews.setTextField(R.id.tv_middle_board_unit, currentInfo.board_middle_unit)
                                remoteViews.setTextField(
                                    R.id.tv_downer_board,
                                    currentInfo.board_downer_text,
                                    currentInfo.board_downer_font_size
                                )

                                val screenWidth = context.resources.displayMetrics.widthPixels
                                val screenHeight = context.resources.displayMetrics.heightPixels
                                // Pixel count of the screen. Example: 1080 × 2400 = 2,592,000
                                // pixels, so the limit below is 15,552,000 bytes, which a
                                // 4-byte-per-pixel bitmap passes above 3,888,000 pixels; RGB_565
                                // halves its size.
                                val size = screenWidth * screenHeight

                                // Large images are redrawn as RGB_565 to stay within the widget's bitmap memory limit
                                if (resource.allocationByteCount > size * 6) {
                                    val bitmap = Bitmap.createBitmap(
                                        resource.width,
                                        resource.height, Bitmap.Config.RGB_565
                                    )
                                    val canvas = Canvas(bitmap)
                                    canvas.drawBitmap(resource, 0f, 0f, null)
                                    remoteViews.setImageViewBitmap(R.id.bitmapView, bitmap)
                                } else {
                                    remoteViews.setImageViewBitmap(R.id.bitmapView, resource)
                                }

                                // The board tap is set to transfer, then the views go to every
                                // placed instance, not just the last updated id.
                                try {
                                    setClickAction(
                                        context,
                                        remoteViews,
                                        R.id.bitmapView,
                                        "widget.action.transfer"
                                    )
                                    widgetManager.updateAppWidget(placedIds(context), remoteViews)
                                } catch (e: Exception) {
                                    e.message

                                    // If pushing fails, the widget falls back to barcode-only
                                    // views with an empty board and a refresh tap, and
                                    // nextCallTime 0 makes the next update fetch.
                                    remoteViews = buildViews(context)
                                    nextCallTime = 0
                                    showEmptyState(remoteViews)
                                    setRefreshAction(context)
                                }
                            }

                            // A failed load is handled the same as a cleared one.
                            override fun onLoadFailed(errorDrawable: Drawable?) = onLoadCleared(errorDrawable)

                            // Clears the cache window, shows the empty board and makes a tap on it
                            // send REFRESH.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                nextCallTime = 0
                                showEmptyState(getRemoteViews())
                                setRefreshAction(context)
                            }
                        }
                    )
                }
                return
            }
            // Reached only when no info is cached, so the board becomes a refresh button.
            setRefreshAction(context)
        }

        /**
         * Stores the id and manager in the shared fields and rebuilds the barcode views before
         * deciding how to fill the board.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            PhoneBarcodeStatusWidget.appWidgetId = appWidgetId
            widgetManager = appWidgetManager
            remoteViews = buildViews(context)

            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastFetchTime
            // Example: last fetch at 10,000 ms and now 11,500 ms gives 1 s, so neither the cache
            // nor a fetch runs and only the barcode views are pushed.
            if (interval / 1000 >= 2) {
                // Positive means the server's next-call time is still ahead, so cached info is
                // drawn instead of calling the server.
                val remainingCallSeconds = nextCallTime - (currentTime / 1000)
                if (remainingCallSeconds > 0) {
                    renderCachedInfo(context)
                } else {
                    val memberId = AppPrefs.getMemberId(context)
                    // A fetch needs a stored member id and no request in flight; lastFetchTime is
                    // set before sending so the two-second guard covers the wait for the response.
                    if (memberId.isNotEmpty() && fetchAllowed && getRemoteViews() != null) {
                        lastFetchTime = System.currentTimeMillis()
                        fetchAllowed = false
                        val apiPost = ApiPost()
                        // Request parameters are encrypted; if that yields null the in-flight flag
                        // is restored and an alert is shown.
                        val params = AesCbcUtils.encryptObject(apiPost.widgetInfo(context))
                        if (params == null) {
                            fetchAllowed = true
                            AppPrefs.showAlertDialog(context, context.getString(R.string.err_parameter))
                        } else {
                            val service = context.buildApiService()
                            service.getWidgetInfo(params).enqueue(
                                // The response is cached and drawn by WidgetInfoCallback.
                                AuthRetryCallback(context, false, WidgetInfoCallback(context))
                            )
                        }
                    }
                }
            }

            // WorkManager's minimum periodic interval is 15 minutes; REPLACE restarts the
            // schedule, so each update pushes the next worker run 15 minutes out.
            val workRequest = PeriodicWorkRequestBuilder<UpdateWidgetWorker>(15, TimeUnit.MINUTES)
                .setInitialDelay(15, TimeUnit.MINUTES)
                .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "UpdateWidgetWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
            AppPrefs.setHadStatusBarcodeWidget(context, true)
            // Pushes only the barcode views for this id now; the board arrives later from the
            // Glide callback for all instances.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * Runs updateWidget for every placed instance of this provider.
         */
        fun updateAllWidgets(context: Context) {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = widgetManager.getAppWidgetIds(
                ComponentName(context, PhoneBarcodeStatusWidget::class.java)
            )
            widgetIds.forEach {
                // Each call overwrites the shared appWidgetId; board results are drawn on every
                // instance.
                updateWidget(context, AppWidgetManager.getInstance(context), it)
            }
        }

        /**
         * Returns the shared lateinit views; reading it before any buildViews assignment throws.
         */
        fun getRemoteViews(): RemoteViews {
            return remoteViews
        }

        /**
         * 設定emptyState
         *
         * @param remoteViews 儲存主畫面資訊的view
         */
        private fun showEmptyState(remoteViews: RemoteViews) {
            // Changes only the given views; nothing reaches the screen until setRefreshAction
            // pushes them.
            remoteViews.setViewVisibility(R.id.tv_upper_board, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tv_middle_board_num, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tv_middle_board_unit, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tv_downer_board, View.INVISIBLE)
            remoteViews.setImageViewResource(R.id.bitmapView, R.drawable.widget_empty_bg)
        }

        /**
         * 設定TextField
         *
         * @receiver 儲存主畫面資訊的view
         * @param viewId view的ID
         * @param content 要塞入view的內容
         * @param fontSize 文字大小
         */
        private fun RemoteViews.setTextField(@IdRes viewId: Int, content: String, fontSize: Int? = null) {
            // Empty content hides the view and leaves its old text; a null fontSize keeps the
            // layout's size, otherwise the size is applied in dp.
            setViewVisibility(viewId, if (content.isEmpty()) View.INVISIBLE else View.VISIBLE)
            if (content.isNotEmpty()) {
                setTextViewText(viewId, content)
            }
            if (fontSize != null) {
                setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            }
        }

        /**
         * Makes a tap on the board send REFRESH and pushes the shared views to all placed
         * instances, or only to the stored id when context is null.
         */
        private fun setRefreshAction(context: Context?) {
            val viewId = R.id.bitmapView
            setClickAction(context, getRemoteViews(), viewId, "galdenia.mtel.loyalty.appwidget.action.REFRESH")
            if (context != null) {
                widgetManager.updateAppWidget(placedIds(context), getRemoteViews())
            } else {
                widgetManager.updateAppWidget(appWidgetId, getRemoteViews())
            }
        }

        /**
         * Builds an explicit broadcast to this provider with the given action; every PendingIntent
         * uses request code 0, so those with different actions stay distinct and the same action
         * reuses and updates one.
         */
        private fun setClickAction(
            context: Context?,
            remoteViews: RemoteViews,
            @IdRes viewId: Int,
            actionStr: String
        ) {
            val intent = Intent(context, PhoneBarcodeStatusWidget::class.java)
            intent.action = actionStr

            // From Android 12 a mutability flag is required when creating a PendingIntent.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            remoteViews.setOnClickPendingIntent(
                viewId, PendingIntent.getBroadcast(context, 0, intent, flags)
            )
        }
    }
}
