/*
 * Carries a Gson-parsed response holding the app mode, the offline threshold, the update type,
 * invoice winning lists, the policy link, chat settings and simple-mode data. Computed getters
 * derive mode flags and scale the threshold by 1000, so a threshold of 30 from the server reads
 * back as 30000.
 */
package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName

data class CheckOfflineInfo(
    @SerializedName("mode") val mode: String, //normal 正常模式
    //                             simple 離線模式
    //                             none 進入離線或恢復之中
    @SerializedName("offlineModeThresholdSeconds") val _offlineModeThresholdSeconds: Int, //離線的秒數標準
    @SerializedName("updateType") val updateType: Int, //版本檢測
    @SerializedName("invoiceWinningList") val invoiceWinningList: List<InvoiceWinningListInfo>,
    @SerializedName("policyUrl") val policyUrl: String,
    @SerializedName("freshchatConf") val freshChatConfig: FreshChatConfigInfo,
    @SerializedName("simpleModeInfo") val simpleModeInfo: SimpleModeInfo,
    @SerializedName("deviceUuidList") val deviceUuidList: List<String>?,
    @SerializedName("winningInfoList") val winningInfoList: List<InvoiceWinningListInfo>?
) {
    //在此轉換成毫秒
    val offlineModeThresholdSeconds: Int
        get() = _offlineModeThresholdSeconds * 1000

    /**
     * Each flag is an exact, case-sensitive string match, so a mode other than the three listed
     * values makes all three flags false.
     */
    val isOfflineMode: Boolean
        get() = mode == "simple"

    val isNoneModeSwitch: Boolean
        get() = mode == "none"

    val isToNormalMode: Boolean
        get() = mode == "normal"
}
