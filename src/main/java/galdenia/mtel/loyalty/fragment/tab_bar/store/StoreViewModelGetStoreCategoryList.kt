/*
 * Loads the store category sections from the repository, filters them through initAndFilterList
 * and publishes the result to sectionListData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list.SecionListInfo

internal suspend fun StoreViewModel.getStoreCategoryList(){
    val response = repository.getStoreCategoryList()
    val list = initAndFilterList(SecionListInfo::class.java, response)
    sectionListData.setValue(list)
}
