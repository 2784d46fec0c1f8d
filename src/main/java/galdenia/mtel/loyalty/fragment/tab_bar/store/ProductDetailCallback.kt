/*
 * Handles the product-detail response. The raw body is unescaped, checked for API errors and
 * parsed into ResponseData; on success, it becomes a ProductDetailInfo stored on the fragment. The
 * IAP product id is then set as the single entry of BillingManager.emptyStrings before billing is
 * started, and two EventBus posts hand the new detail to the IAP web and notice pages and announce
 * that loading has finished. An unsuccessful result shows the server's error message, while
 * network failures and exceptions end the call without further action.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import app.invoice.ProductDetailHolder
import events.ProductDetailLoadedEvent
import galdenia.mtel.loyalty.google.billing.BillingManager
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//商品詳細資料請求回調
class ProductDetailCallback(val fragment: ProductDetailFragment) : Callback<ResponseBody>{

    /**
     * 請求失敗回調
    */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        //網路請求失敗
        t.toString()
    }

    /*
    * 請求成功回調
    */
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ){
        try {
            val responseBody = response.body()
            if (responseBody != null) {
                val json = responseBody.bytes()
                // The bytes are decoded with the platform default charset before HTML and Unicode
                // escapes are undone.
                val resultJson = CommonUtils.unescapeHtmlAndUnicode(String(json))
                val activity = fragment.activity
                val url = call.request().url
                AppPrefs.handleApiError(activity, resultJson, null)
                val responseData =
                    Gson().fromJson(
                        resultJson,
                        ResponseData::class.java
                    ) as ResponseData
                Gson().toJson(responseData)
                if (responseData.isSuccess) {
                    fragment.productDetailInfo = ResponseData.init(
                        responseData.data,
                        ProductDetailInfo::class.java
                    )
                    val productId = fragment.productDetailInfo.iapProductId
                    fragment.purchaseToken = productId
                    // If the detail has no IAP product id, the !! throws NullPointerException. The
                    // catch below swallows it, so billing setup and both events are skipped.
                    BillingManager.emptyStrings = arrayOf(productId!!)
                    ProductDetailFragment.initBilling(fragment)
                    //通知IAP頁面變動規格
                    EventBus.getDefault()
                        .post(
                            ProductDetailHolder().apply {
                                    productDetail = fragment.productDetailInfo
                                }
                        )
                    EventBus.getDefault().post(ProductDetailLoadedEvent())
                    // Returning here means the error message below is shown only for unsuccessful
                    // results.
                    return
                }
                fragment.showErrorMessage(responseData.errorMsg)
            }
        } catch (e: Exception) {
            // Read and parse errors are printed and otherwise dropped, so no error message reaches
            // the user.
            e.printStackTrace()
        }
    }
}
