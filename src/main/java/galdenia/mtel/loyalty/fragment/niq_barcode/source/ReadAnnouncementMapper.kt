/*
 * Maps an ApiResponse<Unit> to Unit by passing fromLocal, the response, the label "apiResponse"
 * and Unit::class.java to ServiceFactoryHelper.create.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import galdenia.mtel.loyalty.activity.ServiceFactoryHelper
import network.ApiResponse

internal object ReadAnnouncementMapper :
    Function2<ApiResponse<Unit>, Boolean, Unit> by { apiResponse, fromLocal ->
        ServiceFactoryHelper.create(fromLocal, apiResponse, "apiResponse", Unit::class.java)
    }
