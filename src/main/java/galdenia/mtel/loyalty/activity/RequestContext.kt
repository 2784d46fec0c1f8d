/*
 * Bundles the member-id provider, API service and API manager used for requests, plus one
 * EventIdSupplier per instance.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService
import app.session.MemberIdProvider

class RequestContext(
    val memberIdProvider: MemberIdProvider,
    val service: ApiService,
    val apiManager: ApiManager
) {
    val idGenerator = EventIdSupplier()
}
