/*
 * Handles the reply to the monster widget style request that PhoneBarcodeWidget.updateAllWidgets
 * enqueues, with this callback wrapped in AuthRetryCallback. On success it parses the body as a
 * ResponseData envelope, sets the barcode text color and starts loading the foreground and
 * background images into the shared companion RemoteViews. An error envelope, a null body or any
 * thrown exception falls back to PhoneBarcodeWidget.resetWidget. It writes through the companion's
 * remoteViews, widgetManager and widgetId, so updateAllWidgets must have set them first.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.monster.get_monster_widget_style.MonsterWidgetStyleInfo

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MonsterStyleCallback(private val style: ApiPost.getMonsterWidgetStyle, private val context: Context) : Callback<ResponseBody> {

    /**
     * Records the throwable to Crashlytics and restores the default widget. onResponse also calls
     * this for error envelopes and null bodies, so those cases are recorded too.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.toString()
        FirebaseCrashlytics.getInstance().recordException(t)
        PhoneBarcodeWidget.resetWidget(context)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            val responseBody = response.body()
            if (responseBody != null) {
                val responseBodyString = String(responseBody.bytes())
                val responseData = Gson().fromJson(responseBodyString, ResponseData::class.java)
                if (responseData.isSuccess()) {
                    val resultData = ResponseData.init(responseData.data, MonsterWidgetStyleInfo::class.java)
                    Gson().toJson(resultData)

                    // A monster_id of 0 selects the dark blue text color, and any other id selects
                    // the other color. The style object is the same request object that
                    // updateAllWidgets sent.
                    val color = when (style.monster_id == 0) {
                        true -> R.color.widget_dark_blue
                        else -> R.color.widget_recrange
                    }
                    // This only changes the shared RemoteViews. The color reaches the screen when
                    // one of the image loaders calls partiallyUpdateAppWidget.
                    PhoneBarcodeWidget.remoteViews.setTextColor(R.id.tv_phone_barcode, ContextCompat.getColor(context, color))
                    val url = resultData.image_android
                    PhoneBarcodeWidget.loadForegroundImage(context, url)
                    val backurl = resultData.background_image_android
                    PhoneBarcodeWidget.loadBackgroundImage(context, backurl)

                } else {
                    onFailure(call, IllegalStateException("Api Response Error: ${responseData.errorCode} / ${responseData.errorMsg}"))
                }
            } else {
                // Retrofit leaves body() null for non-2xx responses, so only the HTTP status code
                // is reported.
                onFailure(call, IllegalStateException("Api Response Error: HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            // Parsing or image setup errors reset the widget here without going through onFailure.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            e.message
            PhoneBarcodeWidget.resetWidget(context)
        }
    }


}
