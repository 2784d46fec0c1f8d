package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CampaignCardAdapter
import adapters.InvoiceBannerAdapter
import adapters.InvoiceListAdapter
import app.databinding.InvoiceFilterBinding
import app.databinding.InvoiceListBinding
import app.databinding.InvoiceSortBinding
import app.popup.InvoiceFilterPopup
import app.popup.InvoiceSortPopup
import base.BaseFragment
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeBannerOrInvoiceTutorialDialogHandler
import galdenia.mtel.loyalty.fragment.tab_bar.HomeSortCallback
import galdenia.mtel.loyalty.fragment.tab_bar.NavigationCallback
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleTransferAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showSimpleDialog
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionActionFunction
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionEventCallback
import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel
import galdenia.mtel.loyalty.fragment.inv_winning_report.InvWinningClickHandler
import galdenia.mtel.loyalty.model.page_no.Transfer
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.DropDownNoticeTransfer
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.widgets.dialog.ChainedDialog
import galdenia.mtel.loyalty.model.niq_barcode.Campaign

/**
 * The invoices tab: the invoices of one two-month period (argument inv_period, or the current one)
 * with its totals and prize state, the ad banner, the NIQ photo cards, the carrier verify-code
 * hint and the source filter and sort popups. The helpers of this package (observers, click
 * handlers) act on its members.
 */
class InvoiceListFragment : BaseFragment() {

    lateinit var binding: InvoiceListBinding

    val invoiceViewModel by viewModels<InvoiceListViewModel>()

    val splashViewModel by activityViewModels<SplashViewModel>()

    var invoiceAdapter: InvoiceBannerAdapter? = null

    val invoiceListAdapter = InvoiceListAdapter()

    lateinit var niqAdapter: CampaignCardAdapter

    var niqReportDialog: ChainedDialog? = null

    var typePopup: InvoiceFilterPopup? = null

    var sortPopup: InvoiceSortPopup? = null

    /** "all", "scan", "tradition" or "carrier", sent as inv_source. */
    var invSource = "all"

    var cardNo = ""

    var cardType = ""

    /** True while the totals of a fresh first page are awaited. */
    var isRefreshing = true

    /** The e-invoice service notice is shown once per fragment. */
    var needTransferNotice = true

    /** Set by a tap on an invoice; the detail opens once. */
    var pendingInvoiceOpen = false

    var dialogTitle = ""

    var dialogMessage = ""

    @JvmField
    var activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InvoiceListBinding.inflate(inflater, container, false)
        val activity = requireActivity()
        arguments?.let { args ->
            cardNo = args.getString("carrier_card_info") ?: ""
            args.getString("inv_period")?.takeIf { it.isNotEmpty() }?.let { invoiceViewModel.currentPeriod = it }
        }
        if (invoiceViewModel.currentPeriod.isEmpty()) invoiceViewModel.currentPeriod = currentInvPeriod()

        invoiceAdapter = InvoiceBannerAdapter(activity).also { it.invoiceListener = InvoiceAdHandler(this, it) }
        niqAdapter = CampaignCardAdapter(ArrayList(), OnItemClickEvent(this))
        invoiceListAdapter.onItemClick = { invoice ->
            pendingInvoiceOpen = true
            MissionEventCallback(this, 1).invoke(invoice)
        }
        binding.rvInvoiceList.layoutManager = LinearLayoutManager(activity)
        binding.rvInvoiceList.adapter = ConcatAdapter(invoiceAdapter, niqAdapter, invoiceListAdapter)
        binding.rvInvoiceList.addOnScrollListener(InvoiceScrollListener(this))
        binding.swipeRefresh.setOnRefreshListener { fetchInvoiceList(true, isSwipeRefresh = true) }

        typePopup = InvoiceFilterPopup().apply {
            binding = InvoiceFilterBinding.inflate(inflater)
            contentView = binding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            context = activity
            fragment = this@InvoiceListFragment
            selectedType = invSource
            binding.itvSelectAll.setOnClickListener { selectType("all") }
            binding.itvSelectQr.setOnClickListener { selectType("scan") }
            binding.itvSelectTrad.setOnClickListener { selectType("tradition") }
            binding.itvSelectCarrier.setOnClickListener { selectType("carrier") }
            updateTypeViews()
        }
        sortPopup = InvoiceSortPopup().apply {
            binding = InvoiceSortBinding.inflate(inflater)
            contentView = binding.root
            this.activity = activity
            onSortChanged = HomeSortCallback(this@InvoiceListFragment, 1)
        }
        binding.ivFilter.setOnSafeClick(ShowPopupClickAction(this))
        binding.ivVerifyCodeHintClose.setOnSafeClick(VerifyCodeHintDismisser(this, binding))
        binding.ivUpdateBarcode.setOnSafeClick(CardNoClickHandler(this))
        binding.ivShowInstructions.setOnClickListener(HomeBannerOrInvoiceTutorialDialogHandler(this, 1)::invoke)

        observeViewModels()
        return binding.root
    }

    private fun observeViewModels() {
        val vm = invoiceViewModel
        val owner = viewLifecycleOwner
        vm.invoiceListLiveData.observe(owner, Observer(InvoiceListDataHandler(this, vm)))
        vm.mutableInvoiceBeanListLiveData.observe(owner, Observer(InvoiceListObserver(this)))
        vm.mutableBannerListLiveData.observe(owner, Observer(MissionActionFunction(this, 1)))
        vm.mutableCampaignListLiveData.observe(owner) { loadCampaigns(vm.viewModelScope, it) }
        vm.apiErrorLiveData.observe(owner, Observer(InvoiceListErrorHandler(this, vm)))
        vm.mutableBooleanLiveData4.observe(owner, Observer(LoadingStateHandler(this, 0)))
        vm.mutableIntLiveData.observe(owner, Observer(ListStateUpdater(this, 0)))
        vm.mutableBooleanLiveData.observe(owner, Observer(PrizeSwipeHandler(this, vm)))
        vm.mutableBooleanLiveData2.observe(owner, Observer(InvWinningClickHandler(1, this, vm)))
        vm.mutableBooleanLiveData3.observe(owner, Observer(NavigationCallback(this, 1)))
        vm.mutablePeriodLiveData.observe(owner) { if (!it.isNullOrEmpty()) goToCarrierRegister(it) }
        InvoiceListSplashObserver(this, splashViewModel).let { o -> splashViewModel.agreeTermsResultView.observe(owner) { o.invoke(it) } }
        splashViewModel.termsAgreementInfoView.observe(owner, Observer(TermsAgreementObserver(this, splashViewModel)))
    }

    override fun onResume() {
        super.onResume()
        loadInvoices()
        vmLoadSideData()
    }

    private fun vmLoadSideData() {
        val vm = invoiceViewModel
        context?.let { vm.getInvAdBanner(it) }
        vm.getFeedInvoiceIcon()
        vm.getCarrierPwdStatusLog()
    }

    /** Reloads the period from its first page. */
    fun loadInvoices() {
        isRefreshing = true
        fetchInvoiceList(true)
    }

    /** Shows the given period, as MainActivity asks when it opens this tab for one. */
    fun loadPeriod(period: String) {
        if (period.isEmpty()) return
        invoiceViewModel.currentPeriod = period
        loadInvoices()
    }

    /** refresh true loads the first page; false loads the page after the last one shown. */
    fun fetchInvoiceList(refresh: Boolean, isSwipeRefresh: Boolean = false) {
        val activity = context ?: return
        if (!refresh && invoiceViewModel.isInvListEmpty) return
        invoiceViewModel.getMemberInvoiceList(refresh, activity, cardNo, cardType, invSource, isSwipeRefresh, true)
    }

    /**
     * Moves by whole two-month periods; for example "11203" with periodShift 1 gives "11205", and
     * "11211" gives "11301".
     */
    fun shiftPeriod(periodShift: Int) {
        val period = invoiceViewModel.currentPeriod
        if (period.length < 4) return
        val year = period.substring(0, period.length - 2).toInt()
        val months = year * 12 + period.takeLast(2).toInt() - 1 + periodShift * 2
        invoiceViewModel.currentPeriod = "%d%02d".format(months / 12, months % 12 + 1)
        loadInvoices()
    }

    /** Messages sent to this page are shown by ApiUtils; a message closes the loading state. */
    fun onMessage(message: String) {
        if (message.isNotEmpty()) binding.swipeRefresh.isRefreshing = false
    }

    fun onSortChanged() {
        loadInvoices()
    }

    fun refreshAdBanner() {
        invoiceAdapter?.let { binding.bannerView.post(galdenia.mtel.loyalty.fragment.inv_winning_report.ViewAnimationRunnable(it, 1)) }
    }

    fun refreshNiqBanner() {
        context?.let { invoiceViewModel.getNiqCardInfo(true, it) }
    }

    /** Opens the carrier login with the phone number of the card, locked, under the keys CarrierApplyActivity reads. */
    fun goToCarrierRegister(cellPhone: String) {
        val bundle = Bundle()
        bundle.putBoolean("is_apply_from_other_page", true)
        bundle.putBoolean("directToCarrierLogin", true)
        bundle.putBoolean("lockPhoneEdit", true)
        bundle.putString("carrierRegisterPhoneNum", cellPhone)
        startActivity(Intent(context, CarrierApplyActivity::class.java).putExtras(bundle))
    }

    /** The notice sent with the list; its button leads where the transfer says. */
    fun showTransferDialog(event: Int, transfer: Transfer?) {
        val activity = context ?: return
        showSimpleDialog(activity, dialogTitle, dialogMessage) { handleTransferAction(activity, event, transfer) }
    }

    fun showDropDownNotice(btnTransfer: DropDownNoticeTransfer?) {
        showTransferDialog(btnTransfer?.event ?: 0, btnTransfer?.transfer)
    }

    /** On the day of the draw (LOTTERY_STATUS_OPENED_TODAY) the winning-report icon is shown. */
    fun updateNoticeBanner(lotteryStatus: Int) {
        (activity as? MainActivity)?.setFeedIconVisible(lotteryStatus == 2)
    }

    /** The NIQ card answers: a right swipe says the photo is the product, a left one says not. */
    class OnItemClickEvent(val fragment: InvoiceListFragment) {
        fun onItemClick(campaign: Campaign, answer: Boolean) {
            fragment.invoiceViewModel.answerNiqIdentification(
                campaign.productCampaignId ?: -1,
                campaign.memberUploadRecordId ?: -1,
                answer
            )
        }
    }

    companion object {

        /** Switches the main tab, for example 2 for the home tab. */
        @JvmStatic
        fun switchPage(fragment: InvoiceListFragment, page: Int) {
            (fragment.activity as? MainActivity)?.navigateToTab(page)
        }

        /** The period of today as ROC year and odd month, for example 2023-12 gives "11211". */
        @JvmStatic
        fun currentInvPeriod(): String {
            val now = java.util.Calendar.getInstance()
            val month = now.get(java.util.Calendar.MONTH)
            return "%d%02d".format(now.get(java.util.Calendar.YEAR) - 1911, month - month % 2 + 1)
        }
    }
}

/** Shows the invoices of the list in the invoice rows; entries of other types are skipped. */
internal fun invoiceListSetObserver(list: List<Any?>, fragment: InvoiceListFragment) {
    fragment.invoiceListAdapter.submitList(list.filterIsInstance<InvoiceListBean>())
}
