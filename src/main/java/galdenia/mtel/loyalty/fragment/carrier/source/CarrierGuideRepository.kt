/*
 * Stores and submits carrier-guide answers. savePendingAnswer keeps a map of answers keyed by
 * phone barcode in shared preferences as JSON. submitAnswer builds the request body from the two
 * option lists, encrypts it, and sends it through ApiManager on the IO dispatcher.
 */
package galdenia.mtel.loyalty.fragment.carrier.source

import android.content.Context
import app.di.InjectedApplication
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier.guide.PendingCarrierGuideAnswer
import galdenia.mtel.loyalty.model.carrier.guide.SubmitAnswer
import galdenia.mtel.loyalty.model.carrier.guide.SubmitAnswerOptions
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import app.session.MemberIdProvider

class CarrierGuideRepository(
    val context: InjectedApplication,
    val apiManager: ApiManager,
    val service: ApiService,
    val memberIdProvider: MemberIdProvider
) {

    fun savePendingAnswer(
        paymentOptions: List<SubmitAnswerOptions>,
        membershipOptions: List<SubmitAnswerOptions>
    ) {

        val answer = PendingCarrierGuideAnswer(
            paymentOptions = paymentOptions, membershipOptions = membershipOptions
        )

        // The whole map is reloaded and written back, so entries stored under other barcodes
        // survive, and saving again for the same barcode replaces its entry.
        val prefs = AppPrefs.getPendingAnswers(context)

        prefs[AppPrefs.getPhoneBarcode(context)] = answer

        // The map is serialized as one JSON string under a single key and written asynchronously
        // by apply().
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString(
                "carrier_guide_pending_submit_answer", Gson().toJson(prefs)
            ).apply()
    }

    suspend fun submitAnswer(
        paymentOptions: List<SubmitAnswerOptions>,
        membershipOptions: List<SubmitAnswerOptions>
    ) = withContext(Dispatchers.IO) {

        // The first lambda builds and sends the request, and the second turns the raw response
        // into a SubmitAnswer through ServiceFactoryHelper.
        apiManager.executeRequest({
            val jParams = JsonObject()
            jParams.addProperty(
                "access_token",
                apiManager.getAccessToken2()
            )
            val memberId = memberIdProvider.getMemberId()
            jParams.addProperty("member_id", memberId)

            // Each option becomes an object with carrier_type and carrier_name, so one payment
            // option gives payment_options of one such object, and an empty list gives an empty
            // array.
            val payArray = JsonArray()
            paymentOptions.forEach {
                val obj = JsonObject()
                obj.addProperty("carrier_type", it.carrierType)
                obj.addProperty("carrier_name", it.carrierName)
                payArray.add(obj)
            }

            jParams.add("payment_options", payArray)

            val membershipArray = JsonArray()
            membershipOptions.forEach {
                val obj = JsonObject()
                obj.addProperty("carrier_type", it.carrierType)
                obj.addProperty("carrier_name", it.carrierName)
                membershipArray.add(obj)
            }

            jParams.add("membership_options", membershipArray)

            // Only the encrypted form of the assembled parameters is sent, together with the
            // headers from getApiKeyHeaders.
            val json = jParams.encryptJson(false)

            service.submitCarrierLinkAnswer(
                apiManager.getApiKeyHeaders(""), json
            )

        }, { apiResponse, isOfflineAvailable ->
            ServiceFactoryHelper.create(
                isOfflineAvailable, apiResponse, "apiResponse", SubmitAnswer::class.java
            )
        }, 0, 0, false, null)

    }
}
