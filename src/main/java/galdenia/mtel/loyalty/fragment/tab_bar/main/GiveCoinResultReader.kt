/*
 * Reads an ApiResponse through ServiceFactoryHelper.create, asking for Unit instead of a data
 * class as the target type.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper

import kotlin.Unit

import network.ApiResponse

internal val GiveCoinResultReader = { apiResponse: ApiResponse<*>, isOffline: Boolean ->
    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)
}
