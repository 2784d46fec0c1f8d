package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName as b_2

/**
 * offlineModeThresholdSeconds returns milliseconds despite its name, so a raw value of 30 becomes
 * 30000.
 */
data class CheckOfflineInfo(
    @b_2("mode") val mode: String, //normal 正常模式
    //                             simple 離線模式
    //                             none 進入離線或恢復之中
    @b_2("offlineModeThresholdSeconds") val _offlineModeThresholdSeconds: Int, //離線的秒數標準
    @b_2("updateType") val updateType: Int, //版本檢測
    @b_2("invoiceWinningList") val invoiceWinningList: List<InvoiceWinningListInfo>,
    @b_2("policyUrl") val policyUrl: String,
    @b_2("freshchatConf") val freshChatConfig: FreshChatConfigInfo,
    @b_2("simpleModeInfo") val simpleModeInfo: SimpleModeInfo,
    @b_2("deviceUuidList") val deviceUuidList: List<String>?,
    @b_2("winningInfoList") val winningInfoList: List<InvoiceWinningListInfo>?
) {
    //在此轉換成毫秒
    val offlineModeThresholdSeconds: Int
        get() = _offlineModeThresholdSeconds * 1000

    /**
     * Matching is exact and case-sensitive. A mode other than simple, none or normal leaves all
     * three flags false.
     */
    val isOfflineMode: Boolean
        get() = mode == "simple"

    val isNoneModeSwitch: Boolean
        get() = mode == "none"

    val isToNormalMode: Boolean
        get() = mode == "normal"
}
