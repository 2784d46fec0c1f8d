/*
 * Backs a member "more" screen: it holds profile, page-info, ranking and badge data in state flows
 * and sends one-off results on buffered shared flows and a conflated channel. Nearly every public
 * action hands launchApi this ViewModel, the shared runningTasks counter, a result-handler object
 * and a suspend block, so isLoadingFlow can reflect work in flight. The profile edits first build
 * a task for one named field and then pass it through refreshAfterTaskIsPerformed. refreshAll
 * first refreshes slave share info and fetches new badges, and loads page info only when no new
 * badges came back.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.collections.OrderedSetHolder
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.ActionCallback
import galdenia.mtel.loyalty.fragment.carrier.CarrierEventHandler
import galdenia.mtel.loyalty.fragment.carrier.CarrierUiCallback
import galdenia.mtel.loyalty.fragment.carrier.CarrierApplyResultHandler3
import galdenia.mtel.loyalty.fragment.carrier.LoadingStateHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.launchApi
import galdenia.mtel.loyalty.fragment.tab_bar.home.InvoiceLookupFunction
import galdenia.mtel.loyalty.fragment.tab_bar.home.ManualInputResultHandler
import galdenia.mtel.loyalty.fragment.tab_bar.more.ViewedModuleAction
import galdenia.mtel.loyalty.fragment.tab_bar.more.ChangeAvatarResetAction
import galdenia.mtel.loyalty.fragment.tab_bar.more.repository.MoreV2Repository
import galdenia.mtel.loyalty.fragment.tab_bar.more.session.ProfileCompletionPage
import galdenia.mtel.loyalty.fragment.tab_bar.LoadingIndicatorHandler
import galdenia.mtel.loyalty.fragment.tab_bar.HomeResultHandler
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import galdenia.mtel.loyalty.model.home.ResendInviteCodeRequest
import galdenia.mtel.loyalty.model.membership_level.MyInfoCurrentState
import galdenia.mtel.loyalty.model.membership_level.MyPageInfo
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoSeasonRanking
import galdenia.mtel.loyalty.model.membership_level.NewBadge
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.fill_up_monster_slave_invite_code.InviteCodeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_account_transfer_from_url.AccountTransferUrlInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bill_payment_webview_url.BillPaymentWebViewUrl
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo
import java.io.File
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The repository supplies all remote and cache data, and completionSession is read only by
 * fetchMemberProfileV2. The application is passed to AndroidViewModel, so getApplication gives the
 * context used for the offline flag and the preferences write.
 */
class MoreV2ViewModel(
    private val repository: MoreV2Repository,
    private val completionSession: OrderedSetHolder,
    application: InvoiceMonsterApplication
) : AndroidViewModel(application) {
    /**
     * State flows start at null until the first successful load, and any new collector gets the
     * latest value at once.
     */
    private val _emailFlow = MutableStateFlow<String?>(null)
    val emailFlow = _emailFlow.asStateFlow()
    private val _myPageInfoFlow = MutableStateFlow<MyPageInfo?>(null)
    val myPageInfoFlow = _myPageInfoFlow.asStateFlow()
    private val _memberProfileInfoFlow = MutableStateFlow<MemberProfileInfo?>(null)
    val memberProfileInfoFlow = _memberProfileInfoFlow.asStateFlow()
    private val _seasonRankingFlow = MutableStateFlow<MyPageInfoSeasonRanking?>(null)
    val seasonRankingFlow = _seasonRankingFlow.asStateFlow()

    // 徽章顯示訊號，SharedFlow 不重播
    private val _badgeSignalFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val badgeSignalFlow = _badgeSignalFlow.asSharedFlow()

    // 新徽章列表
    private val _newBadgesFlow = MutableStateFlow<List<NewBadge>>(emptyList())
    val newBadgesFlow = _newBadgesFlow.asStateFlow()
    /**
     * Every event flow below has replay 0 and one extra buffer slot, so tryEmit never suspends. If
     * there are no collectors the value is lost, and if the one slot is still full the second
     * tryEmit returns false and that value is dropped.
     */
    private val _fillUpMonsterSlaveInviteCodeFlow =
        MutableSharedFlow<InviteCodeInfo>(replay = 0, extraBufferCapacity = 1)
    val fillUpMonsterSlaveInviteCodeFlow = _fillUpMonsterSlaveInviteCodeFlow.asSharedFlow()
    private val _booleanEventFlow = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1)
    val booleanEventFlow = _booleanEventFlow.asSharedFlow()
    private val _integerEventFlow = MutableSharedFlow<Int>(replay = 0, extraBufferCapacity = 1)
    val integerEventFlow = _integerEventFlow.asSharedFlow()
    private val _stringEventFlow = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    val stringEventFlow = _stringEventFlow.asSharedFlow()
    private val _unitEventFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val unitEventFlow = _unitEventFlow.asSharedFlow()
    private val _myInfoCurrentStateFlow = MutableStateFlow<MyInfoCurrentState?>(null)
    val myInfoCurrentStateFlow = _myInfoCurrentStateFlow.asStateFlow()
    /**
     * This class never writes the counter directly; it is only handed to launchApi alongside each
     * request.
     */
    private val runningTasks = MutableStateFlow(0)
    /**
     * True while the counter is above zero, for example 2 running calls map to true and 0 maps to
     * false. WhileSubscribed(5000) keeps the mapping active for five seconds after the last
     * collector leaves, and the value starts as false.
     */
    val isLoadingFlow = runningTasks
        .map { it > 0 }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            false
        )
    private val _monsterSlaveCountFlow = MutableSharedFlow<Int>(replay = 0, extraBufferCapacity = 1)
    val monsterSlaveCountFlow = _monsterSlaveCountFlow.asSharedFlow()
    private val _monsterSlaveListFlow =
        MutableSharedFlow<SlaveListInfo?>(replay = 0, extraBufferCapacity = 1)
    val monsterSlaveListFlow = _monsterSlaveListFlow.asSharedFlow()
    private val _accTransferFormUrlFlow =
        MutableSharedFlow<AccountTransferUrlInfo?>(replay = 0, extraBufferCapacity = 1)
    val accTransferFormUrlFlow = _accTransferFormUrlFlow.asSharedFlow()
    private val _billPaymentWebViewUrlFlow =
        MutableSharedFlow<BillPaymentWebViewUrl?>(replay = 0, extraBufferCapacity = 1)
    val billPaymentWebViewUrlFlow = _billPaymentWebViewUrlFlow.asSharedFlow()
    private val _errorEventFlow = MutableSharedFlow<Exception>(replay = 0, extraBufferCapacity = 1)
    val errorEventFlow = _errorEventFlow.asSharedFlow()
    private val _badgeImageForShareFlow =
        MutableSharedFlow<Pair<Uri, String>>(replay = 0, extraBufferCapacity = 1)
    val badgeImageForShareFlow = _badgeImageForShareFlow.asSharedFlow()

    // 經驗值清單事件
    // CONFLATED：多次發送只保留最後一個
    private val _expListChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * receiveAsFlow gives each queued signal to only one collector, unlike the shared flows that
     * send to every collector.
     */
    val expListEventFlow = _expListChannel.receiveAsFlow()
    private val _accountTransferFlow =
        MutableSharedFlow<Result<GetMemberCarrierCardNo>>(replay = 0, extraBufferCapacity = 1)
    val accountTransferFlow = _accountTransferFlow.asSharedFlow()
    private val _bannerListFlow = MutableStateFlow<List<BannerInfo>>(emptyList())
    val bannerListFlow = _bannerListFlow.asStateFlow()

    /**
     * Only refreshAll, fetchSeasonRanking and fetchMemberProfileV2 check this flag; the other
     * actions run whether offline or not.
     */
    private fun isOffline(): Boolean {
        return AppPrefs.getOfflineFlag(getApplication<Application>())
    }

    /**
     * The "email" field key and the new value go to editEmailTask, and the task it returns is run
     * and refreshed through refreshAfterTaskIsPerformed.
     */
    fun editEmail(newEmail: String) {
        val field = "email"
        refreshAfterTaskIsPerformed(
            editEmailTask(
                this,
                field,
                newEmail
            )
        )
    }

    /**
     * Same path as editEmail, using the "nickname" key.
     */
    fun editUsername(newName: String) {
        val field = "nickname"
        refreshAfterTaskIsPerformed(
            editUsernameTask(
                this,
                field,
                newName
            )
        )
    }

    /**
     * Same path, using the "gender" key and the given gender type string.
     */
    fun editGender(genderType: String) {
        val field = "gender"
        refreshAfterTaskIsPerformed(
            editGenderTask(
                this,
                field,
                genderType
            )
        )
    }

    /**
     * Same path with the "birthday" key, but setBirthdayTask takes the date as its first argument
     * rather than last.
     */
    fun setBirthday(newDate: Date) {
        val field = "birthday"
        refreshAfterTaskIsPerformed(
            setBirthdayTask(
                newDate,
                this,
                field,
            )
        )
    }

    /**
     * The callback goes to the task builder, not to launchApi, so it is the task that decides when
     * to invoke it.
     */
    fun setDefaultSystemPictureForProfile(callback: ChangeAvatarResetAction) {
        refreshAfterTaskIsPerformed(
            setDefaultSystemPictureForProfileTask(
                this,
                callback
            )
        )
    }

    /**
     * The result is handled by LoadingIndicatorHandler rather than by the refresh path, so no
     * follow-up refresh runs from here.
     */
    fun fillUpMonsterSlaveInviteCode(request: ResendInviteCodeRequest) {
        launchApi(
            this,
            runningTasks,
            LoadingIndicatorHandler(this, 1),
            fillUpMonsterSlaveInviteCodeTask(this, request)
        )
    }

    fun syncBarcodeCarrierEmail() {
        launchApi(
            this,
            runningTasks,
            BarcodeSyncCallback(),
            syncBarcodeCarrierEmailTask(this)
        )
    }

    /**
     * The cropped file and the callback are passed to uploadProfilePictureTask, while the result
     * is handled by CarrierUiCallback.
     */
    fun uploadProfilePicture(croppedFile: File, callback: ViewedModuleAction) {
        launchApi(
            this,
            runningTasks,
            CarrierUiCallback(this, 2),
            uploadProfilePictureTask(
                this,
                croppedFile,
                callback
            )
        )
    }

    fun getNewMyAvatar() {
        launchApi(
            this,
            runningTasks,
            NewAvatarCallback(this),
            getNewMyAvatarTask(this)
        )
    }

    fun getMonsterSlaveList() {
        launchApi(
            this,
            runningTasks,
            MonsterSlaveListCallback(this),
            getMonsterSlaveListTask(this)
        )
    }

    fun fetchAccountTransferFormUrl() {
        launchApi(
            this,
            runningTasks,
            AccountTransferCallback(this),
            fetchAccountTransferFormUrlTask(this)
        )
    }

    fun getBillPaymentWebViewUrl() {
        launchApi(
            this, runningTasks,
            LoadingStateHandler(this, 1),
            getBillPaymentWebViewUrlTask(this)
        )
    }

    fun getMemberCarrierCardNo() {
        launchApi(
            this,
            runningTasks,
            ActionCallback(this, 1),
            getMemberCarrierCardNoTask(this)
        )
    }

    /**
     * This is the common entry for the field edits and the avatar reset. The given task is wrapped
     * by refreshAfterTaskIsPerformedTask, and RefreshAfterTaskCallback handles the outcome.
     */
    fun refreshAfterTaskIsPerformed(task: suspend () -> Unit) {
        launchApi(
            this,
            runningTasks,
            RefreshAfterTaskCallback(this),
            refreshAfterTaskIsPerformedTask(task, this)
        )
    }

    fun refreshMemberProfileV2() {
        launchApi(
            this,
            runningTasks,
            InvoiceLookupFunction(this, 1),
            refreshMemberProfileV2Task(this)
        )
    }

    fun resendEmailVerification() {
        launchApi(
            this,
            runningTasks,
            HomeResultHandler(this, 1),
            resendEmailVerificationTask(this)
        )
    }

    /**
     * Returns without starting anything when the offline flag is set.
     */
    fun refreshAll() {
        if (isOffline()) return
        launchApi(this, runningTasks, CarrierEventHandler(this, 2)) {
            // A failure here is caught and its text is discarded, so the badge step below still
            // runs.
            runCatching { repository.refreshSlaveShareInfo() }
                .onFailure { e -> e.toString() }
            // Any failure while fetching badges becomes an empty list, which sends control to
            // loadMyPageInfo.
            val badgeList = runCatching { repository.getMyPageInfoBadgeList().newBadgeList }
                .getOrDefault(emptyList())
            // When new badges exist, page info is not loaded in this call; the badge list is
            // published first, then the signal is sent.
            if (badgeList.isNotEmpty()) {
                _newBadgesFlow.value = badgeList
                _badgeSignalFlow.tryEmit(Unit)
            } else {
                // Exceptions from loadMyPageInfo are not caught here and leave the block to
                // launchApi.
                loadMyPageInfo()
            }
        }
    }

    fun fetchSeasonRanking() {
        if (isOffline()) return
        launchApi(this, runningTasks, ManualInputResultHandler(this, 1)) {
            // If getSeasonRanking throws, nothing is assigned and the flow keeps its previous
            // ranking.
            _seasonRankingFlow.value = repository.getSeasonRanking()
        }
    }

    /** 將 Bitmap 存為圖片取得 Uri，再連同徽章名稱透過 Flow 發出 */
    fun saveBadgeBitmapForShare(bitmap: Bitmap, badgeName: String) {
        // Launched directly instead of through launchApi, so it leaves runningTasks and the
        // loading flag untouched. On failure the error is sent on errorEventFlow.
        viewModelScope.launch {
            // Throwables that are not Exceptions are wrapped, so errorEventFlow always receives an
            // Exception.
            runCatching { repository.saveBitmapToCache(bitmap) }
                .onSuccess { uri -> _badgeImageForShareFlow.tryEmit(Pair(uri, badgeName)) }
                .onFailure { e -> _errorEventFlow.tryEmit(e as? Exception ?: Exception(e)) }
        }
    }

    /**
     * This runs inside refreshAll's launched block, so its repository failure propagates to that
     * launchApi call.
     */
    private suspend fun loadMyPageInfo() {
        val myPageInfo = repository.getMyPageInfo()
        // tryEmit on a MutableStateFlow always succeeds and acts like setting the value.
        _myPageInfoFlow.tryEmit(myPageInfo)
        // The slave count goes out as a one-off event, so it reaches only collectors active at
        // this moment.
        _monsterSlaveCountFlow.tryEmit(myPageInfo.slaveCnt)
        // 記錄刷新時間
        val context: Context? = getApplication<Application>()
        // The refresh time is stored in milliseconds in a preferences file named after the
        // package, and apply writes it asynchronously.
        context?.let { ctx ->
            ctx.getSharedPreferences(
                ctx.packageName, Context.MODE_PRIVATE
            ).edit().putLong("my_page_last_refresh_time", System.currentTimeMillis()).apply()
        }
        // A non-empty exp list only signals the channel and leaves myInfoCurrentStateFlow
        // unchanged; the current state is published only when the list is empty.
        if (myPageInfo.expList.isNotEmpty()) {
            _expListChannel.trySend(Unit)
        } else {
            _myInfoCurrentStateFlow.value = myPageInfo.infoCurrentState
        }
    }

    fun fetchMemberProfileV2(page: ProfileCompletionPage) {
        // Only MORE_V2 is skipped, and only when the session already holds it. Any other page, or
        // MORE_V2 not yet in the session, goes on to the offline check.
        if (page == ProfileCompletionPage.MORE_V2 && completionSession.items.contains(
                page
            )
        ) return
        if (isOffline()) return
        launchApi(
            this,
            runningTasks,
            CarrierApplyResultHandler3(this, 1),
        ) { loadMemberProfileV2() }
    }

    private suspend fun loadMemberProfileV2() {
        // Exactly these five profile fields are requested, in this order.
        val profile = repository.getMemberProfileInfo(
            listOf(
                "nickname",
                "email",
                "cell_no",
                "birthday",
                "gender"
            )
        )
        // A failed request throws before this line, so the previous profile stays in the flow.
        _memberProfileInfoFlow.tryEmit(profile)
    }


}
