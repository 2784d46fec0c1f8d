/*
 * Maps an ApiResponse to a Unit result for the answer-quiz call by delegating to
 * ServiceFactoryHelper.create with the offline flag and the field name apiResponse.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

class AnswerQuizResponseAdapter : Function2<ApiResponse<*>, Boolean?, Unit> {
	override fun invoke(
		apiResponse: ApiResponse<*>,
		isOffline: Boolean?
	) = ServiceFactoryHelper.create(isOffline, apiResponse, "apiResponse", Unit::class.java)

	companion object {
		// This single shared instance is the one answerQuizIoRequest hands to executeRequest.
		val instance = AnswerQuizResponseAdapter()
	}
}
