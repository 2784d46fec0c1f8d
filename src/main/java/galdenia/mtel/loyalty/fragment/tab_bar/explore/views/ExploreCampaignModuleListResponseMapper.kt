package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import galdenia.mtel.loyalty.model.explore.ExploreCampaignZoneResponse
import network.ApiResponse

// Turns the campaign module list API response into an ExploreCampaignZoneResponse
internal val exploreCampaignModuleListResponseMapper =
    { it: ApiResponse<ExploreCampaignZoneResponse>, flag: Boolean ->
        ServiceFactoryHelper.create<ExploreCampaignZoneResponse>(flag, it, "apiResponse", ExploreCampaignZoneResponse::class.java)
    }
