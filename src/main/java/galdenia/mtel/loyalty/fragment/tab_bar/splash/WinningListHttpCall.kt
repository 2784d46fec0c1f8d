package galdenia.mtel.loyalty.fragment.tab_bar.splash

import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_winning_list_last_three_digits.WinningLastThreeInfo
import network.ApiResponse
import retrofit2.Response

// API 檢查電子發票中獎號碼
internal suspend fun SplashRepository.winningListHttpCall(): Response<ApiResponse<List<WinningLastThreeInfo>>> {
    // The body is an empty JsonObject, still passed through encryptJson with encrypt = false like
    // the other splash calls.
    val params = JsonObject().encryptJson(false)
    return inv.run {
        getWinningListLastThreeDigits(apiManager.getApiKeyHeaders(""), params)
    }
}
