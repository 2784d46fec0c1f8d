/*
 * Builds an FcmDestination from a background transfer, copying only the act page number and act id
 * and setting every other field to zero or an empty string.
 */
@file:JvmName("BackgroundTransferKt")

package galdenia.mtel.loyalty.model.monster_setting

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

fun BackgroundTransfer.convertToFcmDestination(): FcmDestination = FcmDestination().also { fd ->
    fd.setPage_no(this.actTransfer.pageNo)
    fd.setAct_id(this.actTransfer.actId)
    fd.setGuideID(0)
    fd.setCoin(0)
    fd.setInv_period("")
    fd.setStr_param("")
    fd.setUrl("")
    fd.setTitle("")
    fd.setUtm_source("")
    fd.setUtm_medium("")
    fd.setUtm_campaign("")
}
