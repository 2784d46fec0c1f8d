/*
 * Parser for ActivityDetailInfo responses: hands the response and that class to create, ignoring
 * the Boolean argument.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import network.ApiResponse

internal val MissionDetailParser = { apiResponse: ApiResponse<ActivityDetailInfo>, _: Boolean -> create(apiResponse, ActivityDetailInfo::class.java) }
