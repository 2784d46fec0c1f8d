package galdenia.mtel.loyalty.method.api

import android.content.Context
import com.google.gson.Gson
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of updateDeviceToken: once the backend has the token, it is remembered as
 * "OldGoogleToken", so updateFcmToken sends it again only when it changes.
 */
class OldTokenCallback(private val context: Context, private val fcmToken: String?) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body() ?: return
        val data = Gson().fromJson(CommonUtils.unescapeHtmlAndUnicode(String(body.bytes())), ResponseData::class.java)
        if (data != null && data.isSuccess) {
            AppPrefs.getPrefs(context).edit().putString("OldGoogleToken", fcmToken ?: "").apply()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.toString()
    }
}
