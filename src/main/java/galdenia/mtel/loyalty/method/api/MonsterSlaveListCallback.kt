/*
 * Reads the body once, unescapes it and parses it as ResponseData. isSuccess then decides between
 * opening AnyActivity with type 46 and the invite title, or passing the same JSON to
 * handleApiError.
 */
package galdenia.mtel.loyalty.method.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Page E04: once the monster slave list answers, the slave page (AnyActivity type 46) opens; an
 * error body goes to handleApiError instead.
 */
class MonsterSlaveListCallback(private val context: Context) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Retrofit gives no body for non-2xx answers, so those end here without any message.
        val body = response.body() ?: return
        val json = CommonUtils.unescapeHtmlAndUnicode(String(body.bytes()))
        val data = Gson().fromJson(json, ResponseData::class.java)
        // A null parse result takes the error path, like an unsuccessful one.
        if (data != null && data.isSuccess) {
            val bundle = Bundle().apply {
                putString("title", context.getString(R.string.m_function_all_invite))
                putInt("type", 46)
            }
            // Only the title and type go along; the list itself is not passed on.
            context.startActivity(Intent(context, AnyActivity::class.java).putExtras(bundle))
        } else {
            AppPrefs.handleApiError(context, json, null)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.toString()
    }
}
