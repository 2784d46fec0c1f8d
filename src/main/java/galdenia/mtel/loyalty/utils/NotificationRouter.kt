/*
 * Routes push-notification destinations to the right screen. navigateFromFcmWithBundle rejects
 * invalid page codes, wraps the destination in a TransferParentClass carrying any extra bundle
 * info, and passes it to navigateParent. navigateParent either hands it to the base activity's
 * handleMessage, for page codes that need async loading and have no mission detail yet, or calls
 * startTargetActivity. startTargetActivity maps the parent activity type to an activity class,
 * builds flags and extras, posts EventBus events where needed and starts the activity.
 */
package galdenia.mtel.loyalty.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import app.invoice.CountFlagPair
import app.invoice.TransferParentHolder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.activity.MonsterSettingActivity
import galdenia.mtel.loyalty.activity.NIQBarcodeCollectActivity
import galdenia.mtel.loyalty.activity.WebActivity
import galdenia.mtel.loyalty.activity.WinningReportActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.findBaseActivity
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.setting.NotificationPageNo
import org.greenrobot.eventbus.EventBus

/**
 * FCM 通知路由器 - 處理所有 FCM 通知的路由邏輯
 */
class NotificationRouter private constructor() {

    companion object {
        /**
         * Volatile makes an instance published under the lock visible to other threads.
         */
        @Volatile
        @JvmField
        var instance: NotificationRouter? = null

        /** The application context, once TransferUtil.init has run. */
        val appContext: Context?
            get() = TransferUtil.appContext


        fun initialize(memberLogRepo: MemberLogRepository) {
            synchronized(this) {
                // Only the first call creates the router; later calls keep the existing instance.
                instance ?: NotificationRouter().also {
                    // 初始化實例
                    instance = it
                }
            }
        }


        /** 檢查頁面代碼是否為支援的推播頁面 */
        @JvmStatic
        fun isSupportedPageNo(pageNo: String): Boolean {
            // The match is exact and case-sensitive; any other code, including an empty string,
            // gives false.
            return when (pageNo) {
                "C11",
                "D51",
                "D52",
                "D53",
                "D54",
                "D55",
                "D56",
                "D57",
                "D70",
                "D71",
                "D81",
                "E02",
                "G05",
                "G07",
                "G08",
                "G11",
                "H05",
                "H06",
                "K01",
                "L01",
                "E01-1",
                "E02-2",
                "G04-1",
                "G11-1",
                "message_detail_page",
                "message_center"
                    -> true

                else -> false
            }
        }

        /** 導航到父頁面 */
        @JvmStatic
        fun navigateParent(parentClass: TransferParentClass, context: Context?) {
            // Nothing happens when event is 0 or there is no FCM destination.
            if (parentClass.event != 0 && parentClass.fcm != null) {
                val pageNo = parentClass.fcm?.page_no.orEmpty()

                // 判斷是否需要異步載入 (an E02 that already carries its fetched detail goes on to its page)
                if (TransferParentClass.requiresAsyncNavigation(pageNo) && !parentClass.hasMissionDetail) {
                    // If no base activity can be found from the context, the notification is
                    // dropped silently.
                    findBaseActivity(context)?.handleMessage(parentClass)
                } else {
                    startTargetActivity(parentClass, context)
                }
            }
        }

        @JvmStatic
        fun navigateFromFcm(fcm: FcmDestination, context: Context?) {
            navigateFromFcmWithBundle(fcm, context, null)
        }

        /** 從 FCM 導航（支援額外 Bundle） */
        @JvmStatic
        fun navigateFromFcmWithBundle(fcm: FcmDestination, context: Context?, bundleJson: String?) {
            val pageNo = fcm.page_no.orEmpty()

            // 驗證頁面代碼
            if (!NotificationPageNo.isValidPageNo(pageNo)) {
                return
            }
            val parentClass = TransferParentClass(fcm = fcm)
            // The bundle info is attached before navigateParent, because the routing step reads
            // the parent class as it is then.
            parentClass.setChildClassBundleInfo(context, bundleJson)
            navigateParent(parentClass, context)
        }

        /** 啟動目標 Activity（依 parentActType 決定） */
        fun startTargetActivity(
            parentClass: TransferParentClass,
            context: Context?
        ) {
            val flagBundle = Bundle().apply {
                putParcelable("parcelKey", parentClass)
            }
            val gson = Gson()
            gson.toJson(flagBundle)

            // For example, type 11 opens the winning report with extra flags, and any type not
            // listed falls back to MainActivity.
            val actType = parentClass.getParentActType(context)
            val targetClass = when (actType) {
                1 -> {
                    // This event is posted before the intent is built, so it is sent even when the
                    // context is null and nothing is started.
                    EventBus.getDefault().post(TransferParentHolder().apply { transferParent = parentClass })
                    MainActivity::class.java
                }
                2 -> AnyActivity::class.java
                3 -> WebActivity::class.java
                4 -> CarrierApplyActivity::class.java
                5 -> MonsterSettingActivity::class.java
                10 -> NIQBarcodeCollectActivity::class.java
                11 -> {
                    flagBundle.putString("current_inv_period", parentClass.fcm?.inv_period)
                    flagBundle.putBoolean("open_report_directly", true)
                    // page_from_home is true only when the caller is MainActivity and either no
                    // tab is selected (currentTab of -1) or the lucky tab is showing.
                    val isPageFromHome = if (context is MainActivity) {
                        context.currentTab == -1 ||
                                context.navController.currentDestination?.id == R.id.wTabLuckyFragment
                    } else {
                        false
                    }
                    flagBundle.putBoolean("page_from_home", isPageFromHome)
                    WinningReportActivity::class.java
                }
                12 -> CarrierGuideActivity::class.java
                else -> MainActivity::class.java
            }

            val intent = Intent(context, targetClass).apply {
                // MainActivity gets no flags. Other targets always get NEW_TASK, plus CLEAR_TOP
                // unless the caller is already an instance of that same activity class.
                if (targetClass != MainActivity::class.java) {
                    flags = if (context?.javaClass == targetClass) {
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    } else {
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                }
            }

            // 處理離線模式
            val (menuItemType, forceSelectMenuItem) = if (AppPrefs.isOfflineMode(context)) {
                val pageNo = parentClass.fcm?.page_no.orEmpty()
                // In offline mode, pages that must stop offline force menu item type 2. Every
                // other case keeps the parent class's own menu values.
                if (NotificationPageNo.pageNoNeedStopInOffline(pageNo)) {
                    Pair(2, true)
                } else {
                    Pair(parentClass.menuItemType, parentClass.forceSelectMenuItem)
                }
            } else {
                Pair(parentClass.menuItemType, parentClass.forceSelectMenuItem)
            }

            // 發送 EventBus 事件
            if (context is MainActivity) {
                // The menu-selection event is sent only when the caller is MainActivity.
                EventBus.getDefault().post(CountFlagPair().apply {
                    count = menuItemType
                    enabled = forceSelectMenuItem
                })
            }

            // 啟動 Activity
            intent.putExtras(flagBundle)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }
}
