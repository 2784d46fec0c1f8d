/*
 * Passes the agree-terms response and its success flag to ServiceFactoryHelper.create, with Unit
 * as the payload class.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

val AgreeTermsResponseMapper = { apiResponse: ApiResponse<Unit>, isSuccess: Boolean ->
    ServiceFactoryHelper.create(isSuccess, apiResponse, "apiResponse", Unit::class.java)
}
