/*
 * Drives a home-screen widget that lists the member's cards in a collection view (R.id.gv) fed by
 * CarrierBarcodeWidgetService. When the widget is first enabled or an update broadcast arrives,
 * fetchMemberships sends an encrypted membership-list request, and MembershipListCallback stores
 * the result in the member card table and in the shared cards list, then calls refreshAll. A tap
 * on a grid item broadcasts Intents.Position, which flips that card's isExpend flag in the
 * database and redraws the widget. The empty-view button broadcasts Intents.MyCarrier, which opens
 * the splash screen or routes into the app. The cards list and the canFetch flag live in the
 * companion and are also written by MembershipListCallback.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets.carrier_barcode_widget

import galdenia.mtel.loyalty.R
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.fragment.app.FragmentActivity

import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.database.MonsterDB
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback

import entity.BadgeEntity

class CarrierBarcodeWidget : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
    }
    /**
     * The "had widget" preference is cleared only when no instance of this provider is left on any
     * home screen.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (context != null && AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, CarrierBarcodeWidget::class.java)).isEmpty()) {
            AppPrefs.setHadCarrierBarcodeWidget(context, false)
        }
    }
    /**
     * Runs when the last instance is removed, so the locally cached cards are deleted along with
     * the preference.
     */
    override fun onDisabled(context: Context?) {
        if (context != null) {
            MonsterDB.getInstance(context).memberCardDao().deleteAll()
            AppPrefs.setHadCarrierBarcodeWidget(context, false)
        }
    }
    /**
     * Runs when the first instance is placed. It marks the preference, starts a fetch, and logs a
     * select-content event.
     */
    override fun onEnabled(context: Context?) {
        if (context != null) {
            AppPrefs.setHadCarrierBarcodeWidget(context, true)
            WidgetUpdater.fetchMemberships(context)
            SelectContentLogger.logSelectContent("小工具", "W03建立會員卡小工具")
        }
    }
    /**
     * Custom actions are handled first. super.onReceive then dispatches the standard widget
     * broadcasts, so ACTION_APPWIDGET_UPDATE both starts a fetch here and reaches onUpdate.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            when (it.action) {
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                    context?.let { WidgetUpdater.fetchMemberships(it) }
                }
                Intents.Position -> {
                    // Intents.Position serves as both the action and the extra key. A missing
                    // extra falls back to index 0.
                    val hitPos = it.getIntExtra(Intents.Position, 0)
                    context?.let { ctx ->
                        if (hitPos >= cards.size) cards = MonsterDB.getInstance(ctx).memberCardDao().getAll()
                        val id = cards[hitPos].memMembershipId
                        MonsterDB.getInstance(ctx).memberCardDao().apply {
                            // A null isExpend counts as not expanded, so null becomes true, true
                            // becomes false and false becomes true.
                            val selected = MonsterDB.getInstance(ctx).memberCardDao().getById(id).isExpend != true
                            update(getById(id).apply {
                                isExpend = selected
                            })
                            // The toggled flag is persisted first, so the redraw reads the new
                            // state.
                            WidgetUpdater.refreshAll(ctx)
                        }
                    }
                }
                Intents.MyCarrier -> {
                    context?.let { ctx ->
                        val mid = AppPrefs.getMemberId(ctx)
                        // An empty member id means no signed-in member, so the splash screen is
                        // opened instead of routing. NEW_TASK is required because a receiver
                        // context has no activity task.
                        if (mid.isEmpty()) {
                            ctx.startActivity(Intent(ctx, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } else {
                            // Routing requires NotificationRouter to have been initialised
                            // beforehand. Otherwise this broadcast throws.
                            if (NotificationRouter.instance == null) {
                                throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                            }
                            val fcmPayload = FcmDestination().apply {
                                page_no = "G07"
                            }
                            NotificationRouter.navigateFromFcmWithBundle(fcmPayload, ctx, null)
                        }
                    }
                }
            }
        }
        super.onReceive(context, intent)
    }
    /**
     * Every id in the batch gets a freshly built RemoteViews, and the preference is marked true
     * for each one.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            appWidgetManager?.apply {
                WidgetUpdater.updateWidget(context, this , appWidgetId)
                AppPrefs.setHadCarrierBarcodeWidget(context, true)
                getAppWidgetOptions(appWidgetId)!!
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
    /**
     * Action strings for the broadcasts this provider sends to itself from the widget's views.
     */
    object Intents {
        internal const val Position = "widget.action.Position"
        internal const val MyCarrier = "widget.action.MyCarrier"
    }
    companion object {
        /**
         * Shared in-memory copy of the cards. Tap broadcasts index into it by grid position, and
         * MembershipListCallback replaces its contents.
         */
        var cards = mutableListOf<BadgeEntity>()
        // 防止重複抓取會員卡
        var canFetch = true
    }
    object WidgetUpdater {
        /**
         * On SDK 36 and above, each instance's whole RemoteViews is rebuilt. Below that, only the
         * gv collection is told its data changed, so its adapter reloads.
         */
        fun refreshAll(context: Context) {
            AppWidgetManager.getInstance(context).apply {
                val ids = getAppWidgetIds(ComponentName(context, CarrierBarcodeWidget::class.java))
                if (Build.VERSION.SDK_INT >= 36) {
                    ids!!.forEach { appWidgetId ->
                        updateWidget(context, this, appWidgetId)
                    }
                } else {
                    notifyAppWidgetViewDataChanged(ids, R.id.gv)
                }
            }
        }
        /**
         * Does nothing when no instance exists. Otherwise it reloads cards from the database and
         * redraws.
         */
        fun reloadCards(context: FragmentActivity) {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, CarrierBarcodeWidget::class.java)
            )
            if (ids!!.isEmpty()) return
            cards = MonsterDB.getInstance(context).memberCardDao().getAll()
            refreshAll(context)
        }
        /**
         * Checks run in this order: at least one instance, a non-empty member id, and no fetch
         * already in flight. Only then is the flag cleared and the request sent.
         */
        fun fetchMemberships(context: Context) {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, CarrierBarcodeWidget::class.java)
            )
            if (ids!!.isEmpty()) return
            if (AppPrefs.getMemberId(context).isEmpty()) return
            if (!canFetch) return
            canFetch = false
            AesCbcUtils.encryptObject(ApiPost().GetMemberMembershipList(context))?.let { param ->
                context.buildApiService().getMemberMembershipList(param).enqueue(AuthRetryCallback(context, false, MembershipListCallback(context)))
            } ?: run {
                canFetch = true
                AppPrefs.showAlertDialog(context, context.getString(R.string.encrypt_failed))
            }
        }
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_carrier_barcode).apply {
                setRemoteAdapter(R.id.gv, Intent(context, CarrierBarcodeWidgetService::class.java).apply {
                    putExtra("appWidgetId", appWidgetId)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Intent equality ignores extras but compares data. A URI built from the
                        // widget id plus the current millis (id 7 gives "?ts=7" followed by the
                        // millis) keeps instances and rebuilds from reusing a cached adapter
                        // intent.
                        data = Uri.parse("content://${context.packageName}.widget/carrier/?ts=$appWidgetId${System.currentTimeMillis()}")
                    }
                })
                // btnFetch is shown in place of the grid while the adapter has no items.
                setEmptyView(R.id.gv, R.id.btnFetch)
                // Using appWidgetId as the request code keeps each instance's PendingIntent
                // separate, so FLAG_UPDATE_CURRENT does not overwrite another instance's intent.
                setOnClickPendingIntent(R.id.btnFetch, PendingIntent.getBroadcast(context, appWidgetId, Intent(context, CarrierBarcodeWidget::class.java).apply {
                    action = Intents.MyCarrier
                }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT))
                // Item clicks merge their fill-in intent into this template, which is why
                // FLAG_MUTABLE is used on Android S and above.
                setPendingIntentTemplate(R.id.gv, PendingIntent.getBroadcast(context, appWidgetId, Intent(context, CarrierBarcodeWidget::class.java).apply {
                    action = Intents.Position
                }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT))
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
