/*
 * Loads the benefit screen's banners and member benefit lists through NftRepository in
 * viewModelScope coroutines, filters each result with initAndFilterList, and publishes it through
 * read-only LiveData. Each loader sets the shared loading flag to true first and back to false
 * after publishing. When a load throws, the shared exceptionHandler reports the failure instead.
 * Banner results are cached for exposure logging before they are published. Banner events go
 * straight to MemberLogRepository without going through a coroutine.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.data.NftRepository
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyEcCardMainViewModel(app: Application) : AndroidViewModel(app) {
    private val nftRepository: NftRepository
    private val memberLogRepository: MemberLogRepository

    init {
        // The cast throws ClassCastException when the ViewModel is created with any Application
        // other than InvoiceMonsterApplication.
        val application = app as InvoiceMonsterApplication
        nftRepository = application.nftRepository
        // 使用 ServiceLocator 初始化 MemberLogRepository
        memberLogRepository = ServiceLocator.instance.getMemberLogRepository(application)
    }

    private val _banners  = MutableLiveData<List<BannerInfo>>()
    val banners : LiveData<List<BannerInfo>> = _banners

    private val _effectiveBenefits = MutableLiveData<List<MemberBenefitList>>()
    val effectiveBenefits: LiveData<List<MemberBenefitList>> = _effectiveBenefits

    private val _expiredBenefits = MutableLiveData<List<MemberBenefitList>>()
    val expiredBenefits: LiveData<List<MemberBenefitList>> = _expiredBenefits

    /**
     * Both loaders share this flag, so when they overlap it shows the state of whichever call
     * finished last.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Exception?>()
    val error: LiveData<Exception?> = _error

    /**
     * Only Exception subclasses are published and clear loading. Any other Throwable leaves
     * loading unchanged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is Exception) {
            _error.value = throwable
            _loading.value = false
        }
    }

    /**
     * Load benefit banners
     */
    fun loadBenefitBanners() {
        viewModelScope.launch(exceptionHandler) {
            _loading.value = true
            // The same "benefitList" key selects the banners to fetch and names the exposure cache
            // in the next step, so the two values must stay in step.
            val result = initAndFilterList(BannerInfo::class.java, nftRepository.getBenefitBannerInfo("benefitList"))

            // Exposures are cached from the filtered list, so they match exactly the banners the
            // UI receives.
            AdsExposureLogUtil.getInstance().cacheBannerExposures("benefitList", result)

            _banners.value = result
            _loading.value = false
        }
    }

    /**
     * Load member benefits
     * @param benefitType "effective" for available benefits, "expired" for expired benefits
     */
    fun loadMemberBenefits(benefitType: String) {
        viewModelScope.launch(exceptionHandler) {
            _loading.value = true
            val result = initAndFilterList(MemberBenefitList::class.java, nftRepository.getMemberBenefitList(benefitType))

            // A type other than "effective" or "expired", such as "pending", is still fetched. Its
            // result is then dropped, and only the loading flag changes.
            when (benefitType) {
                "effective" -> _effectiveBenefits.value = result
                "expired" -> _expiredBenefits.value = result
            }
            _loading.value = false
        }
    }

    /**
     * Log banner events for analytics
     * @param bannerId Banner ID
     * @param event Event performed
     * @param sourceType Source type for analytics
     */
    fun logBannerEvent(bannerId: Int, event: String, sourceType: String) {
        // The fixed target "banner" is sent with bannerId as the channelId.
        memberLogRepository.logTargetEventWithScope("banner", event = event, sourceType = sourceType, channelId = bannerId)
    }
}
