/*
 * Bundles a member id, an API service and an API manager, with no behaviour of its own.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

class StoreRepository constructor(
    val memberId: String,
    val service: ApiService,
    val apiManager: ApiManager
)
