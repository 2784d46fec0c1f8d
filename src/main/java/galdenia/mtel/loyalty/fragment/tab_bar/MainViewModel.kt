/*
 * Holds the main tab screen's state as LiveData and runs its server calls in viewModelScope. Most
 * fetch methods launch with errorHandler, set _loading true, await a MainRepository or
 * SlaveRepository call, publish the result into a private backing field and set _loading false. If
 * the call throws, CoroutineErrorHandler clears _loading and posts to _error instead.
 * completeWidgetMission, adNotShowAgain and giveCoinByGuideMission catch their own exceptions.
 * Fields written from Java are exposed as @JvmField mutable LiveData beside their read-only views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.popup.SingleEventLiveData
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.main.MainRepository
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.source.SlaveRepository
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.model.carrier_apply.CarrierMasterInfo
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.model.member_event.EventChainIds
import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator
import galdenia.mtel.loyalty.model.member_event.MemberEventRecord
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list.ScratchCardInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_box_list.LotteryBoxListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_drawing_notice_list.LotteryDrawingNoticeListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_unread_memory_piece_list.MemoryPieceInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_multi_memory_card.MultiMemoryCardInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import network.ApiService

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built per view model in init and used only by getMonsterSlaveList.
     */
    private val slaveRepository: SlaveRepository

    val mainRepository: MainRepository

    /**
     * Pairs the push destination passed to getMonsterSlaveList with the list that request
     * returned, so observers know where to route it.
     */
    @JvmField val _monsterSlaveList = MutableLiveData<Pair<FcmDestination, SlaveListInfo>>()
    val monsterSlaveList: LiveData<Pair<FcmDestination, SlaveListInfo>> = _monsterSlaveList

    /**
     * Internal so CoroutineErrorHandler can reset it. All requests share this one flag with no
     * count, so when two overlap, the first to finish sets it false while the other is still
     * running.
     */
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _multiBox = SingleEventLiveData<MultiBoxInfo>()
    val multiBox: LiveData<MultiBoxInfo> = _multiBox

    private val _guideMission = SingleEventLiveData<GuideMissionInfo>()
    val guideMission: LiveData<GuideMissionInfo> = _guideMission

    /**
     * carrierMasterMutable below is this same object, so a write through either one is seen by
     * both. getCarrierMaster skips fetching while this holds a non-null value, so clearing it
     * through the alias is what allows a refetch.
     */
    @JvmField val _carrierMaster = SingleEventLiveData<CarrierMasterInfo>()
    val carrierMaster: LiveData<CarrierMasterInfo> = _carrierMaster
    /** The carrier info as Java callers set it (cleared when its popup closes). */
    @JvmField val carrierMasterMutable: MutableLiveData<CarrierMasterInfo> = _carrierMaster

    private val _skipPosition = SingleEventLiveData<Int>()
    val skipPosition: LiveData<Int> = _skipPosition

    private val _completedGuideMission = SingleEventLiveData<GuideMissionInfo>()
    val completedGuideMission: LiveData<GuideMissionInfo> = _completedGuideMission

    private val _multiMemoryCards = SingleEventLiveData<List<MultiMemoryCardInfo>>()
    val multiMemoryCards: LiveData<List<MultiMemoryCardInfo>> = _multiMemoryCards

    private val _memoryPieces = SingleEventLiveData<List<MemoryPieceInfo>>()
    val memoryPieces: LiveData<List<MemoryPieceInfo>> = _memoryPieces

    private val _scratchCards = SingleEventLiveData<List<ScratchCardInfo>>()
    val scratchCards: LiveData<List<ScratchCardInfo>> = _scratchCards

    private val _lotteryBoxList = SingleEventLiveData<LotteryBoxListInfo>()
    val lotteryBoxListInfo: LiveData<LotteryBoxListInfo> = _lotteryBoxList

    private val _lotteryDrawingNotice = SingleEventLiveData<LotteryDrawingNoticeListInfo>()
    val lotteryDrawingNotice: LiveData<LotteryDrawingNoticeListInfo> = _lotteryDrawingNotice

    @JvmField val _extras = MutableLiveData<Bundle>()
    val extras: LiveData<Bundle> = _extras

    private val _int = MutableLiveData<Int>()
    val intValue: LiveData<Int> = _int

    private val _busy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = _busy

    /**
     * flagMutable is this same object. menuTint and tabsLocked are its negation and emit only once
     * it has a value.
     */
    @JvmField val _flag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = _flag
    @JvmField val flagMutable: MutableLiveData<Boolean> = _flag

    private val _magicFruitFed = MutableLiveData<Boolean>()
    val magicFruitFed: LiveData<Boolean> = _magicFruitFed

    /**
     * CoroutineErrorHandler writes this with postValue, so the error reaches observers on a later
     * main-thread pass, after _loading has already been set false.
     */
    @JvmField internal val _error = MutableLiveData<Exception?>()
    val error: LiveData<Exception?> = _error

    /**
     * Written only by giveCoinByGuideMission, whose failures are caught and routed here instead of
     * to _error.
     */
    val _guideCoinError = MutableLiveData<Exception?>()
    val guideCoinError: LiveData<Exception?> = _guideCoinError

    private var requestCounter: Int = 0

    /**
     * The companion Key installs this as the context's exception handler for every
     * launch(errorHandler). The handler only stores this reference at construction and reads
     * _loading and _error later, when an exception arrives.
     */
    private val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler, this)

    val memberLogRepository: MemberLogRepository

    var lastDeepLink = ""

    // 目前選取的底部分頁（MainActivity.navigateToTab 寫入，重建時還原）
    val mutableSelectedTab = MutableLiveData<Int>()
    val selectedTab: LiveData<Int> = mutableSelectedTab

    // 底部選單圖示是否著色：appModeSwitch 不是一般模式（flag 為 false）時換上離線圖示
    val menuTint: LiveData<Boolean> = _flag.map { !it }

    // 分頁是否鎖定（同上，鎖定時受保護的分頁改顯示錯誤對話框）
    val tabsLocked: LiveData<Boolean> = menuTint

    // 收起底部 banner 網頁時的位移
    var bannerHideTranslationY: Float = 0f

    // 待前往的推播目的地（切換到目標分頁後處理，處理完清為 null）
    val pendingDestination = MutableLiveData<FcmDestination?>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setPendingDestination(destination: FcmDestination?) {
        pendingDestination.value = destination
    }

    // 首頁底部彈窗（bottom_popup 網頁）的高度，預設依內容
    var bottomPopupHeight: Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        // Throws ClassCastException unless the application is an InvoiceMonsterApplication.
        val app = application as InvoiceMonsterApplication
        val sl = ServiceLocator
        slaveRepository = SlaveRepository(sl.getSessionStore(app), ApiService.getService(), sl.getApiManager(app))
        mainRepository = app.getMainRepository()
        memberLogRepository = sl.getMemberLogRepository(app)
    }

    fun getCarrierMaster(needLog: Boolean) {
        // A cached value stops both the fetch and the log, even when needLog is true.
        // completeWidgetMission calls this in its finally, so repeated widget completions fetch
        // only the first time until the value is cleared.
        if (_carrierMaster.value != null) return // already have cached value
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            val carrierMaster = mainRepository.carrierMaster()
            _carrierMaster.value = carrierMaster
            if (needLog) {
                memberLogRepository.logTargetEventWithScope(
                    event = "taskView_CarrierMaster",
                    channel = "groupTask",
                    channelId = 1,
                    sourceType = "giftBox",
                    sourceId = 0
                )
            }
            // Skipped when a call above throws; the handler then sets _loading false instead.
            _loading.value = false
        }
    }

    /**
     * Log a member event. The eventId defaults to a newly generated one.
     */
    fun logMemberEvent(
        sourceId: Int,
        type: Int,
        eventId: String = memberLogRepository.generateEventId(),
        rootEventId: String = "",
        parentEventId: String = "",
        sourceType: String = "activityGuide"
    ) {
        // The caller's type becomes channelId and deepLink is always empty. The eventId default is
        // evaluated on each call, so each call that omits it logs a fresh id.
        memberLogRepository.logOpenActivity(
            deepLink = "",
            eventId = eventId,
            rootEventId = rootEventId,
            sourceId = sourceId,
            parentEventId = parentEventId,
            channelId = type,
            sourceType = sourceType
        )
    }

    // 下次不再顯示 -> 蓋章
    fun adNotShowAgain(adsId: Int) {
        // Exceptions thrown inside the try are caught and only printed, so this method posts
        // nothing to _error. The finally clears _loading on both paths.
        viewModelScope.launch(errorHandler) {
            try {
                _loading.value = true
                mainRepository.coverAdNotShowNextTime(adsId)
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace().toString()
            } finally {
                _loading.value = false
            }
        }
    }

    fun completeWidgetMission(context: Context, needLog: Boolean) {
        // Launched without errorHandler. The catch discards any exception, and the finally clears
        // _loading and then requests the carrier master, so the fetch happens whether or not the
        // widget mission succeeded.
        viewModelScope.launch {
            try {
                _loading.value = true
                // Reads had_phone_barcode_widget from the preferences file named after the
                // package, defaulting to false when unset.
                val hadWidgetWhiteBar =
                    context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)?.getBoolean("had_phone_barcode_widget", false) ?: false
                mainRepository.completeWidgetMission(hadWidgetWhiteBar)
            } catch (e: Exception) {
                e.toString()
            } finally {
                _loading.value = false
                // getCarrierMaster starts its own coroutine, which sets _loading true again right
                // after this clears it, unless a carrier master is already cached.
                getCarrierMaster(needLog)
            }
        }
    }

    // 集點任務（E10）：完成小工具任務後取得集點任務資訊
    fun showSomething(context: Context, needLog: Boolean) = completeWidgetMission(context, needLog)

    fun feedMagicFruit(monsterId: Int) {
        viewModelScope.launch(errorHandler) {
            // Loading is posted while _magicFruitFed is set directly, so observers see the fruit
            // marked fed before the posted false for loading arrives.
            _loading.postValue(true)
            mainRepository.feedMagicFruit(monsterId)
            _magicFruitFed.value = true
            _loading.postValue(false)
        }
    }

    fun getCardList(type: Int) {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            val response = mainRepository.getCardList(type)
            val sourceList: List<ScratchCardInfo> = initAndFilterList(ScratchCardInfo::class.java, response)
            _scratchCards.value = sourceList
            _loading.value = false
        }
    }
    fun getGuideMission(guideId: Int) {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            val response = mainRepository.getGuideMission(guideId)
            // giveCoinByGuideMission later copies this value into completedGuideMission, so this
            // fetch must have finished first for that event to carry the mission.
            _guideMission.value = response
            _loading.value = false
        }
    }

    fun getLotteryBoxList() {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            val response = mainRepository.getLotteryBoxList()
            _lotteryBoxList.value = response
            _loading.value = false
        }
    }

    fun getLotteryDrawingNoticeList() {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            val response = mainRepository.getLotteryDrawingNoticeList()
            _lotteryDrawingNotice.value = response
            _loading.value = false
        }
    }

    fun getMonsterSlaveList(fcm: FcmDestination) {
        viewModelScope.launch(errorHandler) {
            // Does not touch _loading on success, but a failure still goes through errorHandler,
            // which sets it false.
            val response = slaveRepository.getMonsterSlaveList()
            _monsterSlaveList.value = fcm to response
        }
    }

    fun getUnreadMemoryPieceList() {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            val response = mainRepository.getUnreadMemoryPieceList()
            val sourceList: List<MemoryPieceInfo> = initAndFilterList(MemoryPieceInfo::class.java, response)
            _memoryPieces.value = sourceList
            _loading.value = false
        }
    }

    fun giveCoinByGuideMission(guideId: Int, isApply: Int, chainIds: EventChainIds) {
        // Errors go to _guideCoinError rather than _error, so the screen can handle a failed coin
        // grant on its own. The finally clears _loading either way.
        viewModelScope.launch {
            try {
                _loading.value = true
                mainRepository.giveCoinByGuideOrSkipMission(guideId, isApply, chainIds)
                // Publishes whatever _guideMission currently holds from the last getGuideMission.
                _completedGuideMission.value = _guideMission.value
            } catch (e: Exception) {
                _guideCoinError.value = e
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Logs an event for a bottom popup banner.
     */
    fun logBottomPopupEvent(
        campaignId: Int,
        mediaId: Int,
        event: String
    ) {
        // campaignId is sent as channelId and mediaId as sourceId, under the banner channel and
        // the bottom_popup source type.
        memberLogRepository.logTargetEventWithScope(
            event = event,
            channel = "banner",
            channelId = campaignId,
            sourceType = "bottom_popup",
            sourceId = mediaId
        )
    }

    /**
     * Logs an event for the cover banner (ads id as channel id, ads style id as source id).
     */
    fun logAdEvent(adsId: Int, adsStyleId: Int, event: String) {
        memberLogRepository.logBannerEvent(adsId, adsStyleId, event, "cover")
    }

    /** Records a receive event for each activity-guide gift and maps each channel id to its event id. */
    fun buildReceiveEventMap(clickGiftBoxEventId: String, list: List<GiftListInfoV2>): LinkedHashMap<String, String>  {
        // Only gifts of type 2 get a receive event. An empty result records no events and returns
        // an empty map.
        val targetList = list.filter { it.type == 2 }

        val events = targetList.map { camp ->
            val eventId = MemberEventIdGenerator.newEventId()
            // Each record is its own root event, with the gift-box click as its parent.
            MemberEventRecord(
                event = "receiveActivityGuide",
                eventId = eventId,
                sourceType = "activityGuide",
                sourceId = camp.guideId,
                rootEventId = eventId,
                parentEventId = clickGiftBoxEventId,
            )
        }
        memberLogRepository.recordMemberEventsWithScope(ArrayList(events))

        // Capacity is at least 16: 3 events gives 16 and 20 gives 20. Each record is keyed by its
        // guide id (its sourceId), which the gift list looks its event up by.
        val idByActivityId = LinkedHashMap<String, String>(events.size.coerceAtLeast(16))
        // If two gifts share a guide id, both events are recorded, but the later one's id
        // overwrites the earlier in the map. For example, guide ids 7 and 7 leave one entry, key
        // 7, holding the second event id.
        for (e in events) {
            idByActivityId[e.sourceId.toString()] = e.eventId
        }
        return idByActivityId
    }

    fun openMultiGiftBox(type: Int, sourceType: String, boxId: Int, sourceId: Int) {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            // The repository takes boxId before sourceType, unlike this method's parameter order.
            val response = mainRepository.openMultiBox(type, boxId, sourceType, sourceId)
            _multiBox.value = response
            _loading.value = false
        }
    }

    fun openMultiMemoryCard() {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            val response = mainRepository.openMultiMemoryCard()
            val sourceList: List<MultiMemoryCardInfo> =
                initAndFilterList(MultiMemoryCardInfo::class.java, response)
            _multiMemoryCards.value = sourceList
            _loading.value = false
        }
    }

    fun skipGuideMission(position: Int, guideId: Int, chainIds: EventChainIds) {
        viewModelScope.launch(errorHandler) {
            _loading.value = true
            // Same repository call as giveCoinByGuideMission with isApply fixed at 0, but failures
            // here go to _error through errorHandler instead of _guideCoinError.
            mainRepository.giveCoinByGuideOrSkipMission(guideId, 0, chainIds)
            // The skipped item's position is published only after the call succeeds.
            _skipPosition.value = position
            _loading.value = false
        }
    }
}
