/*
 * Holds the destination carried by a push message (an FcmDestination and its page_no) together
 * with navigation flags, and turns that page code into two routing answers: a parent activity type
 * from getParentActType and a child page object from setChildClassBundleInfo. Both methods read
 * fcm.page_no, so updateFcmPageNo must run before them whenever the code changes.
 * setChildClassBundleInfo works by side effect: besides assigning childClass it writes
 * menuItemType, pageType, forceSelectMenuItem, webPageHideTitle, isTestWebView and deepLinkUrl,
 * which callers read afterwards. getPageTitle falls back to a per-code resource title when the
 * pushed title is empty. Being Parcelable, this mutable state can be carried between components in
 * a Bundle or Intent.
 */
package galdenia.mtel.loyalty.model.page_no

import android.content.Context
import android.os.Parcelable
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo
import galdenia.mtel.loyalty.setting.NotificationPageNo
import kotlinx.parcelize.Parcelize

/**
 * 接收fcm帶進來的page_no、資料
 * 藉由此class可以知道要push的主頁面與子頁面類別、以及所需參數
 * */
@Parcelize
data class TransferParentClass(
    val event: Int = 1,
    var fcm: FcmDestination? = null,
    var forceSelectMenuItem: Boolean = true,
    var menuItemType: Int = ACT_TYPE_ANY,
    var pageType: Int = 0,
    var childClass: PageNoChildClass? = null,
    var slaveListInfo: SlaveListInfo? = null,
    var hasMissionDetail: Boolean = false,
    var webPageHideTitle: Boolean = false,      //webPage上是否隱藏title
    var deepLinkUrl: String? = "",              //紀錄當前deeplink的url
    var isTestWebView: Boolean = false          //紀錄是否有進行過TestWebView
) : Parcelable {

    companion object {
        /**
         * Result codes of getParentActType, which only ever returns MAIN, ANY, WEB, CARRIER,
         * MONSTER_SETTING, NIQ_BARCODE or CARRIER_GUIDE. menuItemType also starts at ACT_TYPE_ANY
         * and is assigned these constants in setChildClassBundleInfo, though some branches there
         * write raw numbers such as 1, 3, 6 and 7 instead.
         */
        const val ACT_TYPE_MAIN = 1
        const val ACT_TYPE_ANY = 2
        const val ACT_TYPE_WEB = 3
        const val ACT_TYPE_CARRIER = 4
        const val ACT_TYPE_MONSTER_SETTING = 5

        const val ACT_TYPE_SEASON_RANKING = 7
        const val ACT_TYPE_EXPLORE_KEEP = 9

        const val ACT_TYPE_NIQ_BARCODE = 10
        const val ACT_TYPE_WINNING_REPORT = 11
        const val ACT_TYPE_CARRIER_GUIDE = 12

        @JvmStatic
        fun requiresAsyncNavigation(pageNo: String): Boolean {
            return when (pageNo) {
                "D53",
                "D81",
                "E02-2",
                "D55",
                "E02" -> true

                else -> false
            }
        }

    }

    private ////////////////// 用來紀錄丟失pageNo資訊時的標題
    /**
     * Maps a page code to a localized fallback title; a null code or any code not listed gives an
     * empty string. Some codes share a resource: D57 uses the D56 title, D31-1 uses the D32 title,
     * F11-1 and F11-2 both use the F11 title, and E02 shares its title with E02-2.
     */
    fun getLostPageTitle(context: Context, fcmNo: String?): String {
        if (fcmNo == null)
            return ""

        return when (fcmNo) {
            //二層
            "D51" -> context.getString(R.string.lost_page_title_d51)
            "D52" -> context.getString(R.string.lost_page_title_d52)
            "D56" -> context.getString(R.string.lost_page_title_d56)
            "D71" -> context.getString(R.string.lost_page_title_d71)
            "D54" -> context.getString(R.string.lost_page_title_d54)
            "D57" -> context.getString(R.string.lost_page_title_d56)
            "D11" -> context.getString(R.string.lost_page_title_d11)
            "F12" -> context.getString(R.string.lost_page_title_f12)
            "G07" -> context.getString(R.string.lost_page_title_g07)
            "G05" -> context.getString(R.string.lost_page_title_g05)
            "E07" -> context.getString(R.string.mission_center_faq_title)
            "E02", "E02-2" -> context.getString(R.string.lost_page_title_e02)
            "E04" -> context.getString(R.string.lost_page_title_e04)
            "G06-1" -> context.getString(R.string.carrier_instructions_title)
            "G06-2" -> context.getString(R.string.lost_page_title_g06_2)
            "K01" -> context.getString(R.string.lost_page_title_k01)
            //三層
            "D32" -> context.getString(R.string.lost_page_title_d32)
            "D31-1" -> context.getString(R.string.lost_page_title_d32)

            "F11-1" -> context.getString(R.string.lost_page_title_f11)
            "F11-2" -> context.getString(R.string.lost_page_title_f11)
            "F11-5" -> context.getString(R.string.lost_page_title_f11_5)
            "L01" -> context.getString(R.string.lost_page_title_l01)

            else -> ""
        }
    }

    /******** page title ********/
    fun getPageTitle(context: Context): String? {
        // The fallback applies only when the title is present but empty: title "" with page_no
        // "D51" returns the D51 lost-page title, a title of "Hi" is returned as is, and a null
        // title or null fcm returns null. A title made only of spaces is not empty, so it is
        // returned unchanged.
        return if (fcm?.title != null && fcm?.title?.isEmpty() == true)
            getLostPageTitle(context, fcm?.page_no)
        else
            fcm?.title
    }

    /******** page no *********/
    fun getParentActType(context: Context?): Int {
        // Offline mode is checked first and overrides the mapping below: when NotificationPageNo
        // says the code must stop while offline, MAIN is returned whatever the code is. A null fcm
        // or page_no is passed on as an empty string.
        if (AppPrefs.isOfflineMode(context)) {
            val pageNo = fcm?.page_no ?: ""
            if (NotificationPageNo.pageNoNeedStopInOffline(pageNo)) {
                return ACT_TYPE_MAIN
            }
        }
        // Branches mix explicit return with plain values; both end the method with that value. A
        // null page_no and any unlisted code fall to the else branch and give ACT_TYPE_MAIN,
        // including codes such as A03, D53 and D81 that setChildClassBundleInfo does handle.
        return when (fcm?.page_no) {
            "G11",          //我的載具
            "G11-1",
            -> {
                // No stored phone barcode (null or empty) sends G11 and G11-1 to ACT_TYPE_CARRIER,
                // otherwise to ACT_TYPE_CARRIER_GUIDE; setChildClassBundleInfo makes the same
                // barcode test when it picks the child page.
                if (AppPrefs.getPhoneBarcode(context).isNullOrEmpty())
                    return ACT_TYPE_CARRIER
                else
                    return ACT_TYPE_CARRIER_GUIDE
            }

            "G06",          //申辦載具
            "G06-2",
            -> return ACT_TYPE_CARRIER


            //今日
            "I1",       //NIQ條碼
            -> return ACT_TYPE_NIQ_BARCODE
            "E01",      //Explore目標頁面
            "A01",      //首頁
            "G01",
            "C01",
            "E10",      //群組
            "D11",      //發票
            "F01-1",
            -> return ACT_TYPE_MAIN

            "D61" -> ACT_TYPE_MONSTER_SETTING  //怪獸


            //WEB
            "A02",      //網頁
            "T01",      //TestWebView (測試用)
            "A08",      //年度回顧
            "E11",
            -> return ACT_TYPE_WEB

            "message_center",       //信息中心
            "message_detail_page",
            "D31-1",
            "D32",        //voucher detail
            "D52",        //明信片列表
            "D54",
            "D56",        //monster stories
            "D70",
            "D71",
            "F12",        //禮物兌換紀錄
            "G07",        //專屬特權
            "G05",
            "G08",
            "E07",
            "H02",        //打卡簽到
            "H03",      //SecuX
            "E04",      //子帳號管理
            "C11",      //個人資料
            "D51",
            "H05",      //轉移用戶
            "H06",      //註銷用戶
            "E01-1",    //Campaign zone
            "E02",
            "E02-2",
            "E03",
            "K01",
            "E06",
            "E08",      //leezen
            "F11-1",    //時限兌換清單頁面
            "F11-2",
            "F11-5",
            "L01",
            "G06-1",    //手機鎖與小工具
            "G04-1" -> ACT_TYPE_ANY

            else -> ACT_TYPE_MAIN
        }
    }

    /**
     * copyFcm is the same object as fcm when fcm exists, so page_no is changed in place and any
     * other holder of that FcmDestination sees the new code; only when fcm is null is a fresh
     * default FcmDestination created and stored.
     */
    fun updateFcmPageNo(newPageNo: String) {
        val copyFcm = fcm ?: FcmDestination()
        copyFcm.page_no = newPageNo
        fcm = copyFcm
    }

    /******** page type ********/
    //這個初始設置單純是需要的頁面與資訊
    @JvmOverloads
    fun setChildClassBundleInfo(context: Context?, deepLinkUrlOverride: String? = null) {

        // Each branch picks the child page and, inside also, sets the navigation fields it needs
        // before childClass is assigned. Fields a branch does not touch keep their current values:
        // A01 leaves pageType at whatever it held (0 by default), and forceSelectMenuItem,
        // webPageHideTitle and isTestWebView are only ever set to false, true and true here, never
        // reset. Calling this twice on one instance with different codes therefore carries flags
        // over. Several codes share a pageType: A02 and A08 use 10, D52 and D54 use 43, F11-1 and
        // F11-2 use 13.
        childClass = when (fcm?.page_no) {
            /** 今日 **/
            //首頁
            "A01" -> PageNoChildClass.HomePageA01.also {
                menuItemType = ACT_TYPE_ANY
            }
            "A02" -> PageNoChildClass.WebPageA02.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 10
            }

            "T01" -> PageNoChildClass.TestWebViewPageT01.also {     //測試用的網頁
                menuItemType = ACT_TYPE_ANY
                // T01 is the only branch that sets isTestWebView; it also hides the web page
                // title, as A08 and E11 do.
                isTestWebView = true
                webPageHideTitle = true
            }

            "K01" -> PageNoChildClass.MonsterGuessPageK01.also {
                forceSelectMenuItem = false
                // The raw 1 here, also used by the E01, E02, E06, E07, E11, L01 and E01-1
                // branches, has the same value as ACT_TYPE_MAIN.
                menuItemType = 1
                pageType = 37
            }

            "I1" -> PageNoChildClass.NIQBarcodePageI1.also {
                menuItemType = ACT_TYPE_ANY
            }

            "A08" -> PageNoChildClass.AnnualReviewWebPageA08.also {
                forceSelectMenuItem = false
                menuItemType = ACT_TYPE_ANY
                pageType = 10
                webPageHideTitle = true
            }

            "H02" -> PageNoChildClass.ClockInPageH02.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 41
            }
            "H03" -> PageNoChildClass.SecuXPageH03.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 49
            }
            "H05" -> PageNoChildClass.AccountTransferPageH05.also {  //轉移用戶
                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 55
                // A null override reads the stored invite link; any non-null override, even an
                // empty string, is used as given. For example an override of "x" sets deepLinkUrl
                // to "x" without reading AppPrefs.
                deepLinkUrl = if (deepLinkUrlOverride == null) AppPrefs.getInviteLinkUrl(context) else deepLinkUrlOverride
            }

            "A03", "A05", "A06" -> PageNoChildClass.GiftHintA03A05A06.also {
                menuItemType = ACT_TYPE_ANY
            }
            "D51" -> PageNoChildClass.MonsterDayPageD51.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 44
                forceSelectMenuItem = false
            }

            "D70" -> PageNoChildClass.NFTCardDetailPageD70.also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 92
                forceSelectMenuItem = false
            }

            "message_detail_page" -> PageNoChildClass.MessageDetailPage().also {
                menuItemType = ACT_TYPE_ANY
                pageType = 98
            }

            "message_center" -> PageNoChildClass.MessageCenterPage.also {           //信息中心
                menuItemType = ACT_TYPE_ANY
                pageType = 90
            }

            /** 我的 **/
            //一層
            "C01" -> PageNoChildClass.MyPageC01.also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
            }
            "G01" -> PageNoChildClass.MorePageG01.also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
            }
            "C11" -> PageNoChildClass.ProfilePageC11.also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 97
            }
            "H06" -> PageNoChildClass.AccountDeletePageH06.also {   //註銷用戶
                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 62
                // Same rule as H05: only a null override falls back to the stored invite link.
                deepLinkUrl = if (deepLinkUrlOverride == null) AppPrefs.getInviteLinkUrl(context) else deepLinkUrlOverride
            }

            //E:遊戲
            "E10" -> PageNoChildClass.GroupTaskPageE10.also {
                menuItemType = ACT_TYPE_ANY
            }
            "E01" -> PageNoChildClass.ExploreTargetPageE01.also {
                menuItemType = 1
            }

            "E02", "E02-2" -> PageNoChildClass.ExploreMissionPageE02(
                isFromGuideMission = fcm?.is_from_guide_mission ?: false
            ).also {
                forceSelectMenuItem = false
                menuItemType = 1
                pageType = 11
            }
            "E11" -> PageNoChildClass.InvMissionListPageE11.also {
                menuItemType = 1
                pageType = 38
                webPageHideTitle = true     //強制不顯示Title
            }

            "E08" -> PageNoChildClass.LeezenPageE08.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 87
            }

            "G06-1" -> PageNoChildClass.WidgetSelectG06_1.also {
                forceSelectMenuItem = false
                menuItemType = ACT_TYPE_ANY
                pageType = 63
            }
            "G06-2" -> PageNoChildClass.WinningMoneyTransferG06_2.also {
                // G06-2 sets no pageType, so the previous value stays; getParentActType sends this
                // code to ACT_TYPE_CARRIER while its menuItemType here is ACT_TYPE_ANY.
                forceSelectMenuItem = false
                menuItemType = ACT_TYPE_ANY
            }

            /** 精彩 **/
            "F01-1" -> PageNoChildClass.StoreF01_1.also {
                menuItemType = 3
            }

            /** 雜 **/
            //發票
            "D11" -> PageNoChildClass.InvListPageD11().also {
                // D11 writes the raw menuItemType 7 and leaves pageType unchanged.
                menuItemType = 7
            }

            "D31-1" -> PageNoChildClass.VoucherListPageD31_1.also {
                // In offline mode the voucher list and voucher detail use ACT_TYPE_ANY, otherwise
                // ACT_TYPE_MONSTER_SETTING; F11-1 and F11-2 switch between ACT_TYPE_ANY and 3 the
                // same way.
                menuItemType = if (AppPrefs.isOfflineMode(context)) ACT_TYPE_ANY else ACT_TYPE_MONSTER_SETTING
                pageType = 4
            }

            "D32" -> PageNoChildClass.VoucherDetailPageD32.also {
                menuItemType = if (AppPrefs.isOfflineMode(context)) ACT_TYPE_ANY else ACT_TYPE_MONSTER_SETTING
                pageType = 5
            }
            "D81" -> {
                // D81 sets no pageType, so the previous value stays; it is one of the codes that
                // requiresAsyncNavigation reports as true, along with D53, D55, E02 and E02-2.
                PageNoChildClass.WheelRotaryResultPageD81().also {

                    forceSelectMenuItem = false
                    menuItemType = ACT_TYPE_ANY
                }
            }

            "E06" -> PageNoChildClass.ExploreInvMissionListPageE06.also {
                menuItemType = 1
                pageType = 42
            }
            "E07" -> PageNoChildClass.MissionRecordPageE07.also {
                menuItemType = 1
                pageType = 30
            }

            "E03" -> PageNoChildClass.MonsterGuessDetailPageE03.also {
                menuItemType = 6
                pageType = 26
            }

            "D53" -> PageNoChildClass.PostCardDetailPageD53.also {
                menuItemType = ACT_TYPE_ANY
            }
            //明信片
            "D52" -> PageNoChildClass.PostCardListPageD52.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 43
            }

            /**好運刮刮卡*/
            "D54" -> PageNoChildClass.GoodLuckCardPageD54.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 43
            }

            //好運刮刮卡
            "D55" -> PageNoChildClass.GoodLuckCardDetailPageD55.also {
                menuItemType = ACT_TYPE_ANY
            }

            "D56" -> PageNoChildClass.MonsterStoriesListPageD56.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 45
            }

            "D57" -> PageNoChildClass.MonsterStoriesDetailPageD57.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 96
            }

            "D71" -> PageNoChildClass.ECListPageD71().also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 94
            }

            //子帳號
            "E04" -> PageNoChildClass.SlaveListPageE04().also {
                // The current slaveListInfo reference is copied onto the new page object at this
                // moment, so slaveListInfo must be set before this method runs; replacing it
                // afterwards does not reach the page.
                it.slaveListInfo = slaveListInfo
                menuItemType = ACT_TYPE_MONSTER_SETTING
            }

            /** 精彩 **/
            "F11-1" -> PageNoChildClass.StoreDetailLimitTimeF11_1(fcm?.act_id ?: 0).also {        //時間限定 F11-1
                menuItemType = if (AppPrefs.isOfflineMode(context)) ACT_TYPE_ANY else 3
                pageType = 13
            }
            "F11-5" -> PageNoChildClass.StoreMonsterEggsPageF11_5.also {

                // Unlike F11-1 and F11-2, the egg exchange page keeps menuItemType 3 even in
                // offline mode.
                menuItemType = 3
                pageType = 31
            }      //怪獸蛋兌換 F11-5

            "F11-2" -> PageNoChildClass.StoreDetailExchangeF11_2.also {                          //時間限定兌換頁 F11-2
                menuItemType = if (AppPrefs.isOfflineMode(context)) ACT_TYPE_ANY else 3
                pageType = 13
            }

            "F12" -> PageNoChildClass.StorePrizePageF12.also {
                menuItemType = ACT_TYPE_ANY
                pageType = 15
            }

            "D61" -> PageNoChildClass.MonsterSettingPageD61.also {
                menuItemType = ACT_TYPE_ANY
            }
            "G08" -> PageNoChildClass.PayTermsG08.also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
                // A null context always gives 66. Otherwise the result of getBoolean picks 64 when true
                // and 66 when false.
                pageType = if (context != null && context.getSharedPreferences(
                        context.packageName, Context.MODE_PRIVATE
                    ).getBoolean("pay_terms_agree", false)
                ) 64 else 66
            }

            "G07" -> PageNoChildClass.MemberShipListPageG07.also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 56
            }

            "G04-1" -> PageNoChildClass.FeedbackPageG04_1().also {

                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 14
            }

            "G05" -> PageNoChildClass.SystemSettingPageG05.also {
                menuItemType = ACT_TYPE_MONSTER_SETTING
                pageType = 60
            }

            "L01" -> PageNoChildClass.ExploreQuizPageL01.also {

                forceSelectMenuItem = false
                menuItemType = 1
                pageType = 100
            }

            "E01-1" -> PageNoChildClass.ExploreCampaignZonePageE01_1.also {

                forceSelectMenuItem = false
                menuItemType = 1
                pageType = 99
            }

            "G11" -> {                                  //我的載具
                // Without a stored phone barcode, G11 opens the same CarrierApplyPageG06 as G06;
                // with one, it opens the guide journey. G11-1 below differs only in opening the
                // first guide step instead.
                if (AppPrefs.getPhoneBarcode(context).isNullOrEmpty())
                    PageNoChildClass.CarrierApplyPageG06().also {
                        forceSelectMenuItem = false
                        menuItemType = ACT_TYPE_ANY

                    }
                else
                    PageNoChildClass.CarrierGuideJourneyG11().also {
                        forceSelectMenuItem = false
                        menuItemType = ACT_TYPE_ANY
                    }
            }

            "G06" -> PageNoChildClass.CarrierApplyPageG06().also {   //申辦載具
                forceSelectMenuItem = false
                menuItemType = ACT_TYPE_ANY

            }

            "G11-1" -> {
                if (AppPrefs.getPhoneBarcode(context).isNullOrEmpty())
                    PageNoChildClass.CarrierApplyPageG06().also {
                        forceSelectMenuItem = false
                        menuItemType = ACT_TYPE_ANY
                    }
                else
                    PageNoChildClass.CarrierGuideStep1G11_1.also {
                        forceSelectMenuItem = false
                        menuItemType = ACT_TYPE_ANY
                    }

            }
            else -> PageNoChildClass.EmptyClass.also {
                menuItemType = ACT_TYPE_ANY
            }
        }
    }

}
