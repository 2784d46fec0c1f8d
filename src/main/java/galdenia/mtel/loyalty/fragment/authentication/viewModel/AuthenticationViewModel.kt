/*
 * Holds the state of the phone sign-in screens: LiveData for the OTP steps and flows for the
 * personal-info step. requestOtp and verifyOtp set loading, launch on viewModelScope with the
 * AuthenticationExceptionHandler, and hand their work to action objects built with this view
 * model. verifyOtp must follow requestOtp, because it verifies against the phoneNumber and
 * inviteCode that requestOtp stored. On the personal-info page, setGender and validateBirthDate
 * edit personalInfoState, loadPersonalInfo fills it and records the old birthday, and submit saves
 * it and emits a UiState whose destination getAuthTransferDestination picks.
 */
package galdenia.mtel.loyalty.fragment.authentication.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.authentication.source.AuthenticationRepository
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.authentication.PersonalInfo
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.retrofit.api.TokenRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiService

/**
 * 手機門號 OTP 註冊 / 登入流程（auth_nav_graph 共用）：發送與驗證 OTP、以 OTP 憑證登入、
 * 個人資料（性別、生日、Email）填寫與送出。
 */
class AuthenticationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Listed in the order that getAuthTransferDestination checks them.
     */
    enum class AuthTransferDestination { NOTIFICATION_REQUEST, CARRIER_APPLY, MAIN }

    sealed class UiState {
        object Loading : UiState()
        data class Success(val destination: AuthTransferDestination) : UiState()
        data class Error(val error: Exception) : UiState()
    }

    val context: Context get() = getApplication<Application>()
    private val app = application as InvoiceMonsterApplication
    /**
     * Built here rather than taken from the application's getters, so each view model has its own
     * repository.
     */
    internal val authenticationRepository = AuthenticationRepository(ApiService.getService(), ServiceLocator.instance.getApiManager(app))
    internal val tokenRepository: TokenRepository = ServiceLocator.instance.getTokenRepository(app)
    private val memberLogRepository: MemberLogRepository = ServiceLocator.instance.getMemberLogRepository(app)
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal var agreeTermsRetryCount = 0
    /**
     * Catches failures of requestOtp, verifyOtp and loadPersonalInfo. submit catches its own
     * failures and reports them through uiState instead.
     */
    private val exceptionHandler = AuthenticationExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * requestOtp stores these and verifyOtp reads them, so a verify must follow a request in the
     * same view model.
     */
    @JvmField var phoneNumber: String = ""
    @JvmField var inviteCode: String = ""

    val loading = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Exception?>()
    val errorMessage = MutableLiveData<String>()
    val termsInfo = MutableLiveData<TermsInfo?>()
    val otpRequestResult = MutableLiveData<Boolean?>()
    val loginSuccess = MutableLiveData<Boolean?>()
    val updateResult = MutableLiveData<MemberProfileInfo?>()

    val personalInfoState = MutableStateFlow(PersonalInfo.defaultPersonalData)
    val currentInfo: StateFlow<PersonalInfo> = personalInfoState
    /**
     * replay = 1 keeps the latest state, so a collector that starts late still gets the last
     * Loading, Success or Error.
     */
    private val _uiState = MutableSharedFlow<UiState>(replay = 1)
    val uiState: SharedFlow<UiState> = _uiState
    /**
     * Empty until loadPersonalInfo fills it; submit compares the edited birthday against it.
     */
    private var oldBirthday = IntArray(0)

    fun logEvent(event: String) {
        memberLogRepository.logChannelEvent(channel = "authentication", event = event)
    }

    fun logMemberOpenAppEvent() {
        memberLogRepository.logChannelEvent(channel = "member", event = "openApp")
    }

    /** 發送 OTP；isResend 為驗證頁的重新發送 */
    fun requestOtp(phone: String, inviteCode: String, isResend: Boolean) {
        phoneNumber = phone
        this.inviteCode = inviteCode
        loading.value = true
        viewModelScope.launch(exceptionHandler) {
            tokenRepository.request(phone, inviteCode)
            // Only a first send clears the cached deep link source; a resend leaves it as it is.
            if (!isResend) ClearCachedDeepLinkSourceAction(this@AuthenticationViewModel).invoke()
            // Reached only when the request returned without throwing. On failure the exception
            // handler runs instead, and otpRequestResult stays unchanged.
            loading.value = false
            otpRequestResult.value = true
        }
    }

    /** 驗證 OTP 後以取得的憑證登入 */
    fun verifyOtp(code: String) {
        loading.value = true
        viewModelScope.launch(exceptionHandler) {
            val data = tokenRepository.verify(phoneNumber, code)
            // Logs in with the pre-verification id from the verify response and the invite code
            // that requestOtp stored.
            LoginWithOtpProofAction(this@AuthenticationViewModel, data.otpPreVerificationId, inviteCode).invoke()
        }
    }

    fun setGender(gender: PersonalInfo.Gender) {
        personalInfoState.update { it.copy(gender = gender) }
    }

    fun updateGender(gender: PersonalInfo.Gender) = setGender(gender)

    fun validateBirthDate(year: Int, month: Int, day: Int) {
        personalInfoState.update { it.copy(birthdayYear = year, birthdayMonth = month, birthdayDay = day) }
    }

    /** 讀取會員既有的性別、生日與 Email */
    fun loadPersonalInfo() {
        viewModelScope.launch(exceptionHandler) {
            val memberId = AppPrefs.getMemberId(context)
            personalInfoState.update { it.copy(memberId = memberId) }
            val profile = authenticationRepository.getMemberProfileInfo(memberId, listOf("gender", "birthday", "email")) as MemberProfileInfo
            // Recorded before the user edits anything, so submit can tell whether the birthday
            // changed.
            oldBirthday = profile.getBirthdayIntArray()
            updateResult.value = profile
        }
    }

    /** 送出個人資料，成功後決定下一個畫面 */
    fun submit() {
        // Emitted before the coroutine starts, so observers see Loading at once.
        _uiState.tryEmit(UiState.Loading)
        viewModelScope.launch {
            try {
                val info = personalInfoState.value
                authenticationRepository.savePersonalInfo(info.copy(isBirthdayModified = info.isBirthdayModified(oldBirthday)))
                // Runs only after the save has succeeded. An exception from either step skips the
                // Success emit and becomes UiState.Error.
                SyncLocalRegisterDataAction(this@AuthenticationViewModel).invoke()
                _uiState.tryEmit(UiState.Success(getAuthTransferDestination()))
            } catch (e: Exception) {
                _uiState.tryEmit(UiState.Error(e))
            }
        }
    }

    /** 先請求通知權限，再依是否已有手機條碼決定申請載具或進入首頁 */
    fun getAuthTransferDestination(): AuthTransferDestination = when {
        // Below Android 13 the permission check is skipped. On Android 13 without notification
        // permission, the answer is NOTIFICATION_REQUEST even when no phone barcode is stored.
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && androidx.core.content.ContextCompat.checkSelfPermission(app,
            android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED ->
            AuthTransferDestination.NOTIFICATION_REQUEST
        // An empty stored phone barcode sends the member to carrier application.
        AppPrefs.getPhoneBarcode(context).isEmpty() -> AuthTransferDestination.CARRIER_APPLY
        else -> AuthTransferDestination.MAIN
    }
}
