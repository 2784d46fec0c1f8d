/*
 * Fetches one NFT detail by benefit id and type through NftRepository and converts it with
 * asUiModel. The result is published through detail. Its error and loading LiveData are internal,
 * so NftCardDetailExceptionHandler can write to them when a load fails.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.data.NftRepository
import galdenia.mtel.loyalty.model.nft_card.NftDetail
import galdenia.mtel.loyalty.model.nft_card.asUiModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NftCardDetailViewModel(app: Application): AndroidViewModel(app) {
    private val nftRepository: NftRepository

    init {
        val application = app as InvoiceMonsterApplication
        nftRepository = application.nftRepository
    }

    private val _detail = MutableLiveData<NftDetail>()
    val detail: LiveData<NftDetail> = _detail

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    @JvmField
    internal val _error = MutableLiveData<Exception>()
    val error: LiveData<Exception> = _error

    /**
     * The handler keeps a reference to this ViewModel. It is registered under
     * CoroutineExceptionHandler.Key, so launch treats it as the coroutine's exception handler.
     */
    val exceptionHandler = NftCardDetailExceptionHandler(CoroutineExceptionHandler.Key, this)

    fun loadNftDetail(benefitId: Int, type: String) {
        viewModelScope.launch(exceptionHandler) {
            _loading.value = true
            // The conversion runs inside the coroutine, so a failure in asUiModel also reaches the
            // handler.
            val data = nftRepository.getNftDetail(benefitId, type).asUiModel()
            _detail.value = data
            _loading.value = false
        }
    }
}
