/*
 * Holds the state of the invoice winning report screen. It loads the report together with the
 * period's wheel awards, fetches the playable wheel and its spin result and the winning invoice
 * list, and prepares the share image and the Lottie source. Results leave three ways: StateFlows
 * keep the latest snapshot, conflated Channels carry one-shot events, and SharedFlows without
 * replay drop values that no collector is there to take. The invoice period is read from
 * SavedStateHandle on every call. isWinningResult and resolveLottieSource read the Success state,
 * so they take the losing path until the report has loaded.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.inv_winning_report.repository.ScreenShotRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.launchApi
import galdenia.mtel.loyalty.fragment.tab_bar.main.MainRepository
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.rotarylottery.AwardCta
import galdenia.mtel.loyalty.model.rotarylottery.GetPlayableWheel
import galdenia.mtel.loyalty.model.rotarylottery.SpinTheWheel
import galdenia.mtel.loyalty.model.rotarylottery.WheelInvPeriodAwards
import galdenia.mtel.loyalty.model.winning_receive.FrontendWinningResult
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceList
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * ViewModel for the invoice winning report feature.
 */
class InvWinningReportViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * The application must be an InvoiceMonsterApplication, or these casts throw
     * ClassCastException; the two repositories come from the application, while the screenshot
     * repository is created once per ViewModel.
     */
    private val mainRepository: MainRepository =
        (application as InvoiceMonsterApplication).mainRepository
    private val invoiceRepository: InvoiceRepository =
        (application as InvoiceMonsterApplication).invoiceRepository
    private val winningReportRepository: ScreenShotRepository =
        ScreenShotRepository(application as InvoiceMonsterApplication)

    /**
     * Besides hasWheelState, only launchApi receives this flow; while it holds 0, hasWheelState
     * stays false.
     */
    private val periodIdFlow = MutableStateFlow(0)

    var frontendWinningResult: FrontendWinningResult? = null
    /**
     * handleSelfSavePicByRepo passes observeScreenshots a lambda that reads this field, so each
     * read sees its current value, not the value at launch.
     */
    @JvmField
    var hasLoadedReport: Boolean = false
    var isLoadingWheel: Boolean = false
    var showAgainProcess: Boolean = false
    @JvmField
    var replayed: Boolean = false

    var lottieComposition: LottieComposition? = null
    var activeJob: Job? = null
    val fetchGuard = AtomicBoolean(true)

    /** Whether the wheel's spin animation is turning; cleared when it fails to load. */
    @JvmField
    val isSpinning = AtomicBoolean(false)

    /**
     * Cache keeps the fallback path next to the cached JSON, so the caller still has the bundled
     * file name; Default carries only that name.
     */
    sealed class LottieSource {
        data class Cache(val json: String, val fallbackPath: String) : LottieSource()
        data class Default(val path: String) : LottieSource()
    }

    sealed class WinningState {
        data class Success(
            val reportInfo: InvoiceReportInfo,
            val awardsInfo: WheelInvPeriodAwards,
        ) : WinningState()

        data class Failure(val error: Exception) : WinningState()

        // 僅在成功狀態時套用 block，其餘回傳 null。
        fun <T> transform(block: (Success) -> T): T? {
            val success = this as? Success
            return if (success != null) block(success) else null
        }
    }

    /**
     * 狀態流將 API 成敗封裝成純資料 [WinningState]。
     */
    val resultFlow = MutableStateFlow<WinningState?>(null)
    /**
     * Read-only view; writers use resultFlow.
     */
    val resultState: StateFlow<WinningState?> = resultFlow.asStateFlow()

    /**
     * 資料載入完成的一次性事件。
     */
    private val closeChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * CONFLATED keeps only the newest unreceived Unit, and receiveAsFlow hands each event to a
     * single collector, not to all of them.
     */
    val closeEvents: Flow<Unit> = closeChannel.receiveAsFlow()

    /**
     * 轉輪資訊包成 StateFlow 與 Channel，方便多點監聽同時避免遺漏單次事件。
     */
    val playableWheelFlow = MutableStateFlow<GetPlayableWheel?>(null)
    val playableWheelState: StateFlow<GetPlayableWheel?> = playableWheelFlow.asStateFlow()

    /**
     * trySend never suspends here; a result not yet received is replaced by the next one.
     */
    private val playableWheelChannel = Channel<GetPlayableWheel>(Channel.CONFLATED)
    val playableWheelEvents: Flow<GetPlayableWheel> = playableWheelChannel.receiveAsFlow()

    /**
     * 轉輪結果透過 StateFlow 提供最新快照。
     */
    val spinResultFlow = MutableStateFlow<SpinTheWheel?>(null)
    val spinResultState: StateFlow<SpinTheWheel?> = spinResultFlow.asStateFlow()

    /**
     * 中獎發票清單以 SharedFlow 推送單次事件。
     */
    val winningInvoiceListFlow = MutableSharedFlow<GetWinningInvoiceList>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    /**
     * With replay 0 and one extra buffer slot, tryEmit succeeds without suspending while a slot is
     * free; with no subscriber the value is simply dropped.
     */
    val winningInvoiceListEvents: SharedFlow<GetWinningInvoiceList> = winningInvoiceListFlow.asSharedFlow()

    val shareIntentFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val shareIntentEvents: SharedFlow<Unit> = shareIntentFlow.asSharedFlow()

    // share existing intent directly
    private val shareIntentChannel = MutableSharedFlow<Intent>(replay = 0, extraBufferCapacity = 1)
    /**
     * preparePictureForShare emits the chooser Intent here; a subscriber must already be
     * collecting or the intent is lost.
     */
    val shareIntentSharedEvents: SharedFlow<Intent> = shareIntentChannel.asSharedFlow()

    /**
     * 將計數值是否大於 0 轉成 StateFlow。
     */
    val hasWheelState: StateFlow<Boolean> = periodIdFlow
        .map { it > 0 }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    /**
     * fetchSpinWheelResult emits here when no valid wheel id is known.
     */
    val errorFlow = MutableSharedFlow<Exception>(replay = 0, extraBufferCapacity = 1)
    val errorEvents: SharedFlow<Exception> = errorFlow.asSharedFlow()

    init {
        getInvPeriod()
    }

    /**
     * Stores the flag, then fetches the wheel for the current period; the StateFlow and the
     * Channel get the result whether or not the animation load below is started or finishes.
     */
    fun fetchPlayableWheelInfo(showAgainProcess: Boolean): Job =
        launchApi(periodIdFlow, ErrorEmitFunction(this)) {
            this.showAgainProcess = showAgainProcess
            val result = mainRepository.getPlayableWheel(getInvPeriod())
            // The animation is loaded only if all three hold; for example, a playable wheel with
            // an empty spinLottieUrl is still published but loads no composition.
            if (result.wheelIdAvailable() && result.canPlayWheelOneTime() && result.spinLottieUrl.isNotEmpty()) {
                LottieCompositionFactory.fromUrl(
                    getApplication<Application>(),
                    result.spinLottieUrl
                ).addListener(InvWinningReportResultListener(this))
            }
            // 以 StateFlow 保留最新狀態，同時用 Channel 提供一次性事件。
            playableWheelFlow.tryEmit(result)
            playableWheelChannel.trySend(result)
        }

    /**
     * 拉取轉輪結果並更新狀態。
     */
    fun fetchSpinWheelResult() {
        launchApi(periodIdFlow, ErrorEmitFunction(this)) {
            // Uses the last published wheel, so fetchPlayableWheelInfo must have finished first; a
            // null snapshot or id 0 gives the error below instead of a network call.
            val wheelId = playableWheelState.value?.wheelId ?: 0
            if (wheelId > 0) {
                val result = mainRepository.spinTheWheel(wheelId)
                spinResultFlow.tryEmit(result)
            } else {
                errorFlow.tryEmit(IllegalStateException("wheelId 無效，無法轉動轉盤"))
            }
        }
    }

    /**
     * Any failure, including the 3-second TimeoutCancellationException, yields an empty award
     * list, so callers always get a value and the report is never blocked by the awards call.
     */
    suspend fun fetchWheelInvPeriodAwards(): WheelInvPeriodAwards =
        try {
            withTimeout(3_000) {
                mainRepository.wheelInvPeriodAwards(getInvPeriod())
            }
        } catch (exception: Exception) {
            exception.toString()
            WheelInvPeriodAwards(awardList = emptyList())
        }

    /**
     * A missing key gives an empty period string, which is passed on to the repositories as it is.
     */
    fun getInvPeriod(): String =
        savedStateHandle.get<String>("current_inv_period") ?: ""

    /**
     * 針對中獎發票清單提供對應 API。
     */
    fun getWinningInvoiceListInfo() {
        launchApi(periodIdFlow, ErrorEmitFunction(this)) {
            val result = invoiceRepository.getWinningInvoiceListInfo(getInvPeriod())
            winningInvoiceListFlow.tryEmit(result)
        }
    }

    /**
     * 透過 Repository 保存圖片後回報結果，新的請求會取消前一次。
     */
    fun handleSelfSavePicByRepo(action: (Exception?) -> Unit) {
        // Cancelling first keeps a single collector alive, so an older observation cannot call
        // action after a new request.
        activeJob?.cancel()
        activeJob = viewModelScope.launch {
            // action gets null for each emitted item and the Exception when the flow fails.
            winningReportRepository.observeScreenshots { hasLoadedReport }
                .catch { error ->
                    action(error as? Exception)
                }
                .collect {
                    action(null)
                }
        }
    }


    /**
     *  將 getWinningReport 與月抽獎項兩個請求包在同一個 apiCall，
     *  等兩個 API 都拿到 response 之後，再一次性將資料餵給 UI。
     */
    fun getWinningReportAndAwardRecords() {
        // Runs at most once per ViewModel, since nothing here resets resultFlow to null.
        if (resultFlow.value != null) return

        // 若為前端中獎流程，使用 InvoiceRepository 暫存的結果。
        val frontendResult = if (isFrontendWinning()) {
            // Reads the cached result and clears it in one step, so a later entry cannot reuse it.
            invoiceRepository.lastWinningResult.also {
                // 清除暫存避免重複使用
                invoiceRepository.lastWinningResult = null
            }
        } else {
            null
        }
        // If the flag is set but nothing was cached, the else branch loads the report from the
        // server instead.
        if (isFrontendWinning() && frontendResult != null) {
            frontendWinningResult = frontendResult
            // Only the awards are fetched here; reportInfo comes from the cached frontend result.
            launchApi(periodIdFlow, InvWinningActionFunction(this, 0)) {
                val awards = fetchWheelInvPeriodAwards()
                sortAwardDetails(awards)
                resultFlow.tryEmit(
                    WinningState.Success(
                        reportInfo = frontendResult.reportInfo,
                        awardsInfo = awards
                    )
                )
                closeChannel.trySend(Unit)
            }
        } else {
            isFrontendWinning()
            launchApi(periodIdFlow, InvWinningActionFunction(this, 0)) {
                coroutineScope {
                    // Awards load at the same time as the report; if the report call fails or
                    // passes 3 seconds, coroutineScope cancels the awards child and the exception
                    // goes to launchApi, so neither resultFlow nor closeChannel is emitted.
                    val wheelAwards = async { fetchWheelInvPeriodAwards() }
                    val result = withTimeout(3_000) {
                        mainRepository.getInvoiceWinningReport(getInvPeriod())
                    }
                    val awards = wheelAwards.await()
                    sortAwardDetails(awards)
                    resultFlow.tryEmit(WinningState.Success(result, awards))
                    closeChannel.trySend(Unit)
                }
            }
        }
    }

    /**
     * Mutates each detail in place, so the same objects later placed in WinningState.Success carry
     * the sorted awardCta order.
     */
    private fun sortAwardDetails(wheelAwards: WheelInvPeriodAwards) {
        wheelAwards.awardList.forEach { detail ->
            detail.awardCta = detail.awardCta.sortedWith(AwardCtaStepComparator<AwardCta>())
        }
    }

    fun getWheelBackgroundRes(selected: Boolean): Int {
        if (selected) {
            return R.drawable.pic_inv_default_win_report
        }
        return R.drawable.pic_inv_default_fail_report
    }

    /**
     * 將字串陣列組成帶編號的清單，每項加上縮排。
     */
    fun buildNumberedListText(context: Context?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (context != null) {
            // For rules ["A", "B"] this builds "1. A\n2. B"; each item's wrapped lines are
            // indented 40 px while its first line is not. A null context returns an empty builder.
            val list = context.resources.getStringArray(galdenia.mtel.loyalty.R.array.inv_winning_report_rules).toMutableList()
            list.forEachIndexed { index, text ->
                val start = builder.length
                builder.append("${index + 1}. $text")
                val end = builder.length
                builder.setSpan(LeadingMarginSpan.Standard(0, 40), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Skipping the newline after the last item avoids a trailing blank line.
                if (index != list.lastIndex) {
                    builder.append("\n")
                }
            }
        }
        return builder
    }


    /**
     * 回傳是否為前端中獎點擊進入的流程，提供 UI 與資料層共通判定。
     */
    fun isFrontendWinning(): Boolean {
        // A missing key counts as the server flow.
        return savedStateHandle.get<Boolean?>("is_frontend_winning") ?: false
    }

    /**
     * 快速判斷是否為中獎結果，讓 UI 能直接使用。
     */
    fun isWinningResult(): Boolean {
        val currentState = resultState.value
        return currentState?.transform { success ->
            when {
                // Winning if the report has a wheel group code or any award is a win; a null state
                // or a Failure yields false through transform returning null.
                success.reportInfo.invWheelGroupCode.isNotEmpty() -> true
                success.awardsInfo.hasAnyWinningAward() -> true
                else -> false
            }
        } ?: false
    }

    /**
     * 於背景執行緒準備分享圖片，產生 Cache 檔並拋出分享事件。
     */
    fun preparePictureForShare(bitmap: Bitmap)  {
        // Runs on IO for the disk write; the fixed file name means each share overwrites the
        // previous image, and the external cache is used when available.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val cacheDir = getApplication<Application>().getExternalCacheDir()
                    ?: getApplication<Application>().getCacheDir()
                val tempFile = File(cacheDir, "share_winning_report.png")
                FileOutputStream(tempFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                // The authority must match a declared provider of packageName + ".fileprovider";
                // otherwise getUriForFile throws, the catch below takes it and no intent is
                // emitted.
                val imageUri: Uri = FileProvider.getUriForFile(
                    getApplication<Application>(),
                    "${getApplication<Application>().getPackageName()}.fileprovider",
                    tempFile
                )
                // Build an ACTION_SEND chooser intent and emit it
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    // ClipData together with FLAG_GRANT_READ_URI_PERMISSION lets the chosen app
                    // read the content URI.
                    clipData = ClipData.newRawUri("share photo", imageUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val chooser = Intent.createChooser(shareIntent,   "")
                shareIntentChannel.tryEmit(chooser)
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * 依中獎結果決定 Lottie 來源：優先使用快取中的 JSON，否則使用預設檔案。
     */
    suspend fun resolveLottieSource(): LottieSource {
        // The win name comes from AppPrefs and the lose name from the package-named preferences; a
        // missing value gives an empty name, which skips the cache lookup.
        val jsonName = if (isWinningResult()) {
            AppPrefs.getDefaultWinLottieJsonName(getApplication())
        } else {
            getApplication<Application>()
                .getSharedPreferences(
                    getApplication<Application>().packageName,
                    Context.MODE_PRIVATE
                )
                .getString("DEFAULT_LOSE_LOTTIE_JSON_NAME", "") ?: ""
        }
        val fallbackPath = if (isWinningResult()) "invoice_report_win.json" else "invoice_report_lose.json"
        val cachedJson = withContext(Dispatchers.IO) {
            // runCatching turns any read error into null, which leads to the Default source.
            runCatching {
                val file = File(getApplication<Application>().getCacheDir(), jsonName)
                if (jsonName.isNotBlank() && file.exists()) {
                    file.bufferedReader().use { it.readText() }
                } else {
                    null
                }
            }.getOrNull()
        }
        // A cached file that exists but holds only whitespace is treated as missing.
        return if (cachedJson != null && cachedJson.isNotBlank()) {
            LottieSource.Cache(cachedJson, fallbackPath)
        } else {
            LottieSource.Default(fallbackPath)
        }
    }
}
