/*
 * Handles the reply to the request sent by fetchMemberships. The JSON body is parsed into
 * ResponseData. On success, CarrierBarcodeWidget.cards is rebuilt from each entry, upserted into
 * the member card table, read back from the table, and every widget instance is refreshed.
 * canFetch is set back to true after a failure, a parsed reply or a caught exception, so a later
 * fetch can start.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets.carrier_barcode_widget

import android.content.Context

import com.google.gson.Gson

import galdenia.mtel.loyalty.database.MonsterDB
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo

import entity.BadgeEntity

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MembershipListCallback(val context: Context): Callback<ResponseBody> {
    /**
     * Network or conversion failures send no data onward. They only release the fetch lock.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.toString()
        CarrierBarcodeWidget.canFetch = true
    }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            // A null body skips parsing entirely and falls through to the lock reset.
            response.body()?.run {
                String(bytes())
            }?.let { json ->
                val data: ResponseData = Gson().fromJson(json, ResponseData::class.java) as ResponseData
                // An unsuccessful reply leaves the cached list, the table and the widgets
                // unchanged.
                if (data.isSuccess) {
                    // Cleared first, so the list passed to upsertAll holds only this reply's
                    // entries.
                    CarrierBarcodeWidget.cards.clear()
                    // Each entry is re-mapped into MemberMembershipListInfo, and only the six
                    // copied fields fill the new BadgeEntity.
                    val items = ResponseData.init(data.data, MutableList::class.java)
                    items.forEach { item ->
                        val data2: MemberMembershipListInfo = ResponseData.init(item, MemberMembershipListInfo::class.java)
                        CarrierBarcodeWidget.cards.add(BadgeEntity().apply {
                            membershipId = data2.membershipId
                            memMembershipId = data2.memMembershipId
                            memMembershipCardNo = data2.memMembershipCardNo
                            memMembershipName = data2.memMembershipName
                            membershipImg = data2.membershipImg
                            barcodeSymbology = data2.barcodeSymbology
                        })
                    }
                    MonsterDB.getInstance(context).memberCardDao().upsertAll(CarrierBarcodeWidget.cards)
                    // Reading back replaces the list with whatever the table holds. Because
                    // nothing here deletes rows, that can include cards absent from this reply.
                    CarrierBarcodeWidget.cards = MonsterDB.getInstance(context).memberCardDao().getAll()
                    CarrierBarcodeWidget.WidgetUpdater.refreshAll(context)
                }
            }
        } catch (e: Exception) {
            // Parsing or database errors are printed and swallowed, so the lock reset below still
            // runs.
            e.printStackTrace()
        }
        CarrierBarcodeWidget.canFetch = true
    }
}
