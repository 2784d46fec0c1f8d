package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.explore.ExploreQuizListItem
import network.ApiResponse

// Turns the quiz module list API response into a list of quiz items
internal val exploreQuizModuleListResponseMapper =
    { it: ApiResponse<List<ExploreQuizListItem>>, flag: Boolean ->
        ServiceFactoryHelper.create<List<ExploreQuizListItem>>(flag, it, "apiResponse", List::class.java as Class<List<ExploreQuizListItem>>)
    }
