/*
 * Reads an ApiResponse into GetPlayableWheel through ServiceFactoryHelper.create, serving as the
 * reader that requestPlayableWheel gives ApiManager.executeRequest.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.rotarylottery.GetPlayableWheel

import network.ApiResponse

internal val PlayableWheelReader = { apiResponse: ApiResponse<*>, isOffline: Boolean ->
    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", GetPlayableWheel::class.java)
}
