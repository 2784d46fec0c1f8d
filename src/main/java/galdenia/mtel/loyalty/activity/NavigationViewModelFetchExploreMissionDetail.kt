/*
 * Fetches a mission's detail, parses its act_transfer payload into a destination, fills gaps in it
 * from the incoming one, and publishes all three together.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

internal suspend fun NavigationViewModel.fetchExploreMissionDetail(fcm: FcmDestination) {
  mutableLoading.value = true
  val detail = navigationRepository.getMissionDetail(fcm.act_id)
  val transfer = ResponseData.init(detail.act_transfer, FcmDestination::class.java)
  if (transfer != null) {
    transfer.apply {
      // A zero act_id in the payload takes the incoming id, while guideID and coin take incoming
      // values only when those are nonzero.
      if (this.act_id == 0) {
        this.act_id = fcm.act_id
      }
      if (fcm.guideID != 0) {
        this.guideID = fcm.guideID
      }
      if (fcm.coin != 0) {
        this.coin = fcm.coin
      }
      this.is_from_guide_mission = fcm.is_from_guide_mission
    }
  }
  mutableDestinations.value = Triple(fcm, detail, transfer)
  mutableLoading.value = false
}
