package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.wang.avi.AVLoadingIndicatorView
import adapters.GiftListAdapter
import app.popup.CarrierPopupWindow
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.PageOpenAction
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.DismissAndNavigateAction
import galdenia.mtel.loyalty.fragment.tab_bar.HomeListUpdateHandler
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionClickListener
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.model.member_event.EventChainIds
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo
import galdenia.mtel.loyalty.widgets.dialog.views.AnimationEggsDialog2

/**
 * Full-screen dialog listing gifts. It keeps giftList and edits it in place, then passes that same
 * instance to the adapter and to onGiftsChanged.
 */
class GiftListDialog(
    @JvmField
    val viewModel: MainViewModel,
    val lifecycleOwner: LifecycleOwner,
    context: FragmentActivity,
    @JvmField
    var giftList: MutableList<GiftListInfoV2>,
    val fragmentManager: FragmentManager,
) : BaseDialog(context, true) {
    @JvmField
    var loadingIndicator: AVLoadingIndicatorView? = null
    var closeButton: ImageView? = null
    var rightIcon: ImageView? = null
    var leftIcon: ImageView? = null
    var giftRecycler: RecyclerView? = null
    var contentLayout: ConstraintLayout? = null
    var monsterMoney = ""
    @JvmField
    var emptyView: View? = null
    var giftAdapter: GiftListAdapter? = null
    /**
     * Index into giftList. removeSelectedGift reads it with getOrNull, so an index out of range
     * removes nothing but still refreshes the adapter.
     */
    @JvmField
    var selectedIndex = 0
    @JvmField
    var selectedType = 0
    var sourceType = ""
    @JvmField
    var pendingCount = 0
    // Set to 1 once a guide mission has asked for its coins; later emissions then only reopen the mission.
    var confirmDialogShow = 0
    var eventIndex = 0
    var emptyListListener: DismissAndNavigateAction? = null
    var isDismissPending = false
    @JvmField
    var onDismissCallback: CarrierPopupWindow? = null
    var moneyAmount = 0
    var moneyExtra = 0
    var onGiftsChanged: HomeListUpdateHandler? = null
    var lastGuideKey = ""
    /**
     * Maps a guide id to its root event id. A missing id gives an empty root in onGiftClicked,
     * which turns off event chaining in openGuideMission.
     */
    @JvmField
    val guideEventMap = LinkedHashMap<Int, String?>()
    var descriptionEventId = ""
    @JvmField
    var parentEventId = ""
    @JvmField
    var rootEventId = ""
    var pageActivity: PageOpenAction? = null
    val dialogContext: Context? = context

    init {
        giftList.size
        inflateLayout(R.layout.widget_gift_box)
        window!!.attributes.windowAnimations = R.style.widget_dialog_bottom_slide_animation
        setDialogSize(CommonUtils.getScreenWidth(context).toDouble(), CommonUtils.getScreenHeight(context).toDouble())

        layoutView?.run {
            giftRecycler = findViewById(R.id.gift_recycler)
            closeButton = findViewById(R.id.btn_close)
            contentLayout = findViewById(R.id.content_layout)
            leftIcon = findViewById(R.id.left_icon)
            rightIcon = findViewById(R.id.right_icon)
            loadingIndicator = findViewById(R.id.loading_indicator)
            emptyView = findViewById(R.id.layout_empty)
        }

        // The adapter is built with an empty list and then given giftList. Selection goes back to
        // -1 here and each time the list is replaced.
        giftRecycler?.let {
            giftAdapter = GiftListAdapter().apply {
                selectedPosition = -1
                gifts = emptyList()
            }
            giftAdapter?.apply {
                gifts = giftList
                selectedPosition = -1
                notifyDataSetChanged()
            }
            it.adapter = giftAdapter
            giftAdapter?.dialogHost = this
        }
        closeButton?.setOnClickListener(MissionClickListener( this, 1))
        monsterMoney = AppPrefs.getMonsterMoneyText(context)
        // Observers are added once, when the dialog is built. Each one holds this dialog, and some
        // also hold the view model.
        viewModel?.run {
            multiBox.observe(lifecycleOwner, MultiBoxInfoObserver( this@GiftListDialog))
            guideMission.observe(lifecycleOwner, GuideMissionObserver( this@GiftListDialog,  this))
            completedGuideMission.observe(lifecycleOwner, GuideMissionObserver2( this@GiftListDialog,  this))
            multiMemoryCards.observe(lifecycleOwner, PrizeTagAdapter( this@GiftListDialog))
            memoryPieces.observe(lifecycleOwner, MemoryPieceObserver( this@GiftListDialog))
            scratchCards.observe(lifecycleOwner, ScratchCardObserver( this@GiftListDialog))
            lotteryBoxListInfo.observe(lifecycleOwner, LotteryBoxObserver( this@GiftListDialog))
            lotteryDrawingNotice.observe(lifecycleOwner, LotteryDrawingNoticeObserver( this@GiftListDialog))
            skipPosition.observe(lifecycleOwner, SelectionObserver( this@GiftListDialog))
            carrierMaster.observe(lifecycleOwner, CarrierInfoObserver( this@GiftListDialog,  this))
            guideCoinError.observe(lifecycleOwner, ErrorObserver( this@GiftListDialog,  this))
            loading.observe(lifecycleOwner, LoadingObserver( this@GiftListDialog))
        }
    }

    /**
     * 將選取的獎品數量扣除或從清單移除，更新 adapter 並通知清單變更。
     */
    fun removeSelectedGift() {
        giftList.size
        val giftItem = giftList.getOrNull(selectedIndex)
        // A gift with quantity above 1 drops by one and stays listed. Treasure, memory and egg
        // gifts are removed whole anyway: quantity 3 of a normal gift leaves 2, but quantity 3 of
        // an egg removes the entry.
        giftItem?.let { item ->
            if (item.quantity > 1) {
                item.quantity -= 1
                if (item.isTypeGiftTreasure || item.isTypeGiftMemory || item.isTypeMonsterEgg) {
                    giftList.remove(item)
                }
            } else {
                giftList.remove(item)
            }
            // These gift types close the dialog. The adapter refresh and onGiftsChanged below
            // still run afterwards.
            if (item.isTypeMonsterEgg || item.isTypeGiftLotteryTicket) {
                dismiss()
            }
            if (item.list?.isNotEmpty() == true && item.list.first().type == 14) {
                dismiss()
            }
        }
        giftAdapter?.apply {
            gifts = giftList
            selectedPosition = -1
            notifyDataSetChanged()
        }
        giftList.size
        onGiftsChanged?.invoke(giftList)
    }

    /**
     * 記錄導引任務事件並回傳 eventId。
     */
    fun recordGuideEvent(giftInfo: GuideMissionInfo, parentEventId: String): String {
        // Makes a new event id on every call. With no rootEventId the event is logged with empty
        // root and parent ids.
        val ids = createEventChainIds(
            viewModel.memberLogRepository.generateEventId(), rootEventId, parentEventId
        )
        viewModel.logMemberEvent(
            giftInfo.guideID, 6,
            ids.eventId, ids.rootEventId, ids.parentEventId
        )
        return ids.eventId
    }

    /**
     * The stored amounts are used later by a type 0 click. An empty list fires emptyListListener
     * and the dialog is not shown. While it is showing, a repeat call only updates the stored
     * values.
     */
    fun showGifts(ticketCount: Int, sourceType: String, rewardCount: Int, eventIndex: Int) {
        monsterMoney = AppPrefs.getMonsterMoneyText(dialogContext)
        isDismissPending = false
        this.moneyAmount = ticketCount
        this.moneyExtra = rewardCount
        this.sourceType = sourceType
        this.eventIndex = eventIndex

        if (giftList.isEmpty()) {
            emptyListListener?.onConfirmed()
        }

        if (!isShowing && !giftList.isNullOrEmpty()) {
            super.show()
        }
    }

    fun onGiftClicked(giftIndex: Int) {
        giftList.size
        // giftIndex must be within giftList, because this indexing throws otherwise.
        val gift = giftList[giftIndex]
        val treasureIds = gift.list
        val giftTypeKey = gift.type
        when (giftTypeKey) {
            0 -> viewModel?.openMultiGiftBox(moneyAmount, sourceType, moneyExtra, eventIndex)
            // Uses the stored selectedType, not anything from the clicked gift.
            1, 3, 4 -> viewModel?.getCardList(selectedType)
            2 -> {
                val missionId = gift.guideId
                // Starts a new event chain for this guide. Parent and description ids are cleared
                // so openGuideMission does not reuse ids from an earlier gift.
                rootEventId = guideEventMap[missionId] ?: ""
                this.parentEventId = ""
                this.descriptionEventId = ""
                viewModel?.getGuideMission(gift.guideId)
            }
            9 -> {
                if (giftIndex < giftList.size) {
                    // Types 9, 10 and 11 act only when the first sub-entry has the matching type.
                    // Otherwise the click does nothing.
                    if (!treasureIds.isNullOrEmpty() && treasureIds.first().type == 5) {
                        viewModel?.getLotteryBoxList()
                    }
                }
            }
            10 -> {
                if (giftIndex < giftList.size) {
                    if (!treasureIds.isNullOrEmpty() && treasureIds.first().type == 6) {
                        viewModel?.getLotteryDrawingNoticeList()
                    }
                }
            }
            11 -> {
                if (giftIndex < giftList.size) {
                    if (!treasureIds.isNullOrEmpty()) {
                        when (treasureIds.first().type) {
                            12, 13 -> viewModel?.openMultiMemoryCard()
                            14 -> viewModel?.getUnreadMemoryPieceList()
                        }
                    }
                }
            }
            15 -> {
                AnimationEggsDialog2().show(fragmentManager, "get-egg-dialog")
            }
            16 -> dialogContext?.let { viewModel.completeWidgetMission(it, true) }
        }
    }

    /**
     * Page E02-2 logs an event and skips GuideMissionDialog. Page E02 without a second guide uses
     * descriptionEventId as the parent.
     */
    fun openGuideMission(giftInfo: GuideMissionInfo) {
        val pt = giftInfo.pageTransfer
        val hasRootEventId = rootEventId.isNotEmpty()

        val isDirectNav = pt.page_no == "E02-2"
        val isGuideCoinPage = pt.page_no == "E02" && !giftInfo.isNeedSecondGuide

        if (isDirectNav) {
            // Copied onto pageTransfer before openFcmDestination so the target page receives them.
            pt.guideID = giftInfo.guideID
            pt.coin = giftInfo.coin
        }

        val activeParentEventId = when {
            isDirectNav -> recordGuideEvent(giftInfo, parentEventId)
            isGuideCoinPage -> descriptionEventId
            else -> ""
        }

        // Root and parent ids are written only as a pair. With root "r1" and an empty parent, both
        // are cleared.
        val hasValidEventChain = hasRootEventId && activeParentEventId.isNotEmpty()

        pt.guideRootEventId = if (hasValidEventChain) rootEventId else ""
        pt.guideDescriptionEventId = if (hasValidEventChain) activeParentEventId else ""
        if (pt.page_no == "A02" || pt.page_no == "E03" || pt.page_no == "E02-2" || giftInfo.transferEvent == 2) {
            pt.setIs_from_guide_mission(true)
        }
        AppPrefs.openFcmDestination(dialogContext!!, giftInfo.transferEvent, pt)
        if (pt.page_no != "E02-2") {
            GuideMissionDialog(dialogContext!!, giftInfo, monsterMoney).show()
        }
    }

    companion object {

        @JvmStatic
        fun createEventChainIds(newEventId: String, currentRootId: String, clickedEventId: String): EventChainIds =
            if (currentRootId.isEmpty()) EventChainIds(newEventId, "", "")
            else EventChainIds(newEventId, currentRootId, clickedEventId)

        @JvmStatic
        fun openMainPage(context: GiftListDialog) {
            val bundle = Bundle().apply {
                putInt("event", 1)
                putString("page", "A01")
            }
            context.dialogContext?.run { startActivity(Intent(this, MainActivity::class.java).putExtras(bundle)) }
        }
    }
}
