/*
 * Runs the carrier-apply, carrier-code, OTP registration, barcode lookup and card-encrypt calls in
 * viewModelScope and publishes each result through a private or public MutableLiveData paired with
 * a read-only LiveData view. Most calls set loading to true before the repository request and back
 * to false in a finally block, so the flag clears whatever the outcome. A CarrierApiErrorException
 * is caught and posted to apiError, while any other exception from a coroutine launched with
 * exceptionHandler ends up in exception. resendApiError reads a phone number and verify code from
 * AppPrefs, so those must already be stored there.
 */
package galdenia.mtel.loyalty.fragment.carrier.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.source.CarrierApplyRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.offline.OfflineCarrierCards
import galdenia.mtel.loyalty.model.offline.OfflineInquireBarcodeInfo
import galdenia.mtel.loyalty.model.offline.OfflineRegisterCarrierWithOTPInfo
import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.updateCardEncrypt.UpdateCardEncryptData
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CarrierApplyViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Both repositories come from the Application object, so construction throws a
     * ClassCastException unless the app's Application class is InvoiceMonsterApplication.
     */
    private val carrierRepository = (application as InvoiceMonsterApplication).getCarrierApplyRepository()

    private val phoneBarcodeRepository = (application as InvoiceMonsterApplication).getPhoneBarcodeRepository()

    //離線條碼使用的Carrier Card No

    val mutableOfflineCarrierCards = MutableLiveData<List<OfflineCarrierCards>>()
    /**
     * Each LiveData getter returns its mutable backing field typed as LiveData, so observers of
     * this view cannot set values through it.
     */
    val offlineCarrierCards: LiveData<List<OfflineCarrierCards>>
        get() = mutableOfflineCarrierCards

    val mutableCarrierStatus = MutableLiveData<CarrierStatusResult>()
    val carrierStatus: LiveData<CarrierStatusResult>
        get() = mutableCarrierStatus

    val mutableGeneralCarrierCode = MutableLiveData<GeneralCarrierCode>()
    val generalCarrierCode: LiveData<GeneralCarrierCode>
        get() = mutableGeneralCarrierCode

    /**
     * Resend results go to their own LiveData, separate from generalCarrierCode, so a screen can
     * tell a resend result from the first request's result.
     */
    val mutableResendGeneralCarrierCode = MutableLiveData<GeneralCarrierCode>()
    val resendGeneralCarrierCode: LiveData<GeneralCarrierCode>
        get() = mutableResendGeneralCarrierCode

    val mutableRegisterOtpInfo = MutableLiveData<OfflineRegisterCarrierWithOTPInfo>()
    val registerOtpInfo: LiveData<OfflineRegisterCarrierWithOTPInfo>
        get() = mutableRegisterOtpInfo

    private val mutableResendRegisterOtpInfo = MutableLiveData<OfflineRegisterCarrierWithOTPInfo>()
    val resendRegisterOtpInfo: LiveData<OfflineRegisterCarrierWithOTPInfo>
        get() = mutableResendRegisterOtpInfo

    private val mutableInquireBarcodeInfo = MutableLiveData<OfflineInquireBarcodeInfo>()
    val inquireBarcodeInfo: LiveData<OfflineInquireBarcodeInfo>
        get() = mutableInquireBarcodeInfo

    /**
     * The value is nullable so clearApiError can reset it, and observers must therefore accept
     * null.
     */
    private val mutableApiError = MutableLiveData<CarrierApiErrorException?>()
    val apiError: LiveData<CarrierApiErrorException?>
        get() = mutableApiError

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    @JvmField
    val mutableException = MutableLiveData<Exception>()
    val exception: LiveData<Exception>
        get() = mutableException
    
    val mutableTermsInfo = MutableLiveData<TermsInfo>()
    val termsInfo: LiveData<TermsInfo> get() = mutableTermsInfo

    private val mutableCardEncryptData = MutableLiveData<UpdateCardEncryptData>()
    val cardEncryptData: LiveData<UpdateCardEncryptData>
        get() = mutableCardEncryptData

    /**
     * Receives exceptions thrown inside coroutines launched with it that are not caught there,
     * which here means anything other than a CarrierApiErrorException.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(this)

    /**
     * Holds the card number together with the callback passed to getMemberCarrierCardNo, so the
     * observer can run that callback once the number is available.
     */
    val mutableCardNoPair = MutableLiveData<Pair<String,()->Unit>>()
    val cardNoPair: LiveData<Pair<String,()->Unit>>
        get() = mutableCardNoPair

    fun clearApiError() {
        // postValue lets this be called from any thread; the null reaches observers later, on the
        // main thread.
        mutableApiError.postValue(null)
    }

    /**
     * The resend of the in-process page: asks again for the carrier code with the phone number and
     * verify code kept from the apply form.
     */
    fun resendApiError() {
        val context = getApplication<InvoiceMonsterApplication>()
        // occupiedRelease is fixed to false, and the result arrives in generalCarrierCode, not
        // resendGeneralCarrierCode.
        getGeneralCarrierCodeResult(
            context,
            AppPrefs.getCarrierTempPhoneNumber(context),
            AppPrefs.getCarrierTempVerifyCode(context),
            false
        )
    }

    fun fetchRegisterCarrierWithOtp(context: Context, phoneNum: String, email: String, verifyCode: String, otp: String?, isResendOperation: Boolean) {
        // viewModelScope dispatches on the main thread, which is why loading can be assigned with
        // value instead of postValue.
        viewModelScope.launch(exceptionHandler) {
            mutableLoading.value = true
            try {

                val registerCarrierWithOTP = carrierRepository.fetchRegisterCarrierWithOTP(
                    context,
                    phoneNum,
                    email,
                    verifyCode,
                    otp
                )
                // For example, isResendOperation = true delivers the repository result to
                // resendGeneralCarrierCode, and false delivers it to generalCarrierCode.
                if(isResendOperation){
                    mutableResendGeneralCarrierCode.postValue(registerCarrierWithOTP)
                }else{
                    mutableGeneralCarrierCode.postValue(registerCarrierWithOTP)
                }
            } catch (e: CarrierApiErrorException) {
                mutableApiError.postValue(e)
            } finally {
                // This runs even when a non-API exception escapes to exceptionHandler, so loading
                // never stays true after the call ends.
                mutableLoading.value = false
            }
        }
    }

    fun getCarrierApplyResult() {
        viewModelScope.launch(exceptionHandler) {
            // There is no loading toggle and no API-error catch here, so any failure reaches the
            // exception LiveData through exceptionHandler.
            val carrierStatus = carrierRepository.getCarrierStatusResult()
            mutableCarrierStatus.postValue(carrierStatus)
        }
    }

    fun getGeneralCarrierCodeResult(context: Context, phoneNum: String, verifyCode: String, occupiedRelease: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            mutableLoading.value = true
            try {

                val response =
                    carrierRepository.getGeneralCarrierCodeResult(context, phoneNum, verifyCode, occupiedRelease)


                mutableGeneralCarrierCode.postValue(response)
            } catch (e: CarrierApiErrorException) {
                mutableApiError.postValue(e)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun getMemberCarrierCardNo(context: Context,callBack:()->Unit) {
        // In offline mode no request is made, and an empty card number is posted together with the
        // callback.
        if (AppPrefs.isOfflineMode(context)) {
            mutableCardNoPair.postValue(Pair("", callBack))
        } else {
            // This coroutine has no exceptionHandler; a failure is only printed, and no pair is
            // posted, so the callback is not delivered.
            viewModelScope.launch {
                try {
                    // postValue is used here, so loading updates asynchronously, unlike the value
                    // assignments in the other methods.
                    mutableLoading.postValue(true)
                    val result = carrierRepository.getMemberCarrierCardNo()
                    mutableCardNoPair.postValue(Pair(result.cardNo, callBack))
                }catch (exception:Exception){
                    exception.printStackTrace()
                } finally {
                    mutableLoading.postValue(false)
                }

            }
        }
    }

    //條碼電子發票
    fun getOfflineCarrierCards(context: Context) {
        viewModelScope.launch(exceptionHandler) {
            try {
                mutableLoading.value = true
                val list = phoneBarcodeRepository.getOfflineCarrierCards(context)
                // orEmpty turns a null list from the repository into an empty list before it is
                // passed to initAndFilterList.
                mutableOfflineCarrierCards.postValue(initAndFilterList(OfflineCarrierCards::class.java,list.orEmpty()))
            } catch (e: CarrierApiErrorException) {
                mutableApiError.postValue(e)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun getOfflinePhoneBarcode(phoneNum: String, verifyCode: String) {
        viewModelScope.launch(exceptionHandler) {
            mutableLoading.value = true
            try {

                val response =
                    carrierRepository.getOfflinePhoneBarcode(phoneNum, verifyCode)
                mutableInquireBarcodeInfo.postValue(response)
            } catch (e: CarrierApiErrorException) {
                mutableApiError.postValue(e)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun offlineRegisterCarrierWithOtp(isResendOperation:Boolean,phoneNum:String,email:String,verifyCode:String,otp:String?) {
        viewModelScope.launch(exceptionHandler) {
            mutableLoading.value = true
            try {

                val response =
                    carrierRepository.offlineRegisterCarrierWithOTP(phoneNum,email,verifyCode,otp)
                // The same routing applies as in fetchRegisterCarrierWithOtp: resend results go to
                // resendRegisterOtpInfo, and the others go to registerOtpInfo.
                if(isResendOperation)  mutableResendRegisterOtpInfo.postValue(response) else mutableRegisterOtpInfo.postValue(response)
            } catch (e: CarrierApiErrorException) {
                mutableApiError.postValue(e)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    fun updateCardEncrypt(cardEncrypt: String) {
        viewModelScope.launch(exceptionHandler) {
            try {
                mutableLoading.value = true

                val response =
                    carrierRepository.updateCardEncrypt(cardEncrypt)
                // The repository's response is posted unchanged; only CarrierApiErrorException is
                // caught here, and any other exception falls through to exceptionHandler.
                mutableCardEncryptData.postValue(response)
            } catch (e: CarrierApiErrorException) {
                mutableApiError.postValue(e)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    /**
     * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key makes this
     * element occupy the handler slot of each coroutine context it is launched with.
     */
    private class ExceptionHandler(val viewModel: CarrierApplyViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Throwables that are not Exception subclasses, such as Errors, are dropped. The value
            // is set directly rather than posted, so observers see it at once.
            if (exception is Exception) viewModel.mutableException.value = exception
        }
    }


}
