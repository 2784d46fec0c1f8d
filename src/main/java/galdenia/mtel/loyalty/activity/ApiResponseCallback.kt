/*
 * Handles an API reply by unescaping HTML and Unicode in the body, parsing it with Gson as
 * ResponseData, and clearing the stored UTM source, medium and campaign when the reply reports
 * success. The single host object is cast differently by each method: onResponse needs a
 * MainActivity, while refreshApiStatus needs a NewHomeFragment, so a caller must pass the type
 * that matches the method it uses.
 */
package galdenia.mtel.loyalty.activity

import androidx.work.WorkManager
import com.google.gson.Gson
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.NewHomeFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCallback(private val fragment: Any) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.toString()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Precondition: the host must be a MainActivity, and this cast sits outside the try block.
        val activity = fragment as MainActivity
        try {
            val bodyResponse = response.body()
            if (bodyResponse != null) {
                // The whole body is read into memory and decoded as UTF-8, then unescaped before
                // Gson sees it.
                val plainBody = CommonUtils.unescapeHtmlAndUnicode(String(bodyResponse.bytes()))
                val data = Gson().fromJson(plainBody, ResponseData::class.java) as ResponseData
                data.data.toString()
                // The UTM values are set to empty strings only on a successful reply; otherwise
                // they stay stored.
                if (data.isSuccess) {
                    AppPrefs.setUtmSource(activity.instance, "")
                    AppPrefs.setUtmMedium(activity.instance, "")
                    AppPrefs.setUtmCampaign(activity.instance, "")
                }
            }
        } catch (e: Exception) {
            // Any read or parse failure is only printed, so the UTM values are left as they were.
            e.printStackTrace()
        }
    }

    fun refreshApiStatus() {
        (fragment as NewHomeFragment).run {
            // Turns off the home loading flag before the background status check is stopped.
            homeViewModel.mutableIsLoading.value = false
            val workManager =
                WorkManager.getInstance((hostContext.applicationContext as InvoiceMonsterApplication).applicationContext)
            // Cancellation is by unique work name; if nothing is queued under that name, the call
            // does nothing.
            workManager.cancelUniqueWork("SYNC_CHECK_API_STATUS")
        }
    }
}
