/*
 * Drives a home-screen widget that shows the member's phone barcode as a CODE_39 image over
 * remotely loaded foreground and background pictures. Its state lives in companion fields.
 * updateAllWidgets sets remoteViews, widgetManager and widgetId, and the Glide loaders,
 * resetWidget and MonsterStyleCallback reuse them later, so those paths need updateAllWidgets to
 * have run. An update broadcast reaches updateAllWidgets, which draws the barcode from AppPrefs
 * and then requests the style API. Each image that arrives then pushes a partial update. Tapping
 * the widget opens ClipboardHelperActivity, or, when no barcode is shown, sends the add-barcode
 * broadcast that onReceive routes to sign-in or carrier setup.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.ClipboardHelperActivity
import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.fragment.authentication.SharedPrefUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildImageUrl
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils

import kotlin.math.roundToInt

class PhoneBarcodeWidget : AppWidgetProvider() {

    companion object {
        /**
         * One RemoteViews is shared by every update. buildViews replaces it, which drops images
         * set earlier, and each partial update sends the whole accumulated object.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var remoteViews: RemoteViews

        /**
         * lateinit, so reading it before updateAllWidgets assigns it throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var widgetManager: AppWidgetManager

        /**
         * Holds a single id. With several widget instances, updateAllWidgets overwrites it on each
         * pass, so images that arrive after the loop update the last id assigned.
         */
        @JvmField
        var widgetId: Int = 0

        /**
         * Builds a fresh view tree from the stored barcode string. A non-empty barcode is encoded
         * as CODE_39 at 244x56 dp and shown with its text, and tapping opens
         * ClipboardHelperActivity. An empty barcode or a failed encode shows the icon instead, and
         * a tap broadcasts the add-barcode action.
         */
        @SuppressLint("UnspecifiedImmutableFlag")
        fun buildViews(context: Context): RemoteViews {
            val qrCodeBitmap: Bitmap?
            if (AppPrefs.getPhoneBarcode(context).isNotEmpty()) {
                val writer = MultiFormatWriter()
                // Contents that the CODE_39 writer rejects throw here. The catch turns that into
                // null, which leads to the empty-state layout.
                qrCodeBitmap = try {
                    val bitMatrix = writer.encode(AppPrefs.getPhoneBarcode(context), BarcodeFormat.CODE_39, CommonUtils.dpToPx(
                            244f).roundToInt(), CommonUtils.dpToPx(56f).roundToInt())
                    if (bitMatrix != null) {
                        val width = bitMatrix.width
                        val height = bitMatrix.height
                        // Pixels are row-major, so pixel (x, y) sits at y*width + x. For example,
                        // with width 640, pixel (3, 2) is at index 1283.
                        val pixels = IntArray(width * height)
                        for (y in 0 until height) {
                            val offset = y * width
                            for (x in 0 until width) {
                                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                            }
                        }
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                            setPixels(pixels, 0, width, 0, 0, width, height)
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                qrCodeBitmap = null
            }
            val barCode = AppPrefs.getPhoneBarcode(context)
            return RemoteViews(context.packageName, R.layout.widget_barcode_show_2_auto).apply {
                // Both image slots start on the placeholder. The loaders or resetWidget replace it
                // afterwards.
                setImageViewResource(R.id.iv_foreground_image, R.drawable.widget_barcode_show_place_holder_default)
                setImageViewResource(R.id.iv_background_image, R.drawable.widget_barcode_show_place_holder_default)

                if (qrCodeBitmap == null || barCode.isEmpty()) {
                    setViewVisibility(R.id.iconImageView, View.VISIBLE)
                    setViewVisibility(R.id.tv_phone_barcode, View.INVISIBLE)
                    setViewVisibility(R.id.ll_phone_barcode, View.INVISIBLE)

                    val intent = Intent(context, PhoneBarcodeWidget::class.java).apply {
                        action = "widget.action.add_phone_barcode"
                    }
                    // From Android S onward a PendingIntent must declare mutability, and this
                    // broadcast intent is marked mutable there. FLAG_UPDATE_CURRENT reuses the
                    // existing intent for request code 0.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    setOnClickPendingIntent(R.id.ll_widget_base, PendingIntent.getBroadcast(context, 0, intent, flags))
                } else {
                    setViewVisibility(R.id.iconImageView, View.GONE)
                    setViewVisibility(R.id.ll_phone_barcode, View.VISIBLE)
                    setViewVisibility(R.id.tv_phone_barcode, View.VISIBLE)
                    setTextViewText(R.id.tv_phone_barcode, barCode)
                    setImageViewBitmap(R.id.dialog_barcode_iv_barcode, qrCodeBitmap)
                    val pendingIntent = PendingIntent.getActivity(context, 0, Intent(context,
                            ClipboardHelperActivity::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    setOnClickPendingIntent(R.id.ll_widget_base, pendingIntent)
                }
            }
        }

        fun loadBackgroundImage(context: Context, url: String) {
            val deviceWidth = context.resources.displayMetrics.widthPixels
            val deviceHeight = context.resources.displayMetrics.heightPixels
            val objectHeight = 97.dpToPx()
            // The width is capped at 1080 px and the height is fixed at 97 dp. The same size is
            // passed to buildImageUrl and to the Glide target.
            val objectWidth = deviceWidth.coerceAtMost(1080)
            val imageUrl = url.buildImageUrl("both", objectWidth, objectHeight)

            // GranularRoundedCorners takes pixel radii, so every corner is rounded by 28 px
            // whatever the density.
            val requestOptions = RequestOptions.bitmapTransform(GranularRoundedCorners(28f, 28f, 28f, 28f))
            Glide.with(context)
                    .asBitmap()
                    .apply(requestOptions)
                    .timeout(10000)
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>(objectWidth, objectHeight) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Large bitmaps are copied to RGB_565 to reduce their size
                            val bitmapTooLarge: Boolean = resource.allocationByteCount > deviceWidth * deviceHeight * 6
                            // The limit is the screen pixel count times 6 bytes. On a 1080x2400
                            // screen that is 15,552,000 bytes. ARGB_8888 uses 4 bytes per pixel
                            // and RGB_565 uses 2, so the copy halves memory but loses the alpha
                            // channel.
                            if (bitmapTooLarge) {
                                val rgb565Bitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.RGB_565)
                                Canvas(rgb565Bitmap).drawBitmap(resource, 0f, 0f, null)
                                remoteViews.setImageViewBitmap(R.id.iv_background_image, rgb565Bitmap)
                            } else {
                                remoteViews.setImageViewBitmap(R.id.iv_background_image, resource)
                            }
                            try {
                                // Any exception from the partial update, including the
                                // UninitializedPropertyAccessException that an unset widgetManager
                                // throws, falls back to the default views.
                                widgetManager.partiallyUpdateAppWidget(widgetId, remoteViews)
                            } catch (e: Exception) {
                                e.message
                                resetWidget(context)
                            }
                        }

                        // Glide calls this when the target's bitmap is cleared. For the background
                        // this resets the whole widget.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            resetWidget(context)
                        }
                    })
        }

        /**
         * Loads the foreground at a fixed 263x97 dp with no corner transform. Otherwise it follows
         * the same size check and partial update as loadBackgroundImage.
         */
        fun loadForegroundImage(context: Context, url: String) {
            val deviceWidth = context.resources.displayMetrics.widthPixels
            val deviceHeight = context.resources.displayMetrics.heightPixels
            val objectWidth = 263.dpToPx()
            val objectHeight = 97.dpToPx()
            val imageUrl = url.buildImageUrl("both", objectWidth, objectHeight)
            Glide.with(context)
                    .asBitmap()
                    .timeout(10000)
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>(objectWidth, objectHeight) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Large bitmaps are copied to RGB_565 to reduce their size
                            val bitmapTooLarge: Boolean = resource.allocationByteCount > deviceWidth * deviceHeight * 6
                            if (bitmapTooLarge) {
                                val rgb565Bitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.RGB_565)
                                Canvas(rgb565Bitmap).drawBitmap(resource, 0f, 0f, null)
                                remoteViews.setImageViewBitmap(R.id.iv_foreground_image, rgb565Bitmap)
                            } else {
                                remoteViews.setImageViewBitmap(R.id.iv_foreground_image, resource)
                            }
                            try {
                                widgetManager.partiallyUpdateAppWidget(widgetId, remoteViews)
                            } catch (e: Exception) {
                                e.message
                                resetWidget(context)
                            }
                        }

                        // Unlike the background loader, a cleared foreground leaves the widget
                        // unchanged.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
        }

        /**
         * Rebuilds the views, then replaces both placeholders with the default pictures and pushes
         * a partial update. It relies on widgetManager and widgetId already being set.
         */
        fun resetWidget(context: Context) {
            remoteViews = buildViews(context)
            remoteViews.setImageViewResource(R.id.iv_foreground_image, R.drawable.pic_phone_widget_default)
            remoteViews.setImageViewResource(R.id.iv_background_image, R.drawable.pic_phone_widget_bg_default)
            widgetManager.partiallyUpdateAppWidget(widgetId, remoteViews)
        }

        @JvmStatic
        fun updateAllWidgets(context: Context) {
            val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                    ComponentName(context, PhoneBarcodeWidget::class.java))
            for (widgetId in widgetIds!!) {
                val widgetManager = AppWidgetManager.getInstance(context)
                Companion.widgetId = widgetId
                Companion.widgetManager = widgetManager
                remoteViews = buildViews(context)
                // The full updateAppWidget replaces any previous layout, so the partial image
                // updates that follow build on this tree.
                widgetManager.updateAppWidget(widgetId, remoteViews)

                val monsterWidgetStyle = ApiPost().getMonsterWidgetStyle(context)
                // The plain request object also goes to MonsterStyleCallback, so the callback
                // reads monster_id without decrypting anything.
                val encryptData = AesCbcUtils.encryptObject(monsterWidgetStyle)
                if (encryptData == null) {
                    AppPrefs.showAlertDialog(context, context.getString(R.string.encrypt_error))
                } else {
                    context.buildApiService()
                            .getMonsterWidgetStyle(encryptData)
                            .enqueue(
                                    AuthRetryCallback(
                                            context = context,
                                            decodeBody = false,
                                            callback = MonsterStyleCallback(
                                                    style = monsterWidgetStyle,
                                                    context = context
                                            )
                                    )
                            )
                }
                AppPrefs.setHadSelectWidget(context, true)
            }
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * The check runs on the ids still registered after the deletion. Only when none remain is the
     * barcode-widget flag cleared.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        context?.let {
            val widgetIds = AppWidgetManager.getInstance(it).getAppWidgetIds(
                    ComponentName(it, PhoneBarcodeWidget::class.java))
            if (widgetIds!!.isEmpty()) {
                AppPrefs.setHadPhoneBarcodeWidget(it, false)

            }
        }
    }

    override fun onDisabled(context: Context?) {
        // Clears the stored image URL keys by writing empty strings when the last instance is
        // removed.
        context?.let { SharedPrefUtils.putStringPref(it, 0, "preImgUrl", "") }
        context?.let { SharedPrefUtils.putStringPref(it, 0, "preBgImgUrl", "") }
        AppPrefs.setHadSelectWidget(context, false)
    }

    override fun onEnabled(context: Context?) {
        AppPrefs.setHadSelectWidget(context, true)
        // Logs an analytics select-content event when the first instance is placed.
        SelectContentLogger.logSelectContent("小工具", "W01建立造型小工具")
    }

    /**
     * Handles the update broadcast and the custom tap action, then passes every intent to super.
     * For ACTION_APPWIDGET_UPDATE, super also dispatches to onUpdate, so both run.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            when (it.action) {
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                    context?.let {
                        updateAllWidgets(it)
                    }
                }

                "widget.action.add_phone_barcode" -> {
                    if (context != null) {

                        // With no stored member id the tap opens SplashActivity, otherwise
                        // CarrierApplyActivity. FLAG_ACTIVITY_NEW_TASK is needed because a
                        // receiver context is not an activity.
                        when (AppPrefs.getMemberId(context).isEmpty()) {
                            true -> {
                                val flag = Intent.FLAG_ACTIVITY_NEW_TASK
                                val intent = Intent(context, SplashActivity::class.java)
                                        .addFlags(flag)
                                context.startActivity(intent)
                            }
                            false -> {
                                try {
                                    val intent = Intent(context, CarrierApplyActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    e.message
                                }

                            }
                        }
                    }
                }
            }
        }

        super.onReceive(context, intent)
    }

    /**
     * Only records that a barcode widget exists. Drawing happens in updateAllWidgets, reached
     * through onReceive.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AppPrefs.setHadPhoneBarcodeWidget(context, true)
    }
}
