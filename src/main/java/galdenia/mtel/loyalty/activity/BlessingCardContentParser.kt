/*
 * Parser for PostCardContentData responses: hands the response and that class to create, ignoring
 * the Boolean argument.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData
import network.ApiResponse

internal val BlessingCardContentParser = { apiResponse: ApiResponse<PostCardContentData>, _: Boolean -> create(apiResponse, PostCardContentData::class.java) }
