/*
 * Fetches a winner's detail by id into storeOpenDetailData and raises loadingData for the duration
 * of the request.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

//獲取中獎清單詳細
internal suspend fun StoreViewModel.getWinnerDetail(id : Int){

    loadingData.postValue(true)
    val response = repository.getWinnerDetail(id)
    storeOpenDetailData.setValue(response)
    loadingData.postValue(false)
}
