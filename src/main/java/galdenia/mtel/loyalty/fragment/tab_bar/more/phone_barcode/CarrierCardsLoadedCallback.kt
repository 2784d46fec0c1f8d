/*
 * Takes the offline carrier card list, shows it in the fragment, queues it for a later resend and
 * stamps the barcode time. Each card is mapped twice: to CarrierCardsDTO for the fragment's
 * cardList and to SyncCarrierWithMOFInfoCarriers for OfflineResendApiUtil.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil
import galdenia.mtel.loyalty.model.offline.OfflineCarrierCards
import galdenia.mtel.loyalty.model.home.SyncCarrierWithMOFInfoCarriers
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardsDTO
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CarrierCardsLoadedCallback(
    private val fragment: PhoneBarcode3Fragment
) : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? {
        // A null list does nothing and still returns Unit, and a non-null value is cast unchecked
        // to a list of OfflineCarrierCards.
        if (list != null) {
            val cards = list as List<OfflineCarrierCards>
            val f = fragment
            f.showVerifyCodeHint(3)
            val cardList = f.cardList
            val mapped = ArrayList<CarrierCardsDTO>(cards.size)
            cards.forEach {
                val id2 = it.carrierId2
                val ct = it.carrierType
                val name = it.carrierName
                val type = it.getCardTypeName(f.context)
                val img = it.getCardImgWithType()
                mapped.add(CarrierCardsDTO(id2, ct, name, type, cardTypeImgOffline = img))
            }
            val offlineInfoList = ArrayList<SyncCarrierWithMOFInfoCarriers>(cards.size)
            for (it in cards) {
                // A null id, type or name becomes an empty string here, while the UI list keeps
                // the values as they are.
                offlineInfoList.add(
                    SyncCarrierWithMOFInfoCarriers(
                        it.carrierId2 ?: "",
                        it.carrierType ?: "",
                        it.carrierName ?: ""
                    )
                )
            }
            OfflineResendApiUtil.requireInstance().queueCarrierCards(offlineInfoList)
            // cardList is replaced before refreshCarrierCards, so the refresh sees the new cards.
            cardList.clear()
            cardList.addAll(mapped)
            f.refreshCarrierCards()
            val resendInfo = OfflineResendApiUtil.resendInfo
            var updateAt = resendInfo?.resendMemberCarrierCardsV2?.updateAt
            // With no stored resend timestamp this falls back to the current time in the
            // TYPE_YMDHMS pattern, so the non-null assertion below holds.
            if (updateAt == null) {
                val formatter = SimpleDateFormat(DateType.TYPE_YMDHMS.getFormat(), Locale.getDefault())
                updateAt = formatter.format(Date())
            }
            f.onBarcodeChanged(updateAt!!)
            f.setSwipeRefreshing(false)
        }
        return Unit
    }
}
