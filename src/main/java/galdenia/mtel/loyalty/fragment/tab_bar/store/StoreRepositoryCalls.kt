/*
 * Four suspend extensions on StoreRepository each pass ApiManager a lambda that builds the
 * request, with the same arguments 0, 0 and false. Each then casts the untyped result to the type
 * it expects.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.StoreListInfoV3

// 商城的 API 呼叫：組好請求（fetch*）後交給 ApiManager 執行並以各自的 parser 轉換

internal suspend fun StoreRepository.getStoreList(sectionId: Int, baseOffset: Int): StoreListInfoV3? =
    apiManager.executeStoreListRequest({ fetchStoreList(sectionId, baseOffset) }, 0, 0, false) as StoreListInfoV3?

internal suspend fun StoreRepository.getStoreCategoryList(): List<*> =
    apiManager.executeStoreCategoryListRequest({ fetchStoreCategoryList() }, 0, 0, false) as List<*>

/**
 * A null result passes the nullable cast; a result of any other type throws ClassCastException.
 */
internal suspend fun StoreRepository.getWinnerDetail(id: Int): StoreOpenDetailInfo? =
    apiManager.executeWinnerDetailRequest({ fetchWinnerDetail(id) }, 0, 0, false) as StoreOpenDetailInfo?

internal suspend fun StoreRepository.getBannerV2(adType: String): List<*> =
    apiManager.executeBannerV2Request({ fetchBannerV2(adType) }, 0, 0, false) as List<*>
