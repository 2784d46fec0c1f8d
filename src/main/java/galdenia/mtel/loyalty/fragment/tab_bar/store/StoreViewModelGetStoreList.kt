/*
 * Loads one page of store items, using section 0 when no id is given, and sets loadingData before
 * and after the request.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

//店城獎品列表
internal suspend fun StoreViewModel.getStoreList(sectionId : Int?, baseOffset : Int){

    loadingData.postValue(true)
    val response = repository.getStoreList(sectionId ?: 0, baseOffset)
    storeListData.setValue(response)
    loadingData.postValue(false)
}
