/*
 * Holds the state of a carrier guide questionnaire: a fixed catalogue of payment and membership
 * entries split into two lists, plus the ids the user has toggled in each, kept in state flows.
 * submitAnswer sends the chosen options through the repository inside launchApi. On success it
 * clears the stored pending answer. The SubmitErrorHandler passed alongside stores the answer and
 * schedules a worker. Every path, including requestSubmit, ends in one emission on submitSignal,
 * and whoever collects it handles saving and navigation.
 */
package galdenia.mtel.loyalty.fragment.carrier.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.source.CarrierGuideRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.launchApi
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem
import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItemType
import galdenia.mtel.loyalty.model.carrier.guide.SubmitAnswerOptions

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CarrierGuideViewModel(
    val repository: CarrierGuideRepository
) : ViewModel() {

    companion object {

        // 合併多個加成百分比：1 - Π(1 - p/100)，取到小數一位；空清單回傳 -1
        @JvmStatic
        fun calculateCombinedBoost(oddsBoostPercents: List<Float>): Float {
            // -1 means there was no input and cannot be mistaken for a real result, because
            // all-zero percentages give 0 and a 100 percent entry gives 100.
            if (oddsBoostPercents.isEmpty()) return -1f
            // Each p is a percentage, and the product is the share left after every boost. It is
            // computed in Double to avoid Float drift. Example: [4.5, 5.6] gives 0.955 × 0.944 =
            // 0.90152.
            val product = oddsBoostPercents.fold(1.0) { acc, p -> acc * (1.0 - p / 100.0) }
            // Scaling by 1000 before roundToInt keeps one decimal. For example, 1 − 0.90152 =
            // 0.09848, × 1000 = 98.48, which rounds to 98, and dividing by 10 gives 9.8 percent,
            // less than the plain sum of 10.1.
            return ((1.0 - product) * 100.0 * 10).roundToInt() / 10.0f
        }
    }

    var loading = false

    // 提交完成後 emit
    val _submitSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * tryEmit never suspends. With no replay, a signal emitted while nobody collects is dropped.
     * The single buffer slot holds one signal for a slow collector, and further tryEmit calls then
     * return false. The mutable flow is public so SubmitErrorHandler can emit on it as well.
     */
    val submitSignal: SharedFlow<Unit> = _submitSignal.asSharedFlow()

    // 支付方式（10 項）
    val guideItems = listOf(
        CarrierGuideItem(1,   CarrierGuideItemType.PAYMENT,    "EK0002", R.string.carrier_guide_ccard_label,     R.drawable.ccard,     4.5f, 7 , "https://support.example/support/solutions/articles/154000259447-\u767c\u7968\u5b58\u4fe1\u7528\u5361\u600e\u9ebc\u505a\uff1f5\u6b65\u9a5f\u5e36\u4f60\u8f15\u9b06\u5b8c\u6210\u4fe1\u7528\u5361\u8f09\u5177\u6b78\u6236\u8a2d\u5b9a"),
        CarrierGuideItem(2,   CarrierGuideItemType.PAYMENT,    "",       R.string.carrier_guide_credit_label,    R.drawable.credit,    0f ,0 , ""),
        CarrierGuideItem(3,   CarrierGuideItemType.PAYMENT,    "1K0001", R.string.carrier_guide_linepay_label,   R.drawable.line_pay,  5.6f, 10, "https://support.example/zh-TW/support/solutions/articles/154000259578-\u901a\u7528\u6b78\u6236\u6587\u7ae0"),
        CarrierGuideItem(4,   CarrierGuideItemType.PAYMENT,    "",       R.string.carrier_guide_gudiPay_label,   R.drawable.gudi,      0f, 0 , ""),
        CarrierGuideItem(5,   CarrierGuideItemType.PAYMENT,    "1H0001", R.string.carrier_guide_jkopay_label,    R.drawable.jkopay,    5.4f, 11, "https://support.example/zh-TW/support/solutions/articles/154000259578-\u901a\u7528\u6b78\u6236\u6587\u7ae0"),
        CarrierGuideItem(6,   CarrierGuideItemType.PAYMENT,    "2G0001", R.string.carrier_guide_icpay_label,     R.drawable.icpay,     5.3f, 10, "https://support.example/zh-TW/support/solutions/articles/154000259449-icash"),
        CarrierGuideItem(7,   CarrierGuideItemType.PAYMENT,    "",       R.string.carrier_guide_apple_pay_label,    R.drawable.eco_bind_free,      0f, 0 , ""),
        CarrierGuideItem(8,   CarrierGuideItemType.PAYMENT,    "",       R.string.car_guide_culture_pay,    R.drawable.taiwan_pay ,0f, 0 , "https://support.example/zh-TW/support/solutions/articles/154000259448-\u53f0\u7063-pay"),
        CarrierGuideItem(9,   CarrierGuideItemType.PAYMENT,    "",       R.string.carrier_guide_bill_label,      R.drawable.bill2,      0f,0, ""),
        CarrierGuideItem(10,   CarrierGuideItemType.PAYMENT,    "",     R.string.carrier_guide_all_pay,    R.drawable.all_pay,      0f, 0 , ""),
        // 會員載具（16 項）
        CarrierGuideItem(100, CarrierGuideItemType.MEMBERSHIP, "EG0011", R.string.carrier_guide_cp_points_label,        R.drawable.cpoint,      9.3f,17,"https://support.example/zh-TW/support/solutions/articles/154000259451-open-point-\u6703\u54e1\u8f09\u5177"),
        CarrierGuideItem(101, CarrierGuideItemType.MEMBERSHIP, "EG0443", R.string.carrier_guide_fami_points_label,      R.drawable.fami,     5.4f,10,"https://support.example/zh-TW/support/solutions/articles/154000259454-\u5168\u5bb6\u6703\u54e1\u8f09\u5177"),
        CarrierGuideItem(102, CarrierGuideItemType.MEMBERSHIP, "ER0015", R.string.carrier_guide_ftat_points_label,      R.drawable.ftat,      2.9f,6,"https://support.example/zh-TW/support/solutions/articles/154000259460-\u5bcc\u90a6\u5a92\u9ad4\u6703\u54e1"),
        CarrierGuideItem(103, CarrierGuideItemType.MEMBERSHIP, "EG0142", R.string.carrier_guide_ibon_points_label,      R.drawable.ibon,      2.2f,4,"https://support.example/support/solutions/articles/154000259458-\u95dc\u8cbf\u7db2\u8def"),
        CarrierGuideItem(104, CarrierGuideItemType.MEMBERSHIP, "EJ0010", R.string.carrier_guide_pchome_points_label,    R.drawable.pch,    1.1f,3,"https://support.example/support/solutions/articles/154000259463-pchome"),
        CarrierGuideItem(105, CarrierGuideItemType.MEMBERSHIP, "ES0011", R.string.carrier_guide_eco_points_label,       R.drawable.pochechuan,      4.2f,8,"https://support.example/zh-TW/support/solutions/articles/154000259457-\u3010\u8766\u76ae\u8cfc\u7269\u3011\u8f09\u5177"),
        CarrierGuideItem(106, CarrierGuideItemType.MEMBERSHIP, "EG0121", R.string.carrier_guide_hiMart_points_label,     R.drawable.hp,    1.8f,3,"https://support.example/zh-TW/support/solutions/articles/154000259455-\u597d\u5e02\u591a\u96fb\u5b50\u5546\u52d9"),
        CarrierGuideItem(107, CarrierGuideItemType.MEMBERSHIP, "EG0002", R.string.carrier_guide_momo_points_label,      R.drawable.momo,     5.2f,8,"https://support.example/support/solutions/articles/154000259581-\u539f\u5bb6\u6a02\u798f"),
        CarrierGuideItem(108, CarrierGuideItemType.MEMBERSHIP, "EG0008", R.string.carrier_guide_ufamily_points_label,    R.drawable.ufamily,     1.9f,3,"https://support.example/zh-TW/support/solutions/articles/154000259461-\u5c48\u81e3\u6c0f"),
        CarrierGuideItem(109, CarrierGuideItemType.MEMBERSHIP, "ER0027", R.string.carrier_guide_91appp_points_label,     R.drawable.c91appp,    3.4f,7,"https://support.example/zh-TW/support/solutions/articles/154000259462-\u5bf6\u96c5\uff0891app\uff09"),
        CarrierGuideItem(110, CarrierGuideItemType.MEMBERSHIP, "EJ0110", R.string.carrier_guide_pxmart_points_label,    R.drawable.pxmart,   7.6f,14,"https://support.example/zh-TW/support/solutions/articles/154000259452-\u95dc\u7db2\u6703\u54e1"),
        CarrierGuideItem(111, CarrierGuideItemType.MEMBERSHIP, "EJ0110", R.string.carrier_guide_watsons_points_label,   R.drawable.watson,   7.6f,14,"https://support.example/zh-TW/support/solutions/articles/154000259453-\u95dc\u7db2\u6703\u54e1"),
        CarrierGuideItem(112, CarrierGuideItemType.MEMBERSHIP, "CJ0001", R.string.carrier_guide_himan_points_label,     R.drawable.happygo,      1.5f,3,"https://support.example/zh-TW/support/solutions/articles/154000259450-happygo\u5361"),
        CarrierGuideItem(113, CarrierGuideItemType.MEMBERSHIP, "BG0002", R.string.carrier_guide_kgimall_points_label,    R.drawable.new_ragions,    3.4f,6,"https://support.example/zh-TW/support/solutions/articles/154000259464-\u65b0\u5149\u4e09\u8d8a"),
        CarrierGuideItem(114, CarrierGuideItemType.MEMBERSHIP, "BG0001", R.string.carrier_guide_friends_points_label,    R.drawable.friends,   3.8f,7,"https://support.example/zh-TW/support/solutions/articles/154000259456-\u5168\u806f\u798f\u5229\u5361"),
        CarrierGuideItem(115, CarrierGuideItemType.MEMBERSHIP, "", R.string.carrier_guide_all_pay, R.drawable.all_membership, 0f,0, "")
    )

    // 各區塊獨立清單
    val paymentItems    = guideItems.filter { it.type == CarrierGuideItemType.PAYMENT    }.let { ArrayList(it) }
    /**
     * Filtering keeps guideItems order, so paymentItems holds ids 1 to 10 and membershipItems
     * holds ids 100 to 115, each in a fresh ArrayList. Ids are distinct, but codes are not: 110
     * and 111 share one. Every entry with an empty code has 0 in both numeric fields.
     */
    val membershipItems = guideItems.filter { it.type == CarrierGuideItemType.MEMBERSHIP }.let { ArrayList(it) }

    // 各區塊選取清單
    val paymentSelections = MutableStateFlow<List<Int>>(emptyList())
    /**
     * The selections store entry ids in the order they were picked, not CarrierGuideItem objects.
     */
    val paymentSelectionsFlow: StateFlow<List<Int>> = paymentSelections.asStateFlow()

    val membershipSelections = MutableStateFlow<List<Int>>(emptyList())
    val membershipSelectionsFlow: StateFlow<List<Int>> = membershipSelections.asStateFlow()

    /** 暫存的選項只在第一次進入結果頁時還原 */
    var selectionRestored = false

    /**
     * Payment toggling takes a whole item and uses its id, while membership toggling takes the id
     * directly. Both go through the same toggle.
     */
    fun selectPayment(item: CarrierGuideItem) = toggle(paymentSelections, item.id)

    fun toggleMembership(id: Int) = toggle(membershipSelections, id)

    // 已選則取消，未選則加入
    private fun toggle(selections: MutableStateFlow<List<Int>>, id: Int) {
        // A new list is assigned on every call, so the StateFlow sees a changed value. Because an
        // id is appended only when it is absent, duplicates never build up. Example: [3] toggling
        // 5 gives [3, 5], then toggling 3 gives [5].
        selections.value = if (id in selections.value) selections.value - id else selections.value + id
    }

    /** 只發出提交訊號，儲存與換頁由收集者處理 */
    fun requestSubmit() {
        // Nothing reaches the repository here, unlike submitAnswer. If no one is collecting, the
        // signal is lost.
        _submitSignal.tryEmit(Unit)
    }

    private val _errors = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val errorsFlow: SharedFlow<Exception> = _errors.asSharedFlow()

    private val _selectedCount = MutableStateFlow(0)

    /**
     * _selectedCount is private, and apart from this mapping its only use is being passed to
     * launchApi in submitAnswer. WhileSubscribed(5000) keeps the mapping running for five seconds
     * after the last collector leaves. The value is false until a first count arrives.
     */
    val hasSelection: StateFlow<Boolean> =
        _selectedCount.map { it > 0 }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * errorHandler captures the same two lists that are sent, so a failure can store exactly this
     * answer. Inside the block the steps run in order: submit, then clear the pending answer by
     * saving two empty lists, then signal.
     */
    fun submitAnswer(paymentOptions: ArrayList<SubmitAnswerOptions>, membershipOptions: ArrayList<SubmitAnswerOptions>) {
        val errorHandler = SubmitErrorHandler(paymentOptions, membershipOptions, this)
        launchApi(_selectedCount, errorHandler) {
            repository.submitAnswer(paymentOptions, membershipOptions)
            // This line is reached only if submitAnswer returns without throwing, so a pending
            // answer stored by an earlier failure is cleared only after a later submission
            // succeeds.
            repository.savePendingAnswer(emptyList(), emptyList())
            _submitSignal.tryEmit(Unit)
        }
    }
}
