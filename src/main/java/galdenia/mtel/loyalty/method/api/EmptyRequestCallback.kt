/*
 * Forwards any response body, unescaped, to AppPrefs.handleApiError with the activity given at
 * construction; a response without a body is ignored.
 */
package galdenia.mtel.loyalty.method.api

import androidx.fragment.app.FragmentActivity
import galdenia.mtel.loyalty.method.common.CommonUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of the empty request: only an error body is acted on, through handleApiError.
 */
class EmptyRequestCallback(private val activity: FragmentActivity) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body() ?: return
        // The bytes are decoded with the platform default charset, then unescaped.
        AppPrefs.handleApiError(activity, CommonUtils.unescapeHtmlAndUnicode(String(body.bytes())), null)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.toString()
    }
}
