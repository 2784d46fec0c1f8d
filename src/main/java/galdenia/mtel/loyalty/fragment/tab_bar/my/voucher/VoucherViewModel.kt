/*
 * Holds the state for the voucher list and monster-egg choice screens. Each public action launches
 * a coroutine in viewModelScope with exceptionHandler, awaits the repository, and publishes the
 * result through read-only LiveData. getMonsterList sets selectableCount, allSelectable and
 * selectionType. sendSelectedMonsterEggs then reads selectionType to set confirmEnabled, so it
 * relies on getMonsterList having finished first. Any Exception thrown by a launched call goes to
 * error and clears loading.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.voucher.MonsterChoiceInfo
import galdenia.mtel.loyalty.model.voucher.MonsterListItem
import galdenia.mtel.loyalty.model.voucher.MonsterSelectedList
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import network.ApiService
import app.provider.ServiceLocator

class VoucherViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: VoucherRepository
    private val mutableMonsterChoiceInfo: MutableLiveData<MonsterChoiceInfo> = MutableLiveData()
    val monsterChoiceInfo: LiveData<MonsterChoiceInfo> = mutableMonsterChoiceInfo
    private val mutableConfirmEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val confirmEnabled: LiveData<Boolean> = mutableConfirmEnabled
    private val mutableVouchers: MutableLiveData<List<VoucherData>> = MutableLiveData()
    val vouchers: LiveData<List<VoucherData>> = mutableVouchers
    private val mutableRandomChoiceResult: MutableLiveData<RandomChoiceResult> = MutableLiveData()
    val randomChoiceResult: LiveData<RandomChoiceResult> = mutableRandomChoiceResult
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading
    val mutableError: MutableLiveData<Exception> = MutableLiveData()
    val error: LiveData<Exception> = mutableError
    val exceptionHandler: ErrorHandler
    /**
     * Sum of the selectable magic fruit and monster counts from the last getMonsterList result.
     */
    var selectableCount = 0
    var allSelectable = false
    /**
     * Starts at 0, which equals HAS_ONLY_MONSTER_EGG until getMonsterList sets it.
     */
    var selectionType = 0
        private set
    var manualSelection = false
        private set
    /**
     * Set by startRandomChoice from the random-choice result before that result is published.
     */
    var hasMagicFruit = false
        private set

    /** True once the chosen monster eggs alone have been sent, which turns confirm off. */
    val isFinished: Boolean
        get() = confirmEnabled.value == false

    fun getMonsterList(tranNo: Long) {
        viewModelScope.launch(exceptionHandler) {
            // If the result is not a MonsterChoiceInfo, the cast throws and the exception reaches
            // exceptionHandler.
            val value = repository.getMonsterChoiceInfo(tranNo) as MonsterChoiceInfo
            manualSelection = value.selectionType == "manual"
            value.qualifiCount.let {
                // For example, magicFruit 1 and monster 2 give 3. With 3 listed monsters
                // allSelectable is true, with 4 it is false, and selectionType becomes HAS_MIX.
                selectableCount = it.magicFruit + it.monster
                allSelectable = selectableCount >= value.monsterList.size
                // With neither monsters nor magic fruit the previous selection type is kept
                if (it.monster == 0) {
                    if (it.magicFruit > 0) {
                        selectionType = HAS_ONLY_FORTUNE_BALL
                    }
                } else if (it.magicFruit > 0) {
                    selectionType = HAS_MIX
                } else {
                    selectionType = HAS_ONLY_MONSTER_EGG
                }
            }
            // Published only after the fields above are updated, so observers read the new counts.
            mutableMonsterChoiceInfo.value = value
        }
    }

    fun getVoucherList() {
        viewModelScope.launch(exceptionHandler) {
            // If the request throws, ErrorHandler resets loading to false.
            mutableLoading.value = true
            val value = repository.getVoucherList("all")
            mutableVouchers.value = initAndFilterList(
                VoucherData::class.java, value as List<Any>
            )
            mutableLoading.value = false
        }
    }

    fun sendSelectedMonsterEggs(
        tranNo: Long, data: List<MonsterListItem>
    ) {
        viewModelScope.launch(exceptionHandler) {
            // Keeps each item's type and typeId in input order.
            val selectedList = mutableListOf<MonsterSelectedList>()
            data.forEach {
                selectedList.add(MonsterSelectedList(it.type, it.typeId))
            }
            repository.monsterChoiceConfirm(tranNo, selectedList)
            // Runs only if the confirm call returns without throwing. Eggs-only sets confirm to
            // false, which makes isFinished true; mix or fortune-ball-only leaves confirm enabled.
            // Other values leave confirmEnabled unchanged.
            when (selectionType) {
                HAS_MIX -> {
                    mutableConfirmEnabled.value = true
                }
                HAS_ONLY_FORTUNE_BALL -> {
                    mutableConfirmEnabled.value = true
                }
                HAS_ONLY_MONSTER_EGG -> {
                    mutableConfirmEnabled.value = false
                }
            }
        }
    }

    fun startRandomChoice(tranNo: Long) {
        viewModelScope.launch(exceptionHandler) {
            val value = repository.randomChoice(tranNo) as RandomChoiceResult
            // True when the result contains at least one magic fruit.
            hasMagicFruit = value.magicFruit.count > 0
            mutableRandomChoiceResult.value = value
        }
    }

    /**
     * Installed as the coroutine exception handler for every launch in this class. It publishes
     * only Exception subclasses and also turns loading off; other Throwables are ignored.
     */
    class ErrorHandler(private val model: VoucherViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is Exception) {
                model.mutableError.value = exception
                model.mutableLoading.value = false
            }
        }
    }

    init {
        // Assumes the application is an InvoiceMonsterApplication; any other type throws here.
        val app = application as InvoiceMonsterApplication
        val memberId = AppPrefs.getMemberId(app)
        val service = ApiService.getService()
        val sl = ServiceLocator.instance.getApiManager(app)
        repository = VoucherRepository(memberId, service, sl)
        // Assigned last, once the repository exists, because every launched action passes it to
        // launch.
        exceptionHandler = ErrorHandler(this)
    }

    /**
     * Values of selectionType set by getMonsterList and read by sendSelectedMonsterEggs.
     */
    companion object {
        // Values of selectionType
        private const val HAS_ONLY_MONSTER_EGG = 0
        private const val HAS_MIX = 1
        private const val HAS_ONLY_FORTUNE_BALL = 2
    }
}
