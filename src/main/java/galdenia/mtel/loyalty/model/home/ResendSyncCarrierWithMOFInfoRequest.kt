package galdenia.mtel.loyalty.model.home

import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @param cardNo carrier id
 * @param cardType card type
 * @param updateAt update time
 */
data class ResendSyncCarrierWithMOFInfoRequest(
    val code: Int = 200,
    val cardNo: String,
    val cardType: String = "3J0002",
    val updateAt: String = SimpleDateFormat(
        DateType.TYPE_YMDHMS.format,
        Locale.getDefault()
    ).format(Date()),
    val carriers: List<SyncCarrierWithMOFInfoCarriers>,
)
