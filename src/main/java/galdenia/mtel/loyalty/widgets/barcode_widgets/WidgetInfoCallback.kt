/*
 * Handles the widget-info request for PhoneBarcodeStatusWidget. A non-null body is stored raw in
 * the app's SharedPreferences under "widget_info" and then rendered from that cache. A failure
 * renders whatever is already cached. Both paths set fetchAllowed back to true so another fetch
 * can start.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets

import android.content.Context

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WidgetInfoCallback(private val context: Context?) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.toString()
        PhoneBarcodeStatusWidget.WidgetHelper.renderCachedInfo(context)
        PhoneBarcodeStatusWidget.fetchAllowed = true

    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            val responseBody = response.body()
            if (responseBody != null) {
                val responseBodyString = String(responseBody.bytes())
                context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                        ?.edit()
                        ?.putString("widget_info", responseBodyString)
                        ?.apply()
                PhoneBarcodeStatusWidget.WidgetHelper.renderCachedInfo(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so fetching is re-enabled even after an exception or a null
        // body.
        PhoneBarcodeStatusWidget.fetchAllowed = true
    }
}
