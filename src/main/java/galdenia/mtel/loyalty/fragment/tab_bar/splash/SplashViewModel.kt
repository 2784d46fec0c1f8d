/*
 * Runs the splash screen's startup requests and exposes each result through a pair of LiveData: a
 * private or internal MutableLiveData that the coroutine writes, and a read-only view that the
 * screen observes. Every request runs in viewModelScope, so it is cancelled along with the view
 * model, and it sets value on the main dispatcher; only the coroutine error handler uses
 * postValue. The offline, terms-agreement and agree-terms requests retry by calling themselves
 * again from their catch block, and each uses a counter field that caps the attempts and then
 * publishes a fallback result. getMemberCarrierCardNo goes on to checkOffline once it finishes,
 * whether or not the card number call succeeded. A companion function downloads the win and lose
 * Lottie JSON files into the cache directory and keeps the name of the last saved file in shared
 * preferences.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.splash

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.authentication.source.AuthenticationRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.offline.CheckOfflineInfo
import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_winning_list_last_three_digits.WinningLastThreeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType
import com.google.gson.Gson
import network.ApiService
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SplashViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast requires the application object to be InvoiceMonsterApplication; any other
     * Application subclass throws ClassCastException when the view model is constructed.
     */
    private val splashRepository: SplashRepository = (application as InvoiceMonsterApplication).splashRepository
    /**
     * Only agreeTerms uses this repository.
     */
    private val authenticationRepository: AuthenticationRepository = AuthenticationRepository(ApiService.getService(), ServiceLocator.instance.getApiManager(application as InvoiceMonsterApplication))
    /**
     * Only logEvent uses this repository.
     */
    private val memberLogRepository: MemberLogRepository = ServiceLocator.instance.getMemberLogRepository(application as InvoiceMonsterApplication)

    private val winningList = MutableLiveData<List<WinningLastThreeInfo>>()
    val winningListView: LiveData<List<WinningLastThreeInfo>> = winningList

    private val offlineInfo = MutableLiveData<CheckOfflineInfo>()
    val offlineInfoView: LiveData<CheckOfflineInfo> = offlineInfo

    private val error = MutableLiveData<Exception>()
    /**
     * The error source is written only by CoroutineErrorHandler, so this view emits only for
     * checkVersion calls made with isShowLoading set to true.
     */
    val errorView: LiveData<Boolean> = error.map { it != null }

    /** Message of the last failed request, shown by the splash with errorView and termsInfoView. */
    var errorText: String = ""

    /**
     * Counts consecutive checkOffline calls and is reset to zero on success. Calls one to five
     * raise it to 1 through 5 and hit the network; the sixth raises it to 6, resets it and gives
     * up.
     */
    private var checkOfflineRetries = 0
    internal val termsInfo = MutableLiveData<TermsInfo>()
    /**
     * Emits true when getTermsOfService stores a TermsInfo and false when that request fails and
     * stores null. Because the source is internal, other code in the module can also set it.
     */
    val termsInfoView: LiveData<Boolean> = termsInfo.map { it != null }

    internal val termsAgreementInfo = MutableLiveData<TermsAgreementInfo>()
    val termsAgreementInfoView: LiveData<TermsAgreementInfo> = termsAgreementInfo
    /**
     * Caps getTermsAgreementInfo at three network attempts; the fourth consecutive call stops
     * retrying.
     */
    private var termsAgreementRetries = 0

    private val versionData = MutableLiveData<CheckVersionData>()
    val versionDataView: LiveData<CheckVersionData> = versionData

    /**
     * Caps agreeTerms at three attempts; the fourth consecutive call publishes false.
     */
    private var agreeTermsRetries = 0
    @JvmField val agreeTermsResult = MutableLiveData<Boolean>()
    val agreeTermsResultView: LiveData<Boolean> = agreeTermsResult

    @JvmField val termsAgreed = MutableLiveData<Boolean>()
    val termsAgreedView: LiveData<Boolean> = termsAgreed

    /**
     * Holds a reference back to this view model so it can write errorText and error. It is
     * attached only to the loading variant of checkVersion.
     */
    private val exceptionHandler = CoroutineErrorHandler(this)

    fun getWinningListInfo(onLoaded: (List<WinningLastThreeInfo>) -> Unit = { winningList.value = it }) {
        // get winning list: to winningListView, or to onLoaded (the splash keeps it, and leaves its
        // exit, winningListView, to the offline winning-list handling)
        viewModelScope.launch() {
            try {
                // The list handed to onLoaded comes from initAndFilterList, which receives the
                // element class and the raw repository result.
                val list: List<WinningLastThreeInfo> = initAndFilterList(WinningLastThreeInfo::class.java, splashRepository.getWinningList())
                onLoaded(list)
            } catch (e: Exception) {
                e.toString()
                // The callback still runs once, with an empty list, when the request or the list
                // conversion throws.
                onLoaded(listOf())
            }
        }
    }

    /**
     * Offline mode: fetches the winning list, stores it for offline use and posts it to
     * winningListView, the splash's common exit. A failure stores nothing and posts an empty list.
     */
    fun handleOfflineWinningList(context: BaseActivity?) {
        viewModelScope.launch() {
            try {
                val list: List<WinningLastThreeInfo> = initAndFilterList(WinningLastThreeInfo::class.java, splashRepository.getWinningList())
                // The list is stored in preferences before it is published, so the stored copy is
                // in place when observers of winningListView react.
                AppPrefs.setInvoiceWinningList(context, list)
                winningList.value = list
            } catch (e: Exception) {
                e.printStackTrace()
                winningList.value = listOf()
            }
        }
    }

    fun checkOffline(context: Context) {
        // request api check offline
        viewModelScope.launch() {
            try {
                // The counter rises before the cap check, so it counts calls, including the call
                // that gives up.
                checkOfflineRetries++
                if (checkOfflineRetries > 5) {
                    checkOfflineRetries = 0
                    // After five failed attempts, observers of offlineInfoView receive null and
                    // must handle it.
                    offlineInfo.value = null
                    return@launch
                }
                val offlineInfoData: CheckOfflineInfo = splashRepository.checkOffline()
                checkOfflineRetries = 0
                offlineInfo.value = offlineInfoData
            } catch (e: Exception) {
                e.toString()
                // Each retry launches a new coroutine in viewModelScope with no delay, so the
                // attempts run back to back until one succeeds or the cap is reached.
                checkOffline(context)
            }
        }
    }

    fun getMemberCarrierCardNo(context: Context) {
        // member carrier card no
        viewModelScope.launch() {
            try {
                val memberCarrierCardNo: GetMemberCarrierCardNo = splashRepository.getMemberCarrierCardNo()

                // On failure AppPrefs is not called, so any previously stored phone barcode stays
                // as it was.
                AppPrefs.setPhoneBarcode(context, memberCarrierCardNo.cardNo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The offline check leads the splash on, so it starts once the card number is known.
            checkOffline(context)
        }
    }

    fun getTermsAgreementInfo(context: Context) {
        viewModelScope.launch {
            try {
                val memberId = AppPrefs.getMemberId(context)
                // With no member id, or in offline mode, no request is sent and the terms count as
                // agreed. This early return comes before the counter, so these calls use up no
                // attempts.
                if (memberId.isEmpty() || AppPrefs.isOfflineMode(context)) {
                    termsAgreed.value = true
                    return@launch
                }
                termsAgreementRetries++
                if (termsAgreementRetries > 3) {
                    termsAgreementRetries = 0
                    // After three failed fetches this publishes the same result as the no-member
                    // or offline path, rather than an error.
                    termsAgreed.value = true
                    return@launch
                }
                val response: TermsAgreementInfo = splashRepository.getTermsAgreementInfo()
                Gson().toJson(response)
                termsAgreementRetries = 0
                // Success publishes to termsAgreementInfo, not termsAgreed, so the outcome arrives
                // on one of two different views and callers must observe both.
                termsAgreementInfo.value = response
            } catch (e: Exception) {
                Objects.toString(e.printStackTrace())
                getTermsAgreementInfo(context)
            }
        }
    }

    fun getTermsOfService() {
        // get terms of service
        viewModelScope.launch() {
            try {
                // The repository is asked for the terms identified by the key "user_terms".
                val termsData: TermsInfo = splashRepository.getTermsOfService("user_terms")
                termsInfo.value = termsData
            } catch (e: Exception) {
                Objects.toString(e.printStackTrace())
                // Overwrites any earlier errorText; a failure without a message leaves it empty.
                errorText = e.message ?: ""
                termsInfo.value = null
            }
        }
    }

    fun logEvent(menuItem: Int, channel: String, event: String, sourceType: String) {
        // The arguments are passed on in a different order: channel comes first and menuItem
        // second.
        memberLogRepository.logChannelEvent(channel, menuItem, event, sourceType)
    }

    fun checkVersion(context: Context, isShowLoading: Boolean) {
        // In the loading variant, exceptions escape to CoroutineErrorHandler, which sets errorText
        // and errorView. In the other variant the failure is caught here and versionData becomes
        // null.
        if (isShowLoading) {
            viewModelScope.launch(exceptionHandler) {
                val data: CheckVersionData = splashRepository.checkVersion(context)
                versionData.value = data
            }
        } else {
            viewModelScope.launch() {
                try {
                    val data: CheckVersionData = splashRepository.checkVersion(context)
                    versionData.value = data
                } catch (e: Exception) {
                    e.toString()
                    // Observers of versionDataView receive null on failure, while errorView stays
                    // unchanged.
                    versionData.value = null
                }
            }
        }
    }



    fun agreeTerms(context: Context, termsId: Int) {
        viewModelScope.launch {
            // The timestamp is formatted inside the coroutine, so every retry call computes a new
            // time.
            val sdf = SimpleDateFormat(DateType.TYPE_YMDHMSZ.getFormat(), Locale.getDefault())
            val now = sdf.format(Date())
            try {
                agreeTermsRetries++
                if (agreeTermsRetries > 3) {
                    agreeTermsRetries = 0
                    agreeTermsResult.value = false
                    return@launch
                }
                // The agree time is stored before the API call, so it stays saved even when the
                // call fails and the request is retried.
                AppPrefs.setTermsAgreeTime(context, now)
                val memberId = AppPrefs.getMemberId(context)
                authenticationRepository.agreeTerms(memberId, termsId, now)
                context.logMessage("條款同意api呼叫成功")
                agreeTermsRetries = 0
                agreeTermsResult.value = true
            } catch (e: Exception) {
                Objects.toString(e.printStackTrace())
                // Retries with the same termsId; the counter above limits this to three attempts.
                agreeTerms(context, termsId)
            }
        }
    }

    /**
     * Registers under the CoroutineExceptionHandler key, so launch passes any uncaught exception
     * from a coroutine that carries this element to handleException.
     */
    private class CoroutineErrorHandler(private val model: SplashViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Throwables that are not Exception, such as Errors, are ignored, and errorView does
            // not fire for them.
            if (exception is Exception) {
                model.errorText = exception.message ?: ""
                // Uses postValue because the handler can be invoked on any thread.
                model.error.postValue(exception)
            }
        }
    }

    companion object {
        /**
         * A static helper that needs an activity for its cache directory and shared preferences.
         * It returns right away, and any downloads go on in the background.
         */
        fun saveLottieJsons(context: BaseActivity, winJsonUrl: String?, loseJsonUrl: String?) {
            val cacheDir = context.cacheDir.toString()
            // win lottie json
            if (winJsonUrl != null) {
                val jsonName = winJsonUrl.substring(winJsonUrl.lastIndexOf("/") + 1)
                // If a file with that name is already cached, nothing is deleted or downloaded for
                // the win animation.
                if (File(cacheDir, jsonName).exists()) {
                } else {
                    // has new file, delete old one
                    val oldFile = File(cacheDir, AppPrefs.getDefaultWinLottieJsonName(context))
                    if (oldFile.exists()) {
                        oldFile.delete()
                        // Clears the stored name in the preferences file named after the package,
                        // so no name is recorded until the new download has been written.
                        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putString("DEFAULT_WIN_LOTTIE_JSON_NAME", "").apply()
                    }
                    // Runs in GlobalScope, so the download is not tied to the activity's or the
                    // view model's lifecycle.
                    GlobalScope.launch {
                        // save json file
                        var result = ""
                        var inputStream: InputStream? = null
                        var connection: HttpURLConnection? = null
                        try {
                            val winLottieJsonName = winJsonUrl.substring(winJsonUrl.lastIndexOf("/") + 1)
                            // Repeats the cache check inside the coroutine and also requires the
                            // name to match the one in preferences. This check reads the name
                            // through AppPrefs, while the lose branch reads it directly from
                            // preferences.
                            if (winLottieJsonName == AppPrefs.getDefaultWinLottieJsonName(context) && File(context.cacheDir, winLottieJsonName).exists()) {
                                // already downloaded, do nothing
                            } else {
                                val url = URL(winJsonUrl)
                                connection = url.openConnection() as HttpURLConnection
                                connection.connect()
                                inputStream = connection.inputStream
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val stringBuffer = StringBuffer()

                                var line: String? = reader.readLine()
                                // readLine drops line terminators, so the saved JSON is the
                                // response lines joined with no separators.
                                while (line != null) {
                                    stringBuffer.append(line)
                                    line = reader.readLine()
                                }
                                result = stringBuffer.toString()
                                reader.close()
                                // An empty response writes no file and leaves the stored name
                                // cleared.
                                if (result.isNotEmpty()) {
                                    val winCacheDir = context.cacheDir.toString()
                                    val newJson = File(winCacheDir, winLottieJsonName)
                                    val newJsonWriter = FileWriter(newJson)
                                    newJsonWriter.write(result)
                                    newJsonWriter.close()
                                    // The name is recorded only after the writer has closed, so a
                                    // stored name refers to a file that was fully written.
                                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putString("DEFAULT_WIN_LOTTIE_JSON_NAME", winLottieJsonName).apply()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Runs whether the download succeeds or fails, closing the stream and
                            // dropping the connection; both are null if the work stopped before
                            // they were opened.
                            inputStream?.close()
                            connection?.disconnect()
                        }
                    }
                }
            }

            // lose lottie json
            if (loseJsonUrl != null) {
                // Mirrors the win branch, but reads and writes the DEFAULT_LOSE_LOTTIE_JSON_NAME
                // key directly in the package-named preferences file.
                val jsonName = loseJsonUrl.substring(loseJsonUrl.lastIndexOf("/") + 1)
                if (File(cacheDir, jsonName).exists()) {
                } else {
                    // has new file, delete old one
                    val oldFile = File(cacheDir, context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString("DEFAULT_LOSE_LOTTIE_JSON_NAME", ""))
                    if (oldFile.exists()) {
                        oldFile.delete()
                        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putString("DEFAULT_LOSE_LOTTIE_JSON_NAME", "").apply()
                    }
                    // Runs independently of the win download, so the two files can download at the
                    // same time and finish in either order.
                    GlobalScope.launch {
                        // save json file
                        var result = ""
                        var inputStream: InputStream? = null
                        var connection: HttpURLConnection? = null
                        try {
                            val loseLottieJsonName = loseJsonUrl.substring(loseJsonUrl.lastIndexOf("/") + 1)
                            // Skips the download only when the stored lose name matches and that
                            // file exists in the cache.
                            if (loseLottieJsonName == context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString("DEFAULT_LOSE_LOTTIE_JSON_NAME", "") && File(context.cacheDir, loseLottieJsonName).exists()) {
                                // already downloaded, do nothing
                            } else {
                                val url = URL(loseJsonUrl)
                                connection = url.openConnection() as HttpURLConnection
                                connection.connect()
                                inputStream = connection.inputStream
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val stringBuffer = StringBuffer()

                                var line: String? = reader.readLine()
                                while (line != null) {
                                    stringBuffer.append(line)
                                    line = reader.readLine()
                                }
                                result = stringBuffer.toString()
                                reader.close()
                                // As in the win branch, an empty body leaves both the cache and
                                // the stored lose name untouched.
                                if (result.isNotEmpty()) {
                                    val loseCacheDir = context.cacheDir.toString()
                                    val newJson = File(loseCacheDir, loseLottieJsonName)
                                    val newJsonWriter = FileWriter(newJson)
                                    newJsonWriter.write(result)
                                    newJsonWriter.close()
                                    // Records the lose file name only after the file has been
                                    // written and closed.
                                    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putString("DEFAULT_LOSE_LOTTIE_JSON_NAME", loseLottieJsonName).apply()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Cleans up on every path, including an exception from URL parsing or
                            // the connection.
                            inputStream?.close()
                            connection?.disconnect()
                        }
                    }
                }
            }
        }
    }

}
