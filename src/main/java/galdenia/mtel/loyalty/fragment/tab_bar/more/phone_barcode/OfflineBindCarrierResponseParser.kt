package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

/**
 * 離線綁定手機條碼的回應解析函數
 * @param apiResponse API 回應
 * @param isOffline 是否為離線狀態
 * @return 解析後的資料
 */
fun parseOfflineBindCarrier(apiResponse: ApiResponse<Unit>, isOffline: Boolean?): Unit {
    // isOffline may be null and is forwarded unchanged. The target is Unit because this
    // ApiResponse is typed Unit.
    return ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
}
