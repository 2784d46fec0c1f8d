/*
 * Parser for ExternalLinkResult responses: hands the response and that class to create, ignoring
 * the Boolean argument.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.model.page_no.ExternalLinkResult
import network.ApiResponse

internal val ExternalLinkParser = { apiResponse: ApiResponse<ExternalLinkResult>, _: Boolean -> create(apiResponse, ExternalLinkResult::class.java) }
