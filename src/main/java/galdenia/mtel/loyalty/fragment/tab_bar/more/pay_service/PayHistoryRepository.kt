/*
 * Holds the member id, API service and API manager used for pay history.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

class PayHistoryRepository(
    val memberId: String,
    val service: ApiService,
    val apiManager: ApiManager
) {

}
