package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import com.google.gson.Gson
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.source.CarrierApplyRepository
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreRepository
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.OfflineResendApiInfo
import galdenia.mtel.loyalty.model.home.ResendCarrierLoginByCellRequest
import galdenia.mtel.loyalty.model.home.ResendRegisterCarrierWithOTPRequest
import galdenia.mtel.loyalty.model.home.ResendSyncCarrierWithMOFInfoRequest
import galdenia.mtel.loyalty.model.home.SyncCarrierWithMOFInfoCarriers
import galdenia.mtel.loyalty.retrofit.api.HttpErrorException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OfflineResendApiUtil (private val application: InvoiceMonsterApplication, val carrierApplyRepository: CarrierApplyRepository, val moreRepository: MoreRepository, val phoneBarcodeRepository: PhoneBarcodeRepository) {

    var listener: Callback? = null

    /**
     * Writes the whole queue as one JSON string; a null resendInfo is stored as an empty string
     * rather than removing the key.
     */
    fun persist() {
        val jsonString = resendInfo?.let { Gson().toJson(it) } ?: ""
        application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
            .edit()
            .putString("OFFLINE_RESEND_API_INFO", jsonString)
            .apply()
    }

    fun startResendApi() {
        // Runs off the caller's thread and is not tied to any lifecycle, so the listener is also
        // called from a background coroutine.
        GlobalScope.launch {
            try {
                // Steps run in this fixed order, each at most once per run. A failing call is
                // swallowed; an entry stays queued for a later run when its call got no answer
                // (network failure), while one the server refused is still cleared and persisted, so
                // it is not resent; the device release stays queued until it is sent.
                resendInfo?.run {
                    val SUCCESS_STATUS: Boolean = true

                    //登出信任裝置
                    if (resendCarrierRelease == SUCCESS_STATUS) {
                        try {
                            phoneBarcodeRepository.carrierRelease()
                            resendCarrierRelease = null
                            persist()
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }

                    //發送驗證碼 *註冊
                    resendRegisterCarrierWithOTP?.run {
                        try {
                            // Inside this block phoneNum and verifyCode come from the queued
                            // request; the last argument separates register (false) from login
                            // (true).
                            carrierApplyRepository.getGeneralCarrierCodeResult(application, phoneNum, verifyCode, false)
                        } catch (e: HttpErrorException.NetworkErrorException) {
                            return@run // no answer: stays queued for the next run
                        } catch (e: Exception) {
                            e.toString()
                        }
                        queueRegisterCarrier(clear = true)
                    }

                    //發送驗證碼 *登入
                    resendCarrierLoginByCell?.run {
                        try {
                            carrierApplyRepository.getGeneralCarrierCodeResult(application, phoneNum, verifyCode, true)
                        } catch (e: HttpErrorException.NetworkErrorException) {
                            return@run // no answer: stays queued for the next run
                        } catch (e: Exception) {
                            e.toString()
                        }
                        queueCarrierLogin(clear = true)
                    }

                    //更新載具加密資料
                    if (!resendUpdateCardEncrypt.isNullOrEmpty()) {
                        try {
                            carrierApplyRepository.updateCardEncrypt(resendUpdateCardEncrypt.toString())
                            resendUpdateCardEncrypt = null
                        } catch (e: Exception) {
                            // a refusal drops it; with no answer it stays queued for the next run
                            if (e !is HttpErrorException.NetworkErrorException) resendUpdateCardEncrypt = null
                        }
                        persist()
                    }

                    //註冊與輸入或自動更新載具
                    resendMemberCarrierCardsV2?.run {
                        try {
                            // Here `this` is the queued request itself, including the barcode
                            // captured when it was queued.
                            phoneBarcodeRepository.syncCarrierWithMOFInfo(this)
                        } catch (e: HttpErrorException.NetworkErrorException) {
                            return@run // no answer: stays queued for the next run
                        } catch (e: Exception) {
                            e.toString()
                        }
                        queueCarrierCards(clear = true)
                    }

                    //填開立邀請碼
                    resendFillUpMonsterSlaveInviteCode?.run {
                        try {
                            moreRepository.fillUpMonsterSlaveInviteCode(this)
                        } catch (e: HttpErrorException.NetworkErrorException) {
                            return@run // no answer: stays queued for the next run
                        } catch (e: Exception) {
                            e.toString()
                        }
                        resendFillUpMonsterSlaveInviteCode = null
                        persist()
                    }
                }
            } catch (e: Exception) {
                e.toString()
            } finally {
                // Called even when resendInfo is null or a step throws, so the listener always
                // learns the run ended.
                listener?.onResendFinished()
            }
        }
    }

    //save to prefs and memory variable to restart this queue
    fun queueRegisterCarrier(email: String = "", phoneNum: String = "", verifyCode: String = "", otp: String = "", clear: Boolean = false) {
        // Clearing and persisting together keeps memory and prefs in step, so a restart reloads
        // the same queue.
        resendInfo?.resendRegisterCarrierWithOTP = if (!clear) {
            ResendRegisterCarrierWithOTPRequest(email, phoneNum, verifyCode, otp)
        } else {
            null
        }
        persist()
    }

    //save to prefs and memory variable to restart this queue
    fun queueCarrierLogin(phoneNum: String = "", verifyCode: String = "", clear: Boolean = false) {
        resendInfo?.resendCarrierLoginByCell = if (!clear) {
            ResendCarrierLoginByCellRequest(phoneNum, verifyCode)
        } else {
            null
        }
        persist()
    }

    //save to prefs and memory variable to restart this queue
    fun queueCarrierCards(carrierInfoList: List<SyncCarrierWithMOFInfoCarriers> = emptyList(), clear: Boolean = false) {
        resendInfo?.resendMemberCarrierCardsV2 = if (!clear) {
            ResendSyncCarrierWithMOFInfoRequest(
                cardNo = AppPrefs.getPhoneBarcode(application),
                carriers = carrierInfoList
            )
        } else {
            null
        }
        persist()
    }

    // notified when a resend run has finished
    interface Callback {
        fun onResendFinished()
    }

    companion object {

        @Volatile
        var instance: OfflineResendApiUtil? = null //引用InvoiceMonsterApplication

        /**
         * Shared by all instances; starts as an empty info, so a run before init2 finds nothing
         * queued.
         */
        var resendInfo: OfflineResendApiInfo? = OfflineResendApiInfo() // resend api list

        fun requireInstance(): OfflineResendApiUtil =
            instance ?: error("OfflineResendApiUtil is not initialized, call init(context) first.")

        fun init2(context: InvoiceMonsterApplication, offlineResendApiInfo: OfflineResendApiInfo, carrierApplyRepo: CarrierApplyRepository, moreRepo: MoreRepository, phoneBarcodeRepo: PhoneBarcodeRepository) {
            synchronized(this) {
                // Only the first call takes effect; later calls leave both instance and resendInfo
                // untouched.
                if (instance == null) {
                    instance = OfflineResendApiUtil(context, carrierApplyRepo, moreRepo, phoneBarcodeRepo)
                    resendInfo = offlineResendApiInfo
                }
            }
        }
    }
}
