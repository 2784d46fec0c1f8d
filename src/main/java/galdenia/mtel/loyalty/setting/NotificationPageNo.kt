package galdenia.mtel.loyalty.setting

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

/**
 * Kept from shrinking because allPageNoSet reads these fields by reflection. A renamed or stripped
 * field would drop its value from isValidPageNo.
 */
@Keep
object NotificationPageNo {
    // 各頁面的 page_no
    const val ACCT_TRANSFER_H05 = "H05" // 轉帳頁面
    const val ACCT_DELETE_H06 = "H06" // 移除交通卡記錄查詢
    const val HOME_PAGE_A01 = "A01" //首頁
    const val MORE_PAGE_G01 = "G01" //更多頁面
    const val MEMBERSHIP_LIST_G07 = "G07" //會員權益
    const val SYSTEM_SETTING_G05 = "G05" //系統設定
    const val PROFILE_EDIT_C11 = "C11"  //編輯使用者頁面
    const val NIQ_BARCODE_I1 = "I1"  //轉存條碼頁面
    const val GPS_CLOCK_IN_H02 = "H02"
    const val SECU_X_H03 = "H03"
    const val CARRIER_LOGIN_NOTICE_H07 = "H07"
    const val WEB_VIEW_URL_A02 = "A02" //使用WebView開啟的重要連結
    const val WEB_VIEW_URL_A08 = "A08"
    const val GIFT_HINT_A03 = "A03" // gift hint page
    const val GIFT_HINT_A05 = "A05" // gift hint page
    const val GIFT_HINT_A06 = "A06" // gift hint page
    const val FEED_BACK_G04_1 = "G04-1"  //意見箱
    const val PAY_TERMS_G08 = "G08" //付款方式及須知
    const val STORE_F01_1 = "F01-1" //商城-列表
    const val STORE_OPEN_F12 = "F12" //商城首次開啟GIFT.O.PIA
    const val STORE_EXCHANGE_NOW_F11_2 = "F11-2" //跳轉商城-兌換中心
    const val STORE_IN_APP_F11_5 = "F11-5" // 立即前往(webView)
    const val STORE_DETAIL_LIMIT_TIME_F11_1 = "F11-1" //限時兌換
    const val VOUCHER_LIST_D31_1 = "D31-1" //票種清單
    const val VOUCHER_DETAIL_D32 = "D32" //票種清單-票種介紹
    const val INV_MISSION_PAGE_E11 = "E11" //發票任務頁面
    const val MISSION_COMPLETE_J01 = "J01" //發票任務完成頁面
    const val MESSAGE_CENTER = "message_center"
    const val INV_DETAIL_LIST_E02 = "E02" //發票詳細欄位
    const val INV_LIST_D11 = "D11" //發票清單
    const val INV_ACCUMULATION_E06 = "E06" //累積步數頁面
    const val MISSION_RECORD_E07 = "E07" // 任務達成紀錄
    const val LEEZEN_E08 = "E08" // 零錢任務
    const val GROUP_TASK_E10 = "E10" // 集點任務
    const val MISSION_DETAIL_E02_2 = "E02-2" // 集點任務詳細任務清單
    const val QM_SLAVE_LIST_E04 = "E04" // 圈圈圓圓
    const val QM_MONSTER_DAY_D51 = "D51" //妖怪密碼
    const val QM_POST_CARD_LIST_D52 = "D52" //好友明信片列表
    const val QM_POST_CARD_DETAIL_D53 = "D53" //好友明信片詳細內容
    const val CARRIER_APPLY_JOURNEY_G06 = "G06" //載具申請旅程
    const val CARRIER_GUIDE_JOURNEY_G11 = "G11" //第三方綁定及登入說明
    const val CARRIER_GUIDE_STEP1_G11_1 = "G11-1" //第三方綁定及登入說明---step1
    const val WIDGET_SELECT_G06_1 = "G06-1" //小工具選取頁-贈禮
    const val WINNING_MONEY_TRANSFER_G06_2 = "G06-2"//小工具選取頁-中獎金轉點
    const val QM_GOOD_LUCK_CARD_D54 = "D54" //好籤列表
    const val QM_GOOD_LUCK_CARD_DETAIL_D55 = "D55" //好籤詳細內容
    const val QM_MONSTER_STORIES_LIST_D56 = "D56" //妖怪故事列表
    const val QM_MONSTER_STORIES_DETAIL_D57 = "D57" //妖怪故事詳細內容
    const val EXPLORE_QUIZ_L01 = "L01" //tododiscovery-quiz list
    const val EXTERNAL_LINK_WEB_VIEW_J02 = "J02"
    const val EXTERNAL_LINK_BROWSER_J03 = "J03"
    const val EXPLORE_MAIN_E01 = "E01" //探索主頁
    const val MY_PAGE_INFO_C01 = "C01" //我的頁面
    const val EXPLORE_CAMPAIGN_ZONE_E01_1 = "E01-1"  // 探索妖怪-任務
    /**
     * Same value as INV_DETAIL_LIST_E02, so every check on "E02" matches both constants.
     */
    const val EXPLORE_DETAIL_E02 = "E02"  // 我的最愛
    const val WHEEL_RESULT_D81 = "D81"  // 中獎結果
    const val EC_LIST_D71 = "D71"   // 妖怪百科
    const val NFT_DETAIL_D70 = "D70"   // 妖怪百科收集結果
    const val TEST_WEB_VIEW_T01 = "T01"   // 開啟測試頁面
    const val GUESS_CONTENT_E03 = "E03"   //猜妖
    const val MONSTER_GUESS_K01 = "K01"   //妖怪 GUESS
    const val MESSAGE_DETAIL_PAGE = "message_detail_page"  // 推撥
    const val MONSTER_SETTING_D61 = "D61" //  好友設定
    /**
     * 以反射收集此 class 中定義的所有 page_no，
     * 確保與當前 class 中定義的變數保持同步。
     */

    private val allPageNoSet: Set<String> by lazy {
        // Const vals are static fields of this object, so get(null) reads them. Only String-typed
        // fields count, so this Set and INSTANCE are skipped. Any String field added here, const
        // or not, becomes a valid page_no. Duplicate values such as "E02" collapse into one entry.
        NotificationPageNo::class.java.declaredFields
            .filter { it.type == String::class.java }
            .mapNotNull {
                try {
                    it.isAccessible = true
                    it.get(null) as? String
                } catch (e: Exception) {
                    // A field that cannot be read is left out instead of failing the whole set.
                    null
                }
            }.toSet()
    }
    /**
     * Null and every other value, including other J-codes, give false.
     */
    @JvmStatic
    fun isExternalLinkPageNo(pageNo: String?): Boolean {
        if (pageNo == EXTERNAL_LINK_WEB_VIEW_J02 || pageNo == EXTERNAL_LINK_BROWSER_J03) {
            return true
        }
        return false
    }
    /**
     * The match is exact and case-sensitive. Null or blank input returns false before the lazy set
     * is touched.
     */
    @JvmStatic
    fun isValidPageNo(pageNo: String?): Boolean {
        // 檢查 pageNo 是否為 null 或空字串
        if (pageNo.isNullOrBlank()) {
            return false
        }

        // 檢查 pageNo 是否存在於我們透過反射收集的集合中
        return pageNo in allPageNoSet
    }

    /**
     * Compares exact strings, so "F01-1" matches but "F01" does not.
     */
    @JvmStatic
    fun pageNoNeedStopInOffline(pageNo: String): Boolean {
        return when(pageNo) {
            PROFILE_EDIT_C11, //編輯使用者頁面
            MY_PAGE_INFO_C01, //我的頁面
            STORE_F01_1,  //商城
            EXPLORE_MAIN_E01,    //探索主頁
            WHEEL_RESULT_D81 -> true
            else -> false
        }
    }

    fun String.isPageNoForRotary(): Boolean {
        return when (this) {
            VOUCHER_DETAIL_D32, //票種介紹
            EC_LIST_D71, // 妖怪百科
            EXPLORE_DETAIL_E02, // 探索詳細
            VOUCHER_LIST_D31_1, //票種清單
            MY_PAGE_INFO_C01 -> true
            else -> false
        }
    }

    /**
     * Only the five main tab codes match. A sub-page such as "E01-1" gives false.
     */
    fun String.isPageNoMainNav(): Boolean {
        return when (this) {
            HOME_PAGE_A01,          // A01: 首頁
            EXPLORE_MAIN_E01,       // E01: 探索主頁
            STORE_F01_1,            // F01-1: 商城-列表
            INV_LIST_D11,           // D11: 發票清單
            MORE_PAGE_G01           // G01: 更多頁面
                -> true
            else -> false
        }
    }

}
