/*
 * Copies a transfer target's fields onto a new FCM destination, so both kinds of link can be
 * routed as one type.
 */
@file:JvmName("TransferKt")

package galdenia.mtel.loyalty.model.page_no

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

fun Transfer.convertToFcmDestination(): FcmDestination {
    val pageNoClass = FcmDestination()
    pageNoClass.page_no = pageNo
    pageNoClass.url = url
    pageNoClass.title = title
    pageNoClass.act_id = actId
    pageNoClass.inv_period = invPeriod
    pageNoClass.str_param = strParam

    // Transfer has no coin or guide fields, so both are explicitly set to zero.
    pageNoClass.coin = 0
    pageNoClass.guideID = 0
    return pageNoClass
}
