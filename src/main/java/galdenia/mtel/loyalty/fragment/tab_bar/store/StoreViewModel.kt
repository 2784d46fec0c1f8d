/*
 * Holds state for the store screen. LiveData covers the store list, sections, open detail,
 * banners, binding, loading and errors, alongside the accumulated item list, the selected tab and
 * the scroll offset. Each LiveData is also exposed under a second name that refers to the same
 * object. A coroutine exception handler built in init sends any Exception into errorData and sets
 * loading to false.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.databinding.FragmentStoreBinding
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list.SecionListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.CommodityListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.StoreListInfoV3
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import network.ApiService

class StoreViewModel(application: Application) : AndroidViewModel(application) {
    val repository: StoreRepository
    val storeListData = MutableLiveData<StoreListInfoV3?>()
    /**
     * storeList is the same MutableLiveData instance as storeListData, not a read-only view, so
     * callers can set it through either name.
     */
    val storeList = storeListData
    /**
     * Collects every item appended by the list handler across pages, and its emptiness decides
     * whether the empty image and the bottom view show.
     */
    val resultList: ArrayList<CommodityListInfo> = ArrayList()
    val sectionListData = MutableLiveData<List<SecionListInfo>?>()
    val sectionList = sectionListData
    val storeOpenDetailData = MutableLiveData<StoreOpenDetailInfo?>()
    val storeOpenDetail = storeOpenDetailData
    val bannerListData = MutableLiveData<List<BannerInfo>?>()
    val bannerList = bannerListData
    val bindingData = MutableLiveData<FragmentStoreBinding>()
    val binding = bindingData
    var tabPosition: Int = -1
    // 商品清單捲動位置，回到商城時還原
    var scrollOffset = 0
    var storeLoader: StoreInfo? = null
    val loadingData = MutableLiveData<Boolean?>()
    val loading = loadingData
    val errorData = MutableLiveData<Exception?>()
    val error = errorData
    val exceptionHandler: CoroutineExceptionHandler

    init {
        repository = StoreRepository(
            memberId = AppPrefs.getMemberId(application as InvoiceMonsterApplication),
            service = ApiService.getService(),
            apiManager = ServiceLocator.instance.getApiManager(application)
        )
        exceptionHandler = ExceptionHandler(
            key = CoroutineExceptionHandler,
            viewModel = this
        )
    }

    internal class ExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: StoreViewModel) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            // Only Exception subclasses are forwarded. Because setValue is used, LiveData requires
            // this handler to run on the main thread.
            if(throwable is Exception){
                viewModel.errorData.setValue(throwable)
                viewModel.loadingData.setValue(false)
            }
        }
    }
}
