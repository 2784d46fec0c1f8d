/*
 * Shows one redeemed voucher or award and runs the actions its page offers. onCreateView reads the
 * redeem mode and transaction number from either a TransferParentClass parcel or plain arguments.
 * It then attaches button listeners and view-model observers and calls loadVoucherDetail, which
 * sends an encrypted request and dispatches the response on redeemMode. That dispatch fills the
 * shared binding, sets voucherType and, for two modes, creates a barcode dialog. The public
 * pincode loaders reuse tranNo, and the family, hilife and link paths also read the dialogs or
 * voucherType left by that earlier response. Egg vouchers instead show a monster selection list
 * fed by VoucherViewModel, rendered through updateActionButton and showRandomChoiceResult.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import base.BaseFragment
import com.google.gson.Gson
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.inv_winning_report.WinningReportActionHandler
import galdenia.mtel.loyalty.fragment.inv_winning_report.WinningReportEventHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.fragment.tab_bar.mission.FragmentMessageHandler
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_family_pincode.FamilyPincodeData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_pincode.PincodeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_seven_pincode_url.PincodeUrlData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_detail.GetVoucherDetailModel
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.dialog.BarcodeDialog
import galdenia.mtel.loyalty.widgets.dialog.BarcodeDialog2
import galdenia.mtel.loyalty.widgets.dialog.ClickAction
import galdenia.mtel.loyalty.widgets.dialog.DismissWindowClickListener
import galdenia.mtel.loyalty.widgets.dialog.HilifeDialogClickListener
import galdenia.mtel.loyalty.widgets.dialog.PincodeDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog
import galdenia.mtel.loyalty.widgets.dialog.views.ConfirmAction
import galdenia.mtel.loyalty.widgets.dialog.views.GetEggsDialog
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.databinding.CommonWebBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.text.Charsets

/**
 * Lifecycle order matters here. Property initializers, including handler, run at construction.
 * onCreateView then inflates binding, reads the arguments and starts the first load. Every later
 * network callback writes into that binding on the main thread, where Retrofit delivers enqueue
 * callbacks on Android.
 */
class VoucherDetailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException. It is reassigned on every onCreateView, so a callback
     * arriving after the view is recreated writes into the newest binding.
     */
    lateinit var binding: CommonWebBinding
    /**
     * Numeric kind chosen by the redeemMode branch in loadVoucherDetail: 5, 3, 7, 1, 10, 4, 2, 11,
     * 9, 8, 6 or 12. The egg branch leaves it unchanged. openPincodeUrl reads it and opens the url
     * externally only for 10.
     */
    var voucherType: Int = 0
    /**
     * Branch key for loadVoucherDetail and for the initial button visibility. It is set only in
     * onCreateView, to an empty string when the source value is absent; in that case no branch
     * matches and the page stays unfilled.
     */
    private var redeemMode: String? = null
    /**
     * Transaction number passed to every request builder in this class. onCreateView sets it, to 0
     * when the argument is absent. It stays null only when the fragment has no arguments at all.
     */
    var tranNo: Long? = null
    /**
     * Filled in onCreateView from fcm.act_id when a parcel is given, otherwise from the award_id
     * argument.
     */
    var actId: Int = 0
    /**
     * Set only by the address branch of loadVoucherDetail; it stays 0 for every other mode.
     */
    var awardsId: Int = 0
    /**
     * Obtained from ServiceLocator in onCreateView; it is null until then.
     */
    var memberLogRepository: MemberLogRepository? = null
    /**
     * Fragment-scoped view model. Its LiveData streams are observed in onCreateView, and the egg
     * branch asks it for the monster list.
     */
    val viewModel: VoucherViewModel by viewModels()
    /**
     * Created only by the family branch of loadVoucherDetail. loadFamilyPincode fills and shows
     * it, and does nothing while it is null.
     */
    private var familyPincodeDialog: BarcodeDialog? = null
    /**
     * Created only by the hilife branch. loadHilifePincode fills and shows it, and skips the
     * dialog while it is null.
     */
    private var hilifePincodeDialog: BarcodeDialog2? = null
    var transfer: GetVoucherDetailModel.Transfer? = null
    /**
     * Read from the from_mission_record argument, false by default. When true, the confirm dialog
     * finishes the activity without opening the A01 destination.
     */
    var fromMissionRecord = false
    /**
     * Created in onCreateView with a back reference to this fragment. updateActionButton reads its
     * selected monsters and treats a null adapter as no selection.
     */
    var adapter: MonsterEggAdapter? = null
    /**
     * Remembers the global-layout listener added by the last showWebContent call, so the next call
     * can remove it before adding its own.
     */
    private var webLayoutListener: WebViewHeightListener? = null

    /**
     * Empty; arguments, listeners and the first load are handled in onCreateView.
     */
    override fun initData() {}

    /**
     * Fetches the voucher detail for redeemMode and tranNo and renders it. The response is
     * decoded, passed to handleApiError and parsed into ResponseData. When errorCode is 2000 and
     * the fragment still has an activity, the data is converted into the mode-specific model. Each
     * branch sets voucherType, fills the header, decides the main button, and swaps in a web page
     * when the description is a url. Called from onCreateView, and from onResume when
     * shouldReloadOnResume is set.
     */
    fun loadVoucherDetail() {
        val apiService = ApiPost()
        val param = apiService.getVoucherDetail(activity, redeemMode, tranNo)
        // The request object from ApiPost is encrypted with AesCbcUtils before the call is built.
        // The call is only created here; enqueue at the end of the method sends it.
        val call = context.buildApiService().getVoucherDetail(AesCbcUtils.encryptObject(param))
        // Retrofit invokes the outer AuthRetryCallback, which is given a LoadingCallback wrapping
        // the anonymous Callback below. requireActivity throws if the fragment is detached when
        // this line runs. This loader and openPincodeUrl pass true as the second argument; the
        // other four loaders pass false.
        val authCoroutineCall = AuthRetryCallback(
            requireActivity(),
            true,
            LoadingCallback(
                activity,
                object : Callback<ResponseBody?> {

                    @Override
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>,
                    ) {
                        try {
                            // Retrofit gives a null body for unsuccessful responses, and that
                            // skips all processing, leaving the page as it was.
                            val responseBody = response.body()
                            if (responseBody != null) {
                                // Convert response to string and unescape special characters
                                val responseString = CommonUtils.unescapeHtmlAndUnicode(
                                    String(responseBody.bytes(), Charsets.UTF_8),
                                )
                                // Process the API response
                                val msg = handler.obtainMessage()
                                // Each loader tags its message with its own what code: 6 here, and
                                // 43, 42, 41, 5 and 37 in the pincode loaders.
                                msg.what = 6
                                // Runs on the decoded text before parsing, for every non-null
                                // body, whatever errorCode the body carries.
                                AppPrefs.handleApiError(activity, responseString, msg)

                                // bytes() consumes the body stream, so responseString is the only
                                // copy of the payload. Gson returns null for empty input, and the
                                // null check below skips that case.
                                val jsonModel = Gson().fromJson(
                                    responseString,
                                    ResponseData::class.java,
                                )

                                if (jsonModel != null) {
                                    Gson().toJson(jsonModel)
                                    // Process data
                                    if (activity != null && jsonModel.errorCode == 2000) {
                                        // Dispatch on the mode read in onCreateView; a mode with
                                        // no branch leaves every view untouched. All branches run
                                        // inside the same try, so an exception in one stops the
                                        // remaining UI updates for that response.
                                        when (this@VoucherDetailFragment.redeemMode) {
                                            "hilife" -> {
                                                // Hilife voucher: unexpired ones get the pincode
                                                // button, and a BarcodeDialog2 is prepared for
                                                // loadHilifePincode.
                                                voucherType = 5
                                                // ResponseData.init converts the generic data field
                                                // into the mode-specific model; a null result skips
                                                // the whole branch through data?.let.
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Hilife::class.java,
                                                )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    // isNotExpired is false for a missing, unparsable or
                                                    // past expireTime, so the button is hidden in all
                                                    // three cases.
                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime)) View.VISIBLE else View.GONE
                                                    binding.btnVoucherDetail.text = getString(R.string.label_get_pincode)

                                                    // When the description is hosted as a url,
                                                    // showWebContent hides the native content block and
                                                    // loads descriptionUrl in a child CommonWebFragment.
                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }

                                                    // A new dialog replaces the old one on every
                                                    // successful reload, so a dialog filled earlier is
                                                    // dropped.
                                                    hilifePincodeDialog =
                                                        BarcodeDialog2(activity)
                                                }
                                            }

                                            "family" -> {
                                                // Family voucher: rendered like hilife, but it
                                                // prepares a BarcodeDialog for loadFamilyPincode.
                                                voucherType = 3

                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Family::class.java,
                                                )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime)) View.VISIBLE else View.GONE
                                                    binding.btnVoucherDetail.text = getString(R.string.label_get_pincode)

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }

                                                    // Same replace-on-reload behaviour as the hilife
                                                    // dialog.
                                                    familyPincodeDialog =
                                                        BarcodeDialog(activity)
                                                }
                                            }

                                            "seven" -> {
                                                // Seven voucher: rendered the same way, but no
                                                // dialog is created.
                                                voucherType = 7
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Seven::class.java,
                                                )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime)) View.VISIBLE else View.GONE
                                                    binding.btnVoucherDetail.text = getString(R.string.label_get_pincode)

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "edenred" -> {
                                                // Edenred voucher: header, expiry-driven pincode
                                                // button and an optional web description, nothing
                                                // else.
                                                voucherType = 1
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Edenred::class.java,
                                                )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime)) View.VISIBLE else View.GONE
                                                    binding.btnVoucherDetail.text = getString(R.string.label_get_pincode)

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "link" -> {
                                                // Link voucher parses the same Edenred model. Its
                                                // voucherType 10 makes openPincodeUrl hand the
                                                // returned url to an external app through
                                                // ACTION_VIEW.
                                                voucherType = 10
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Edenred::class.java,
                                                )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime)) View.VISIBLE else View.GONE
                                                    binding.btnVoucherDetail.text = getString(R.string.label_get_pincode)

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "address" -> {
                                                // Address voucher: the button reads label_to_confirm
                                                // and appears only while the voucher is unexpired
                                                // and no address has been filled in.
                                                voucherType = 4
                                                val data =
                                                    ResponseData.init(
                                                        jsonModel.data,
                                                        GetVoucherDetailModel.Address::class.java,
                                                    )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    // Example: an unexpired voucher with an empty
                                                    // address shows the button. An unexpired voucher
                                                    // with an address already saved hides it and shows
                                                    // the receiver block instead.
                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime) && data.address.isEmpty()) {
                                                            View.VISIBLE
                                                        } else {
                                                            View.GONE
                                                        }
                                                    binding.btnVoucherDetail.text = getString(R.string.label_to_confirm)

                                                    // Receiver name, phone and address are formatted
                                                    // into their labels only when the server already
                                                    // returns an address.
                                                    if (data.address.isNotEmpty()) {
                                                        binding.clVoucherDetailSendingData.visibility = View.VISIBLE

                                                        binding.tvVoucherDetailReceiverName.text =
                                                            getString(R.string.label_receiver_2, data.name)
                                                        binding.tvVoucherDetailReceiverPhone.text =
                                                            getString(R.string.label_phone_number_2, data.cellNo)
                                                        binding.tvVoucherDetailReceiverAddress.text =
                                                            getString(R.string.label_address_2, data.address)
                                                    }

                                                    // This is the only branch that sets awardsId.
                                                    this@VoucherDetailFragment.awardsId = data.awardsId

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "egg" -> {
                                                // Egg voucher: touches neither voucherType nor the
                                                // main button, which onCreateView already hid for
                                                // this mode.
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Egg::class.java,
                                                )

                                                data?.let {
                                                    // Both conditions must hold: expireTime parses to a
                                                    // future instant, and the server's expireDayWords
                                                    // differs from the localized label_expired text. If
                                                    // either fails, the branch falls back to the plain
                                                    // info view.
                                                    val okAction =
                                                        isNotExpired(data.expireTime) && data.expireDayWords != getString(
                                                            R.string.label_expired,
                                                        )

                                                    if (okAction) {
                                                        // Shows the egg selection block and asks the view
                                                        // model for the monster list of this transaction.
                                                        // Nothing is requested when tranNo is null.
                                                        binding.clSelectMonsterEggs.visibility = View.VISIBLE
                                                        tranNo?.let {
                                                            viewModel.getMonsterList(it.toLong())
                                                        }
                                                    } else {
                                                        // Expired or ended eggs get only the standard header
                                                        // and texts, without the selection block being shown
                                                        // here.
                                                        showVoucherInfo(
                                                            it.awardName,
                                                            it.expireDayWords,
                                                            it.expireTimeWords,
                                                            it.description,
                                                            it.notice,
                                                            it.imageUrl,
                                                        )
                                                    }
                                                }
                                            }

                                            "pincode" -> {
                                                // Pincode voucher: unexpired ones get the main
                                                // button, whose label depends on the award name.
                                                voucherType = 2
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Pincode::class.java,
                                                )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime)) View.VISIBLE else View.GONE
                                                    // The award name is compared against a fixed string
                                                    // literal. An exact match shows label_feedback; any
                                                    // other name shows label_get_pincode.
                                                    binding.btnVoucherDetail.text =
                                                        if (data.awardName == "\u9ea5\u7576\u52de\u51b0\u6dc7\u6dcb\u514c\u63db\u5238") {
                                                            getString(R.string.label_feedback)
                                                        } else {
                                                            getString(R.string.label_get_pincode)
                                                        }

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "secux" -> {
                                                // Secux voucher: the header uses the numeric
                                                // expireDay and the raw expireTime instead of the
                                                // preformatted words used by other modes.
                                                voucherType = 11
                                                val data =
                                                    ResponseData.init(
                                                        jsonModel.data,
                                                        GetVoucherDetailModel.Secux::class.java,
                                                    )

                                                data?.let {
                                                    // expireDay.toString() always yields non-empty text,
                                                    // so showAwardInfo never hides the day line for this
                                                    // mode.
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDay.toString(),
                                                        it.expireTime,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )
                                                    binding.btnVoucherDetail.visibility =
                                                        if (isNotExpired(data.expireTime)) View.VISIBLE else View.GONE
                                                    // The label is a literal in the code rather than a
                                                    // string resource.
                                                    binding.btnVoucherDetail.text = "開啟藍芽並掃描"

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "act_qual", "act_extra_bonus" -> {
                                                // Two modes share this branch. Neither button
                                                // visibility nor text is set here, so the button
                                                // stays hidden as onCreateView left it.
                                                voucherType = 9
                                                val data =
                                                    ResponseData.init(
                                                        jsonModel.data,
                                                        GetVoucherDetailModel.ActQual::class.java,
                                                    )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "lottery" -> {
                                                // Lottery: the obtain day and time fill the slots
                                                // other modes use for expiry. The button stays
                                                // hidden from onCreateView.
                                                voucherType = 8
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.Lottery::class.java,
                                                )

                                                data?.let {
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.obtainDayWords,
                                                        it.obtainTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "awardObtainLater" -> {
                                                // Award granted later: showAwardInfo is called
                                                // directly, so the server's icon value selects the
                                                // drawable beside the time text.
                                                voucherType = 6
                                                val data = ResponseData.init(
                                                    jsonModel.data,
                                                    GetVoucherDetailModel.AwardObtainLater::class.java,
                                                )

                                                data?.let {
                                                    // A null or empty obtainTimeWords is shown as the
                                                    // at_once string instead of an empty line.
                                                    val obtainTimeWords =
                                                        if (it.obtainTimeWords.isNullOrEmpty()) {
                                                            context.getString(R.string.at_once)
                                                        } else {
                                                            it.obtainTimeWords
                                                        }

                                                    showAwardInfo(
                                                        it.awardName,
                                                        it.obtainDayWords,
                                                        obtainTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                        it.icon,
                                                    )

                                                    if (data.descriptionShowType == "url") {
                                                        showWebContent(data.descriptionUrl)
                                                    }
                                                }
                                            }

                                            "transfer" -> {
                                                // Transfer voucher: the button label comes from the
                                                // server's btnText.
                                                voucherType = 12
                                                val data =
                                                    ResponseData.init(
                                                        jsonModel.data,
                                                        GetVoucherDetailModel.Transfer::class.java,
                                                    )

                                                data?.let {
                                                    // Stored before rendering, so the field is set even
                                                    // if a later step in this branch throws.
                                                    transfer = data
                                                    showVoucherInfo(
                                                        it.awardName,
                                                        it.expireDayWords,
                                                        it.expireTimeWords,
                                                        it.description,
                                                        it.notice,
                                                        it.imageUrl,
                                                    )

                                                    // Both conditions are needed. For example, an
                                                    // unexpired voucher with blank btnText still gets
                                                    // GONE.
                                                    binding.btnVoucherDetail.visibility =
                                                        if (data.btnText.isNotEmpty() && isNotExpired(data.expireTime)) {
                                                            View.VISIBLE
                                                        } else {
                                                            View.GONE
                                                        }
                                                    binding.btnVoucherDetail.text = it.btnText

                                                    if (it.descriptionShowType == "url") {
                                                        showWebContent(it.descriptionUrl)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception during decoding, parsing or view updates is printed
                            // and swallowed. UI changes already applied stay, and later ones in
                            // the branch are skipped.
                            e.printStackTrace()
                        }
                    }

                    @Override
                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable,
                    ) {
                    }
                },
            ),
        )
        // enqueue is asynchronous: the method returns at once, and the views change later when the
        // callback runs.
        call.enqueue(authCoroutineCall)
    }

    /**
     * Fills the shared header views: name, day line, time line with an optional leading icon,
     * description, notice, and an image capped at 35 percent of screen width. awardObtainLater
     * reaches it directly; every other mode reaches it through showVoucherInfo. obtainDayWords
     * must be non-null because of the !!; inside the response callbacks a null would end in their
     * catch block.
     */
    private fun showAwardInfo(
        awardName: String,
        obtainDayWords: String?,
        obtainTimeWords: String?,
        description: String?,
        notice: String?,
        imageUrl: String?,
        icon: String?,
    ) {
        binding.tvVoucherDetailName.text = awardName
        binding.tvVoucherDetailExpireDay.apply {
            text = obtainDayWords
            // An empty day string hides the line rather than leaving blank space.
            visibility = if (obtainDayWords!!.isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.tvVoucherDetailExpireTime.apply {
            setText(obtainTimeWords)
            // A null icon leaves the drawable untouched. "clock" and the empty string map to
            // ic_clock, "notice" maps to ic_warning, and any other value changes nothing.
            icon?.let {
                val hintIcon =
                    when (it) {
                        "clock", "" -> {
                            R.drawable.ic_clock
                        }

                        "notice" -> {
                            R.drawable.ic_warning
                        }

                        else -> {
                            null
                        }
                    }

                // Sets the icon at the start position only. When no icon is chosen, any earlier
                // compound drawable is not cleared.
                hintIcon?.let { iconRes ->
                    setCompoundDrawablesWithIntrinsicBounds(
                        iconRes,
                        0,
                        0,
                        0,
                    )
                }
            }
        }

        binding.tvVoucherDetailDescription.text = description
        binding.tvVoucherDetailNotice.text = notice

        // 計算最大寬度
        val maxWidth = (CommonUtils.getScreenWidth(requireActivity()) * 0.35).toInt()

        // The image load is skipped when the fragment has no activity. Example: a 1080-pixel-wide
        // screen gives 378.0, which toInt makes a maxWidth of 378.
        activity?.let {
            binding.ivVoucherDetail.loadImage(
                it,
                imageUrl.orEmpty(),
                "width",
                null,
                R.drawable.img_placeholder,
                maxWidth,
                0,
                false,
            )
        }
    }

    /**
     * Passes an empty icon, which showAwardInfo maps to ic_clock. Every mode except
     * awardObtainLater therefore shows the clock beside its time line.
     */
    private fun showVoucherInfo(
        awardName: String,
        obtainDayWords: String?,
        obtainTimeWords: String?,
        description: String?,
        notice: String?,
        imageUrl: String?,
    ) {
        showAwardInfo(
            awardName,
            obtainDayWords,
            obtainTimeWords,
            description,
            notice,
            imageUrl,
            "",
        )
    }

    /**
     * Asks the user to confirm, then closes the hosting activity. isFromUrl picks msg_start_action
     * over msg_start_select_voucher_monsters. Only a positive button is configured here.
     */
    fun showConfirmDialog(isFromUrl: Boolean) {
        val message =
            if (isFromUrl) {
                getString(R.string.msg_start_action)
            } else {
                getString(R.string.msg_start_select_voucher_monsters)
            }

        TwoButtonDialog(context).apply {
            setTitle(getString(R.string.label_alert))
            messageView.text = message
            setPositiveButton(
                this@VoucherDetailFragment.context.getString(R.string.yes),
                object : ClickAction() {
                    @Override
                    override fun onConfirmed() {
                        // The destination is opened only when the page was not reached from the
                        // mission record. In both cases the activity is finished afterwards.
                        if (!fromMissionRecord) {
                            val fcmDestination = FcmDestinationFactory.create("A01")
                            AppPrefs.openFcmDestination(
                                this@VoucherDetailFragment.context,
                                1,
                                fcmDestination,
                            )
                        }

                        // activity is null if the fragment detached while the dialog was open, and
                        // the ?. operator then skips finish.
                        activity?.finish()
                    }
                },
            )

            // The back key and outside touches cannot dismiss the dialog.
            setCancelable(false)
            show()
        }
    }

    /**
     * Returns true only when expireTime parses as a future instant in Taipei time. Null, empty or
     * unparsable input returns false, so callers hide their buttons rather than fail.
     */
    private fun isNotExpired(expireTime: String?): Boolean {
        if (expireTime.isNullOrEmpty()) {
            return false
        }

        return try {
            // The pattern expects a slash-separated date, a space and 24-hour time.
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing, and text after the seconds is ignored.
            val format: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            // Fixing the zone makes the result independent of the device zone: the same string
            // always means the same instant.
            format.timeZone = TimeZone.getTimeZone("Asia/Taipei")
            val date = format.parse(expireTime)
            // after is strict, so an expiry equal to the current instant counts as expired.
            date?.after(Date()) ?: false
        } catch (e: Exception) {
            // A ParseException or any other failure is treated as expired.
            false
        }
    }

    /**
     * Renders the egg selection button from the adapter's selection and the view model's
     * selectableCount and isFinished. With a lottery that is not finished, isEgg enables a yes
     * button; otherwise the count decides. Example with a total of 3: one selected shows
     * label_start_action_3 with 2 and disables the button. Three selected enables it with
     * label_start_action_2. Four selected shows msg_exceed_fragment_limit with 1 and disables it.
     * The annotation silences lint's format-argument check.
     */
    @SuppressLint("StringFormatMatches")
    fun updateActionButton(
        isEgg: Boolean,
        isThereLottery: Boolean,
    ) {
        // A null adapter counts as zero selected.
        val selectedVouchers = adapter?.getSelectedMonsters() ?: emptyList()
        val total = viewModel.selectableCount

        binding.btnSelectMonsterEggs.apply {
            // The else branch covers no lottery or a finished flow. A finished flow shows yes,
            // otherwise label_get_egg is shown, and both leave the button enabled.
            if (isThereLottery && !viewModel.isFinished) {
                if (isEgg) {
                    text = getString(R.string.yes)
                    background = ResourcesCompat.getDrawable(resources, R.drawable.bg_button_enabled, null)
                    isEnabled = true
                } else {
                    if (selectedVouchers.size == total) {
                        text = getString(R.string.label_start_action_2)
                        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_button_enabled, null)
                        isEnabled = true
                    } else if (selectedVouchers.size < total) {
                        text =
                            getString(
                                R.string.label_start_action_3,
                                total - selectedVouchers.size,
                            )

                        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_button_disabled, null)
                        isEnabled = false
                    } else {
                        text =
                            getString(
                                R.string.msg_exceed_fragment_limit,
                                selectedVouchers.size - total,
                            )

                        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_button_disabled, null)
                        isEnabled = false
                    }
                }
            } else {
                text = if (viewModel.isFinished) getString(R.string.yes) else getString(R.string.label_get_egg)
                background = ResourcesCompat.getDrawable(resources, R.drawable.bg_button_enabled, null)
                isEnabled = true
            }
        }
    }

    /**
     * Hides the native content and loads url in a child CommonWebFragment. Each call replaces the
     * previous fragment and layout listener.
     */
    private fun showWebContent(url: String?) {
        // 隱藏票券內容
        binding.clVoucherDetailContent.visibility = View.GONE

        // 顯示webview
        val mCommonWebFragment = CommonWebFragment()

        // replace removes any CommonWebFragment that an earlier call left in voucher_web_layout.
        val transaction = childFragmentManager.beginTransaction()

        val bundle = Bundle()
        bundle.putString("url", url)
        mCommonWebFragment.arguments = bundle
        transaction.replace(R.id.voucher_web_layout, mCommonWebFragment)

        // A mutable int box starting at -1, shared with WebViewHeightListener. A fresh box per
        // call keeps values from an earlier page away from the new listener.
        val originalHeight = Ref.IntRef()
        originalHeight.element = -1
        val layoutListener = WebViewHeightListener(binding, originalHeight, mCommonWebFragment)
        // Removing the old listener before adding the new one leaves at most one listener from
        // this method on the view tree observer.
        webLayoutListener?.let { binding.voucherWebLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        webLayoutListener = layoutListener
        binding.voucherWebLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // A new observer on the view lifecycle, holding the binding and this listener, is added on
        // every call.
        viewLifecycleOwner.lifecycle.addObserver(
            LayoutListenerLifecycleObserver(
                binding,
                layoutListener,
            ),
        )

        // This runs from network callbacks that can arrive after onSaveInstanceState, when commit
        // would throw IllegalStateException. commitAllowingStateLoss proceeds anyway, but the
        // change may be lost when state is restored.
        transaction.commitAllowingStateLoss()

        // A View holds one OnTouchListener, so each call replaces the scroll view's previous one.
        binding.svVoucherDetail.setOnTouchListener(ConsumeTouchListener())
    }

    /**
     * Requests the pincode url and opens it in AnyActivity as a type 10 page titled with the
     * current award name, whatever voucherType is. It builds the same getPincode param as
     * loadPincodeInfo and openPincodeUrl but posts it to getSevenPincodeUrl. Errors go through
     * handleApiError with what 43.
     */
    fun loadPincodeUrl() {
        val apiService = ApiPost()
        val encryptedBytes = AesCbcUtils.encryptObject(apiService.getPincode(activity, tranNo))

        // If encryptObject returns null, err_msg_send_key_error is shown and the method returns
        // before any request is built, so no callback runs.
        val param =
            encryptedBytes ?: run {
                AppPrefs.showAlertDialog(context, getString(R.string.err_msg_send_key_error))

                return
            }

        val apiCall = context.buildApiService().getSevenPincodeUrl(param)
        val authCoroutineCall =
            AuthRetryCallback(
                requireActivity(),
                false,
                LoadingCallback(
                    activity,
                    object : Callback<ResponseBody?> {
                        @Override
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>,
                        ) {
                            try {
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    // Convert response to string and unescape special characters
                                    val responseString =
                                        CommonUtils.unescapeHtmlAndUnicode(
                                            String(responseBody.bytes(), Charsets.UTF_8),
                                        )

                                    // Process the API response
                                    val msg = handler.obtainMessage()
                                    msg.what = 43
                                    AppPrefs.handleApiError(activity, responseString, msg)

                                    val jsonModel =
                                        Gson().fromJson(
                                            responseString,
                                            ResponseData::class.java,
                                        )

                                    jsonModel?.let {
                                        // Process data
                                        if (activity != null && jsonModel.errorCode == 2000) {
                                            val data =
                                                ResponseData.init(
                                                    jsonModel.data,
                                                    PincodeUrlData::class.java,
                                                )

                                            // The title is read from the name view, so it reflects
                                            // whatever loadVoucherDetail last rendered, or empty
                                            // text if the detail has not arrived yet.
                                            val bundle = Bundle()
                                            bundle.putString("title", binding.tvVoucherDetailName.text.toString())
                                            bundle.putInt("type", 10)
                                            bundle.putString("url", data.url)

                                            startActivity(
                                                Intent(
                                                    activity,
                                                    AnyActivity::class.java,
                                                ).putExtras(bundle),
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        @Override
                        override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable,
                        ) {
                        }
                    },
                ),
            )

        apiCall.enqueue(authCoroutineCall)
    }

    /**
     * Same request as loadPincodeUrl, but with what 42, true as the AuthRetryCallback flag, and a
     * destination chosen by voucherType.
     */
    fun openPincodeUrl() {
        val apiService = ApiPost()
        val encryptedBytes = AesCbcUtils.encryptObject(apiService.getPincode(activity, tranNo))

        val param =
            encryptedBytes ?: run {
                AppPrefs.showAlertDialog(context, getString(R.string.err_msg_send_key_error))

                return
            }
        val apiCall = context.buildApiService().getSevenPincodeUrl(param)
        val authCoroutineCall =
            AuthRetryCallback(
                requireActivity(),
                true,
                LoadingCallback(
                    activity,
                    object : Callback<ResponseBody?> {
                        @Override
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>,
                        ) {
                            try {
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    // Convert response to string and unescape special characters
                                    val responseString =
                                        CommonUtils.unescapeHtmlAndUnicode(
                                            String(responseBody.bytes(), Charsets.UTF_8),
                                        )

                                    // Process the API response
                                    val msg = handler.obtainMessage()
                                    msg.what = 42
                                    AppPrefs.handleApiError(activity, responseString, msg)

                                    val jsonModel =
                                        Gson().fromJson(
                                            responseString,
                                            ResponseData::class.java,
                                        )

                                    jsonModel?.let {
                                        // Process data
                                        if (activity != null && jsonModel.errorCode == 2000) {
                                            val data =
                                                ResponseData.init(
                                                    jsonModel.data,
                                                    PincodeUrlData::class.java,
                                                )

                                            val bundle = Bundle()
                                            // voucherType 10, set only by the link branch, hands
                                            // the url to any app handling ACTION_VIEW. Every other
                                            // type opens AnyActivity as loadPincodeUrl does. The
                                            // bundle is built for both paths but filled only in
                                            // the else branch.
                                            when (voucherType) {
                                                10 -> {
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse(data.url),
                                                        ),
                                                    )
                                                }

                                                else -> {
                                                    bundle.putString(
                                                        "title",
                                                        binding.tvVoucherDetailName.text.toString(),
                                                    )
                                                    bundle.putInt("type", 10)
                                                    bundle.putString("url", data.url)

                                                    startActivity(
                                                        Intent(
                                                            activity,
                                                            AnyActivity::class.java,
                                                        ).putExtras(bundle),
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        @Override
                        override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable,
                        ) {
                        }
                    },
                ),
            )

        apiCall.enqueue(authCoroutineCall)
    }

    /**
     * Fetches pincode details from the getPincode endpoint and shows them in a newly constructed
     * PincodeDialog. what 41 tags the error message.
     */
    fun loadPincodeInfo() {
        val apiService = ApiPost()
        val encryptedBytes =
            AesCbcUtils.encryptObject(
                apiService.getPincode(
                    activity,
                    tranNo,
                ),
            )

        val param =
            encryptedBytes ?: run {
                AppPrefs.showAlertDialog(context, getString(R.string.err_msg_send_key_error))

                return
            }

        val apiCall = context.buildApiService().getPincode(param)
        val authCoroutineCall =
            AuthRetryCallback(
                requireActivity(),
                false,
                LoadingCallback(
                    activity,
                    object : Callback<ResponseBody?> {
                        @Override
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>,
                        ) {
                            try {
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    // Convert response to string and unescape special characters
                                    val responseString =
                                        CommonUtils.unescapeHtmlAndUnicode(
                                            String(responseBody.bytes(), Charsets.UTF_8),
                                        )

                                    // Process the API response
                                    val msg = handler.obtainMessage()
                                    msg.what = 41
                                    AppPrefs.handleApiError(activity, responseString, msg)

                                    val jsonModel =
                                        Gson().fromJson(
                                            responseString,
                                            ResponseData::class.java,
                                        )

                                    jsonModel?.let {
                                        // Process data
                                        if (activity != null && jsonModel.errorCode == 2000) {
                                            val data =
                                                ResponseData.init(
                                                    jsonModel.data,
                                                    PincodeInfo::class.java,
                                                )

                                            // Shown only when errorCode is 2000 and the fragment
                                            // still has an activity. The parsed PincodeInfo is
                                            // handed to the dialog as is.
                                            PincodeDialog(activity, data).show()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        @Override
                        override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable,
                        ) {
                        }
                    },
                ),
            )

        apiCall.enqueue(authCoroutineCall)
    }

    /**
     * Fetches the family barcode and pincode and shows them in familyPincodeDialog, with error
     * messages tagged what 5. The dialog exists only after the family branch of loadVoucherDetail
     * has run. Calling this earlier, or for another mode, still sends the request but shows
     * nothing.
     */
    fun loadFamilyPincode() {
        val apiService = ApiPost()
        val encryptedBytes =
            AesCbcUtils.encryptObject(
                apiService.getFamilyPincode(
                    activity,
                    tranNo,
                ),
            )

        val param =
            encryptedBytes ?: run {
                AppPrefs.showAlertDialog(context, getString(R.string.err_msg_send_key_error))

                return
            }

        val apiCall = context.buildApiService().getFamilyPincode(param)
        val authCoroutineCall =
            AuthRetryCallback(
                requireActivity(),
                false,
                LoadingCallback(
                    activity,
                    object : Callback<ResponseBody?> {
                        @Override
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>,
                        ) {
                            try {
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    // Convert response to string and unescape special characters
                                    val responseString =
                                        CommonUtils.unescapeHtmlAndUnicode(
                                            String(responseBody.bytes(), Charsets.UTF_8),
                                        )
                                    // Process the API response
                                    val msg = handler.obtainMessage()
                                    msg.what = 5
                                    AppPrefs.handleApiError(activity, responseString, msg)

                                    val jsonModel =
                                        Gson().fromJson(
                                            responseString,
                                            ResponseData::class.java,
                                        )

                                    jsonModel?.let {
                                        // Process data
                                        if (activity != null && jsonModel.errorCode == 2000) {
                                            val data =
                                                ResponseData.init(
                                                    jsonModel.data,
                                                    FamilyPincodeData::class.java,
                                                )

                                            // run makes the dialog the receiver. setBarcodeData
                                            // fills barcode2, pincode and expiry, and the close
                                            // button gets its listener before show.
                                            familyPincodeDialog?.run {
                                                setBarcodeData(data.barcode2, data.pincode, data.expiredate)
                                                closeButton?.apply {
                                                    // The dialog is stored as the button's tag and also
                                                    // given to DismissWindowClickListener, so both refer
                                                    // to this dialog instance.
                                                    tag = this@run
                                                    setOnClickListener(DismissWindowClickListener(this@run))
                                                }
                                                show()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        @Override
                        override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable,
                        ) {
                        }
                    },
                ),
            )

        apiCall.enqueue(authCoroutineCall)
    }

    /**
     * Fetches hilife barcodes through getHilifePincode and shows them in hilifePincodeDialog, with
     * what 37. As in the family flow, nothing is shown unless the hilife branch created the dialog
     * first.
     */
    fun loadHilifePincode() {
        val apiService = ApiPost()
        val encryptedBytes = AesCbcUtils.encryptObject(apiService.getHilifePincode(activity, tranNo))

        val param =
            encryptedBytes ?: run {
                AppPrefs.showAlertDialog(context, getString(R.string.err_msg_send_key_error))

                return
            }
        val apiCall = context.buildApiService().getHilifePincode(param)
        val authCoroutineCall =
            AuthRetryCallback(
                requireActivity(),
                false,
                LoadingCallback(
                    activity,
                    object : Callback<ResponseBody?> {
                        @Override
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>,
                        ) {
                            try {
                                val responseBody = response.body()
                                if (responseBody != null) {
                                    // Convert response to string and unescape special characters
                                    val responseString =
                                        CommonUtils.unescapeHtmlAndUnicode(
                                            String(responseBody.bytes(), Charsets.UTF_8),
                                        )

                                    // Process the API response
                                    val msg = handler.obtainMessage()
                                    msg.what = 37
                                    AppPrefs.handleApiError(activity, responseString, msg)

                                    val jsonModel =
                                        Gson().fromJson(
                                            responseString,
                                            ResponseData::class.java,
                                        )

                                    jsonModel?.let {
                                        // Process data
                                        if (activity != null && jsonModel.errorCode == 2000) {
                                            // Parsed with the same FamilyPincodeData model as the
                                            // family flow, but here both barcode1 and barcode2 are
                                            // shown.
                                            val data =
                                                ResponseData.init(
                                                    jsonModel.data,
                                                    FamilyPincodeData::class.java,
                                                )

                                            hilifePincodeDialog?.run {
                                                showBarcodes(data.barcode1, data.barcode2, data.expiredate)
                                                closeButton?.apply {
                                                    tag = this@run
                                                    // HilifeDialogClickListener receives the dialog the
                                                    // same way DismissWindowClickListener does in the
                                                    // family flow.
                                                    setOnClickListener(HilifeDialogClickListener(this@run))
                                                }

                                                show()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        @Override
                        override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable,
                        ) {
                        }
                    },
                ),
            )
        apiCall.enqueue(authCoroutineCall)
    }

    /**
     * Plays the random_choice_2.json asset full screen and, when that animation ends, shows a
     * GetEggsDialog describing result. The result dialog is built inside onAnimationEnd, so it
     * appears only after the animation finishes. Both dialogs live in childFragmentManager under
     * fixed tags.
     */
    fun showRandomChoiceResult(result: RandomChoiceResult) {
        val lottieDialog =
            FullScreenLottieFragment.Factory.newInstance(
                LottieSource.Asset("random_choice_2.json"),
            )

        lottieDialog.animationListener =
            object : BaseAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Counts monsters plus magic fruit. One monster and no fruit, or no monster
                    // and one fruit, gives a single egg and the yes title. Any other total,
                    // including 0, uses info_get_eggs.
                    val isSingleEgg =
                        result.monsterList.size + result.magicFruit.count == 1

                    val label =
                        getString(if (isSingleEgg) R.string.yes else R.string.info_get_eggs)

                    val label2: String
                    val imgUrl: String
                    // Monsters take precedence: if both are present, the message names only the
                    // first monster and uses its image. If neither is present, message and image
                    // stay empty.
                    when {
                        result.monsterList.isNotEmpty() -> {
                            label2 =
                                getString(
                                    R.string.label_thanks,
                                    result.monsterList.first().name,
                                )

                            imgUrl = result.monsterList.first().imgUrl
                        }

                        result.magicFruit.count > 0 -> {
                            label2 = getString(R.string.label_receive_magic_fruit)
                            imgUrl = result.magicFruit.imgUrl
                        }

                        else -> {
                            label2 = ""
                            imgUrl = ""
                        }
                    }

                    // The confirm action wraps a MagicFruitClickListener that holds isSingleEgg,
                    // this fragment and the full result.
                    GetEggsDialog().apply {
                        message = label2
                        imageUrl = imgUrl
                        title = label
                        confirmAction =
                            ConfirmAction(MagicFruitClickListener(isSingleEgg, this@VoucherDetailFragment, result))
                    }.show(childFragmentManager, "GET_EGGS_DIALOG_PATH")
                }
            }

        lottieDialog.show(childFragmentManager, "SECOND_LOTTIE_DIALOG_PATH")
    }

    /**
     * Appends getString(resId, highlights) to builder, then colours each highlight with
     * text_highlight and makes it bold. Example: a resource formatted to "A got B" with highlights
     * A and B gets spans at 0..1 and 6..7. Offsets are measured in fullText, so they cover the
     * appended words when builder held no text beforehand. Each highlight must occur in fullText;
     * a missing one gives -1, and setSpan throws.
     */
    fun appendHighlighted(
        builder: SpannableStringBuilder,
        @StringRes resId: Int,
        vararg highlights: String,
    ) {
        val fullText = getString(resId, *highlights)
        builder.append(fullText)

        for (i in highlights.indices) {
            val highlight = highlights[i]
            // When the first highlight's text also occurs earlier in the sentence, the last
            // occurrence is the one styled. Later highlights take their first occurrence.
            val start =
                if (i == 0) {
                    fullText.lastIndexOf(highlight) // 第一個從文字尾端找起
                } else {
                    fullText.indexOf(highlight) // 第二個正常找尋
                }

            val highlightColor = ResourcesCompat.getColor(resources, R.color.text_highlight, null)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking on the
            // colour or bold.
            builder.setSpan(
                ForegroundColorSpan(highlightColor),
                start,
                start + highlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            builder.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                start,
                start + highlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Shared by every instance of this fragment, not held per page.
     */
    companion object {
        /**
         * JvmField exposes it to Java as a plain static field. Nothing in this class sets it to
         * true; the next onResume of any instance reads and clears it.
         */
        @JvmField
        var shouldReloadOnResume: Boolean = false
    }

    /**
     * Inflates the layout. When the fragment is added, it also reads arguments, wires the adapter,
     * listeners and observers, and starts loadVoucherDetail. The root view is returned even when
     * that setup is skipped.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument, and passes no
        // parent container.
        binding = CommonWebBinding.inflate(layoutInflater)
        // When the fragment is not added, only the inflated view is returned: no arguments are
        // read and no listeners, observers or request are set up.
        if (isAdded) {
            arguments?.let {
                // On API 33 (TIRAMISU) and later the typed getParcelable is used. Older versions
                // use the deprecated overload followed by an as? cast.
                val data: TransferParentClass? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("parcelKey", TransferParentClass::class.java)
                    } else {
                        @Suppress("DEPRECATION")

                        val parcelable =
                            it.getParcelable<TransferParentClass>("parcelKey")

                        parcelable as? TransferParentClass
                    }

                if (data != null) {
                    // A parcel takes priority over plain arguments. Example: a parcel whose fcm is
                    // null gives redeemMode "", tranNo 0 and actId 0, so no branch in
                    // loadVoucherDetail matches.
                    redeemMode = data.fcm?.inv_period ?: ""
                    // tranNo and actId come from the same act_id field, one widened to Long.
                    tranNo = data.fcm?.act_id?.toLong() ?: 0L
                    actId = data.fcm?.act_id ?: 0
                } else {
                    // For plain extras, a missing tran_no or award_id reads as 0 from the Bundle,
                    // and a missing redeem_mode becomes an empty string.
                    redeemMode = it.getString("redeem_mode") ?: ""
                    tranNo = it.getLong("tran_no")
                    actId = it.getInt("award_id")
                }

                // Read in both cases, so a parcel-based launch can still set from_mission_record.
                fromMissionRecord = it.getBoolean("from_mission_record", false)
            }

            // A new adapter is created for each view, holding a back reference to this fragment.
            adapter = MonsterEggAdapter()
            adapter?.fragmentRef = this@VoucherDetailFragment
            binding.rvMonsterEggs.adapter = adapter

            // Sets the state before the response arrives. The button is hidden for the five listed
            // modes and visible for all others until the matching branch decides again. None of
            // the branches for these five modes touches the button, so it stays hidden for them.
            binding.btnVoucherDetail.visibility =
                when (redeemMode) {
                    "act_qual", "act_extra_bonus", "egg", "lottery", "awardObtainLater" -> View.GONE
                    else -> View.VISIBLE
                }

            binding.btnVoucherDetail.setOnClickListener(VoucherDetailClickListener(this@VoucherDetailFragment))
            binding.btnSelectMonsterEggs.setOnClickListener(RandomChoiceClickListener(this@VoucherDetailFragment))

            // The application context is cast to InvoiceMonsterApplication; a different
            // Application class would throw ClassCastException here.
            memberLogRepository =
                ServiceLocator.instance.getMemberLogRepository(context.applicationContext as InvoiceMonsterApplication)
            // All four observers are bound to viewLifecycleOwner, so they stop with the view and
            // are added again for the next one. Each observer gets this fragment, and the numeric
            // arguments are passed through unchanged.
            viewModel.error.observe(
                viewLifecycleOwner,
                Observer(
                    VoucherDetailErrorHandler(
                        this@VoucherDetailFragment,
                        this@VoucherDetailFragment.viewModel,
                    ),
                ),
            )
            viewModel.monsterChoiceInfo.observe(
                viewLifecycleOwner,
                Observer(
                    WinningReportActionHandler(this@VoucherDetailFragment, 2),
                ),
            )
            this@VoucherDetailFragment.viewModel.confirmEnabled.observe(
                viewLifecycleOwner,
                Observer(
                    ChoiceConfirmedObserver(this@VoucherDetailFragment, 1),
                ),
            )
            viewModel.randomChoiceResult.observe(
                viewLifecycleOwner,
                Observer(
                    WinningReportEventHandler(
                        this@VoucherDetailFragment,
                        3,
                    ),
                ),
            )

            // Starts the first load; the response fills the views after this method has returned
            // the root.
            loadVoucherDetail()
        }

        return binding.root
    }

    /**
     * Reloads only when the shared flag is set, and clears the flag whether or not a reload
     * happened. The flag lives in the companion object, so the first instance to resume consumes
     * it for all instances.
     */
    override fun onResume() {
        super.onResume()
        if (shouldReloadOnResume) {
            loadVoucherDetail()
        }

        shouldReloadOnResume = false
    }

    /**
     * Declared last but initialized during construction, before onCreateView, so every loader can
     * obtain messages from it. Handler(Callback) binds to the constructing thread's Looper and
     * throws if that thread has none. FragmentMessageHandler receives this fragment and 1.
     */
    private val handler = Handler(FragmentMessageHandler(this@VoucherDetailFragment, 1))
}
