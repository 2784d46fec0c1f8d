/*
 * Reads an ApiResponse through ServiceFactoryHelper.create with the raw List class, so no element
 * type is passed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper

import network.ApiResponse

internal val UnreadMemoryPieceListReader = { apiResponse: ApiResponse<*>, isOffline: Boolean ->
    ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", List::class.java)
}
