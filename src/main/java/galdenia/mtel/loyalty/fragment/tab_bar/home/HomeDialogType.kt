/*
 * Enumerates the home dialog kinds; ordinals follow declaration order, with NONE at 0.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

/** 首頁彈窗種類，依序排入 HomeViewModel 的彈窗佇列 */
enum class HomeDialogType {
    NONE,
    CARRIER_STATUS,
    COVER_BANNER,
    BROADCAST_BANNER,
    JOURNEY_COUPON,
    GIFT_ON_BOARDING,
    WINNING_INVOICE,
    MESSAGE_CENTER
}
