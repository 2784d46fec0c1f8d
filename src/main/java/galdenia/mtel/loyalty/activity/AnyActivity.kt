/*
 * Hosts a single page, chosen by an integer page type, inside one activity with a shared custom
 * toolbar. onCreate gets the title, page type and an optional toolbar height from either a
 * TransferParentClass parcel or plain intent extras, and builds the toolbar's custom center view.
 * It then maps the page type to a fragment, changing toolbar visibility, padding or title styling
 * for some pages, and places that fragment into the content container with a merged argument
 * Bundle. The chosen fragment stays in currentFragment, which the back and close clicks,
 * refreshContent and showMembershipDialog consult to route behaviour to the hosted page. Between
 * onStart and onDestroy the activity is subscribed on the default EventBus, so coin balance events
 * refresh the toolbar's money text.
 */
package galdenia.mtel.loyalty.activity

import android.view.ViewGroup
import app.bill.payment.PaymentDetailFragment as TelecomPaymentDetailFragment
import app.bill.payment.PhoneBillFragment
import app.bill.payment.TransferFragment as TelecomTransferFragment
import app.billpayment.BankTransferFragment
import app.billpayment.BillPaymentFragment as OtherFeeDetailFragment
import app.billpayment.FuelTaxFragment
import app.billpayment2.BillPaymentFragment as CreditCardFeeDetailFragment
import app.billpayment2.CreditCardFeeFragment
import app.billpayment2.CreditCardPaymentFragment
import app.billpayment3.BillPaymentDetailFragment as ParkingFeeDetailFragment
import app.billpayment3.ParkingFeeFragment
import app.billpayment3.ParkingFeeSelectFragment
import app.billpayment3.TransferFragment as ParkingFeeTransferFragment
import app.etag.ETagBillFragment
import app.etag.EtagRechargeFragment
import app.etag.ETagPaymentFragment
import app.loyalty.rewards.RaffleDetailFragment
import app.loyalty.rewards.RaffleListFragment
import app.loyalty.rewards.VoucherListFragment
import app.payment.PaymentDetailFragment as WaterBillDetailFragment
import app.payment.PaymentDetailFragment2 as PaymentConfirmFragment
import app.payment.WaterBillFragment
import app.payment.WaterBillQueryFragment
import app.account.transfer.AccountDeleteFragment
import app.account.transfer.AccountTransferFragment
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import app.postcard.PostcardListFragment
import app.invoice.MonsterMoneyEvent
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyTopInset
import galdenia.mtel.loyalty.fragment.tab_bar.explore._formatThousands as formatThousandsString
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isCarrierApplyEnabled
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignZoneFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeTabsFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.MessageCenterChannelListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.MessageChannelDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.mission.CheckInFragment
import galdenia.mtel.loyalty.fragment.tab_bar.mission.CoinBackFragment
import galdenia.mtel.loyalty.fragment.tab_bar.mission.InvoiceListFragment2
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionFragment
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionRecordFragment
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MonsterGuessFragment
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MonsterGuessRecordFragment
import galdenia.mtel.loyalty.fragment.tab_bar.mission.TabHostFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.FeedbackFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.ProfilePageFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.SystemSettingFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.BillPaymentFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.PayHistoryDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.PayHistoryFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.PayTermsFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.AddNewCardFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.BankCardBindFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.MonsterWidgetStyleFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeRefreshAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.HandInputInvoiceDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.MembershipTabsFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.MyBadgeGalleryFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories.MonsterStoriesFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories.StoryBookListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration.MonsterIllustrationFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration.MonsterIllustrationFragment2
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail.NftCardDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.MonsterSlaveFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.SlaveDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.SlaveFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.SlaveIntroFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.SlaveShareFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.MyVoucherListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.VoucherAddressFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.VoucherDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.ProductDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.ProductDetailFragment2
import galdenia.mtel.loyalty.fragment.tab_bar.store.RedeemQrScanFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreOpenDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreTabFragment
import galdenia.mtel.loyalty.fragment.tab_bar.store.WinnerListFragment
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.widgets.dialog.CarrierApplyClickListener2
import galdenia.mtel.loyalty.widgets.dialog.ConfirmClickListener5
import galdenia.mtel.loyalty.widgets.dialog.DialogDismissClickListener2
import galdenia.mtel.loyalty.widgets.dialog.ActionDialog2 as PhoneBarcodeDialog
import membership.MembershipEventListener
import app.membership.AddCardFragment
import app.membership.MemberBarcodeFragment
import app.membership.MembershipCardFragment
import app.membership.MembershipListFragment
import org.greenrobot.eventbus.EventBus
import page75.Page78Fragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import signin.SignInContainerFragment

/**
 * Open for subclassing, but onCreate, onStart and onDestroy are final, so a subclass cannot
 * replace the page setup or the EventBus lifecycle. The activity also serves as the click listener
 * for its own toolbar buttons.
 */
open class AnyActivity : ManagedComponentActivity(), View.OnClickListener {

    /**
     * Set to this at the start of onCreate and used where a Context is needed, such as the
     * parcel's title lookup and the white background colour. Reading it before onCreate throws.
     */
    lateinit var activity: AnyActivity
    @JvmField
    var currentFragment: BaseFragment? = null
    /**
     * Title text inside the custom toolbar view. It is null until onCreate inflates that view, so
     * setTitleText has no effect before then.
     */
    var titleView: TextView? = null
    /**
     * Coin balance label. Only page type 13 makes it visible, but every MonsterMoneyEvent rewrites
     * its text.
     */
    var moneyText: ImageTextView? = null
    /**
     * Stays hidden unless a page branch makes it visible. Its clicks go to onClick, which acts
     * only for the invoice detail and phone barcode pages.
     */
    var backButton: ImageView? = null
    var closeButton: View? = null
    var titleContainer: LinearLayout? = null
    /**
     * Intent extras, assigned only when no parcel is passed; extrasOrEmpty supplies an empty
     * Bundle in place of null.
     */
    var extras: Bundle? = null
    var pageTitle: String? = null
    /**
     * Starts at 0, the value of DEFAULT_PAGE_TYPE, and becomes -1 when the extras lack "type".
     * Neither value has a branch in the page switch, so no page is added.
     */
    var pageType: Int = 0
    /**
     * Root view of the activity layout; after the page switch its top padding is set to the status
     * bar height.
     */
    lateinit var rootLayout: ConstraintLayout
    /**
     * Read from the parcelKey extra. When non-null it decides the title and page type, and
     * branches 5, 13, 31 and 99 read its fcm while 43 reads its childClass.
     */
    var parcel: TransferParentClass? = null
    /**
     * A value of -1 leaves the toolbar at its layout height; only 0 or more replaces it.
     */
    var toolbarHeight = -1

    /**
     * Final so every subclass runs this exact setup. The order of steps matters: the page branches
     * use titleView, backButton and moneyText from the custom view, and the bundle must be built
     * before the switch.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_any)
        activity = this
        // 接收傳遞內容
        parcel = intent.getParcelableExtra<TransferParentClass>("parcelKey")
        // A parcel takes precedence. When one is present the extras are never read, so extras
        // stays null and any toolbar height override is ignored.
        if (parcel != null) {
            com.google.gson.Gson().toJson(parcel)
            pageTitle = parcel!!.getPageTitle(activity)
            pageType = parcel!!.pageType
            toolbarHeight = -1
        } else {
            // Fallback path. Its defaults are an empty title, type -1 and no toolbar height
            // override.
            extras = intent.extras
            pageTitle = extrasOrEmpty().getString("title", "")
            pageType = extrasOrEmpty().getInt("type", -1)
            toolbarHeight = extrasOrEmpty().getInt("toolbar_height", -1)
        }
        rootLayout = findViewById(R.id.root)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Only 0 or larger overrides the height. For example, toolbar_height 120 sets the toolbar
        // to 120 px, while the default of -1 keeps the layout's height.
        if (toolbarHeight > -1) {
            toolbar.layoutParams.height = toolbarHeight
        }
        // Content insets and padding are zeroed so the custom center view set below can span the
        // whole toolbar width.
        toolbar.setContentInsetsAbsolute(0, 0)
        toolbar.setPadding(0, 0, 0, 0)
        // The toolbar must become the support action bar before supportActionBar is non-null and
        // can accept the custom view.
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)
            supportActionBar?.let { supportActionBar ->
                supportActionBar.setDisplayShowTitleEnabled(false)
                supportActionBar.setDisplayHomeAsUpEnabled(false)
                supportActionBar.setDisplayShowCustomEnabled(true)
                supportActionBar.setDisplayShowHomeEnabled(false)
                // Inflated without a parent; the MATCH_PARENT layout params passed to
                // setCustomView give it its size.
                val centerLayout = layoutInflater.inflate(R.layout.widget_nav_center, null)
                // 顯示怪獸幣
                moneyText = centerLayout.findViewById(R.id.money_text)
                backButton = centerLayout.findViewById(R.id.back_button)
                // Both buttons route to onClick, which tells them apart by view id.
                backButton!!.setOnClickListener(this)
                closeButton = centerLayout.findViewById(R.id.close_button)
                closeButton!!.setOnClickListener(this)
                // 標題容器
                titleContainer = centerLayout.findViewById(R.id.title_container)
                // 標題內容
                titleView = centerLayout.findViewById(R.id.explore_onboarding_dialog_title_text)
                // A TextView must be selected to run a marquee if its layout sets one; single line
                // keeps a long title on one row.
                titleView!!.isSelected = true
                titleView!!.isSingleLine = true
                // Shows the title taken from the parcel or the extras. Page branches may restyle
                // it, and setTitleText may replace it later.
                titleView!!.text = pageTitle
                actionBar.setCustomView(centerLayout, ActionBar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT))
            }
        }
        // These look up the same views as rootLayout and the toolbar above. Branches that hide
        // mainNav therefore hide the action bar, just as hideToolbar does.
        val mainContent = findViewById<ConstraintLayout>(R.id.root)
        val mainNav = findViewById<Toolbar>(R.id.toolbar)
        // 準備傳遞參數
        val bundle = if ((extrasOrEmpty() != null) && !extrasOrEmpty().isEmpty) {
            extrasOrEmpty()
        } else {
            Bundle().apply { putParcelable("parcelKey", parcel) }
        }
        // 依據類型添加頁面
        when (pageType) {
            1 -> {
                currentFragment = HomeTabsFragment()
            }
            3 -> {
                // The invoice detail pages, types 3 and 29, show a bold title and a visible back
                // button, whose click opens the page's choice popup in onClick.
                titleView!!.typeface = Typeface.DEFAULT_BOLD
                backButton!!.setImageResource(R.drawable.back_bar_btn_icon)
                backButton!!.visibility = View.VISIBLE
                currentFragment = InvoiceDetailFragment()
            }
            4 -> {
                currentFragment = MyVoucherListFragment()
            }
            5 -> {
                // Filled only when a parcel with fcm is passed. The act id goes in twice, as the
                // Long tran_no and the Int award_id, and the period goes in as redeem_mode.
                val mParcel = this.parcel
                if (mParcel != null && mParcel.fcm != null) {
                    bundle.putString("redeem_mode", mParcel.fcm!!.getInv_period())
                    bundle.putLong("tran_no", mParcel.fcm!!.getAct_id().toLong())
                    bundle.putInt("award_id", mParcel.fcm!!.getAct_id())
                }
                currentFragment = VoucherDetailFragment()
            }
            7 -> {
                currentFragment = VoucherAddressFragment()
            }
            10 -> {
                // Types 10 and 11 create the same web page; any difference between them comes only
                // from the bundle passed along.
                currentFragment = CommonWebFragment()
            }
            11 -> {
                currentFragment = CommonWebFragment()
            }
            13 -> {
                currentFragment = ProductDetailFragment()
                val mParcel = this.parcel
                if (mParcel != null && mParcel.fcm != null) {
                    bundle.putInt("product_id", mParcel.fcm!!.getAct_id())
                }
                // The stored balance is formatted with thousand separators and shown. Later
                // MonsterMoneyEvent deliveries refresh the same label.
                moneyText!!.text = AppPrefs.getMonsterMoneyText(this).formatThousandsString()
                moneyText!!.visibility = View.VISIBLE
            }
            14 -> {
                mainNav.visibility = View.GONE
                currentFragment = FeedbackFragment()
            }
            15 -> {
                currentFragment = WinnerListFragment()
            }
            16 -> {
                currentFragment = StoreOpenDetailFragment()
            }
            17 -> {
                currentFragment = StoreTabFragment()
            }
            18 -> {
                currentFragment = QuickGiftFragment()
            }
            21 -> {
                mainContent.setPadding(0, 0, 0, 0)
                mainNav.visibility = View.GONE
                currentFragment = MonsterIllustrationFragment2()
            }
            22 -> {
                currentFragment = MonsterIllustrationFragment()
            }
            23 -> {
                currentFragment = BankCardBindFragment()
            }
            25 -> {
                currentFragment = AddNewCardFragment()
            }
            26 -> {
                mainContent.setPadding(0, 0, 0, 0)
                mainNav.visibility = View.GONE
                currentFragment = MonsterGuessFragment()
            }
            27 -> {
                currentFragment = MonsterGuessRecordFragment()
            }
            28 -> {
                mainNav.visibility = View.GONE
                currentFragment = EditInvoiceFragment()
            }
            29 -> {
                titleView!!.typeface = Typeface.DEFAULT_BOLD
                backButton!!.setImageResource(R.drawable.back_bar_btn_icon)
                backButton!!.visibility = View.VISIBLE
                currentFragment = HandInputInvoiceDetailFragment()
            }
            // currentFragment stays null for this type. The prepared bundle is therefore not
            // handed on, refreshContent and showMembershipDialog do nothing, the back button has
            // no effect, and close finishes the activity.
            30 -> {
                // The records' coins dialog goes on to the member's coins through this graph's action.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content, androidx.navigation.fragment.NavHostFragment.create(R.navigation.mission_record_nav_graph))
                    .commitAllowingStateLoss()
            }
            31 -> {
                currentFragment = ProductDetailFragment2()
                // As for page 13, a routed page (F11-5) hands the product on from its parcel.
                parcel?.fcm?.let { bundle.putInt("product_id", it.getAct_id()) }
            }
            32 -> {
                mainContent.setPadding(0, 0, 0, 0)
                mainNav.visibility = View.GONE
                currentFragment = MonsterSlaveFragment()
            }
            36 -> {
                mainContent.setPadding(0, 0, 0, 0)
                mainNav.visibility = View.GONE
                currentFragment = MissionFragment()
            }
            37 -> {
                currentFragment = TabHostFragment()
            }
            39 -> {
                currentFragment = RaffleListFragment()
            }
            40 -> {
                currentFragment = RaffleDetailFragment()
            }
            41 -> {
                currentFragment = CheckInFragment()
            }
            42 -> {
                currentFragment = CoinBackFragment()
            }
            43 -> {
                val mParcel = this.parcel
                if (mParcel != null) {
                    val childClass = mParcel.childClass
                    // day_type is 1 for the D52 child class and 2 for the D54 one. Any other child
                    // class, or no parcel at all, leaves the key unset.
                    if (childClass is PageNoChildClass.PostCardListPageD52) {
                        bundle.putInt("day_type", 1)
                    } else if (childClass is PageNoChildClass.GoodLuckCardPageD54) {
                        bundle.putInt("day_type", 2)
                    }
                }
                currentFragment = PostcardListFragment<Any>()
            }
            44 -> {
                currentFragment = SignInContainerFragment()
            }
            45 -> {
                // hideToolbar hides the same toolbar view that the mainNav branches hide.
                hideToolbar()
                currentFragment = MonsterStoriesFragment()
            }
            46 -> {
                currentFragment = SlaveFragment()
                // Slave pages 46 to 48 share one title style. The width shrinks to fit the text so
                // the gray icon drawn at its end sits right after it, 6 dp away after truncation
                // to whole pixels. Each page then gets a different click listener on the title.
                titleView!!.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                titleView!!.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_pay_qa_gray), null)
                titleView!!.compoundDrawablePadding = CommonUtils.dpToPx(6.0f).toInt()
                titleView!!.setOnClickListener(SwitchClickListener(this, 0))
            }
            47 -> {
                currentFragment = SlaveDetailFragment()
                titleView!!.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                titleView!!.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_pay_qa_gray), null)
                titleView!!.compoundDrawablePadding = CommonUtils.dpToPx(6.0f).toInt()
                titleView!!.setOnClickListener(StartAnyActivityClickListener(this))
            }
            48 -> {
                currentFragment = SlaveIntroFragment()
                titleView!!.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                titleView!!.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_pay_qa_gray), null)
                titleView!!.compoundDrawablePadding = CommonUtils.dpToPx(6.0f).toInt()
                titleView!!.setOnClickListener(StartAnyActivityButtonClickListener(this))
            }
            49 -> {
                mainNav.visibility = View.GONE
                currentFragment = RedeemQrScanFragment()
            }
            50 -> {
                mainNav.visibility = View.GONE
                currentFragment = VoucherListFragment()
            }
            52 -> {
                currentFragment = PhoneBarcode3Fragment()
                // For this page the back button shows the close icon, and its click opens the
                // phone barcode dialog rather than leaving the page.
                backButton!!.setImageResource(R.drawable.home_prompt_close_icon)
                backButton!!.visibility = View.VISIBLE
            }
            55 -> {
                mainNav.visibility = View.GONE
                currentFragment = AccountTransferFragment()
            }
            56 -> {
                currentFragment = MembershipListFragment()
            }
            57 -> {
                currentFragment = MembershipCardFragment()
            }
            58 -> {
                mainNav.visibility = View.GONE
                currentFragment = MemberBarcodeFragment()
            }
            59 -> {
                currentFragment = AddCardFragment()
            }
            60 -> {
                currentFragment = SystemSettingFragment()
            }
            62 -> {
                mainNav.visibility = View.GONE
                currentFragment = AccountDeleteFragment()
            }
            63 -> {
                currentFragment = MonsterWidgetStyleFragment()
            }
            64 -> {
                mainNav.visibility = View.GONE
                currentFragment = BillPaymentFragment()
            }
            65 -> {
                currentFragment = PayHistoryFragment()
            }
            66 -> {
                mainNav.visibility = View.GONE
                currentFragment = PayTermsFragment()
            }
            67 -> {
                currentFragment = FuelTaxFragment()
            }
            68 -> {
                currentFragment = ParkingFeeFragment()
            }
            69 -> {
                currentFragment = CreditCardFeeFragment()
            }
            70 -> {
                currentFragment = CreditCardPaymentFragment()
            }
            71 -> {
                currentFragment = CreditCardFeeDetailFragment()
            }
            72 -> {
                currentFragment = ParkingFeeSelectFragment()
            }
            73 -> {
                currentFragment = ParkingFeeTransferFragment()
            }
            74 -> {
                currentFragment = ParkingFeeDetailFragment()
            }
            75 -> {
                currentFragment = PhoneBillFragment()
            }
            76 -> {
                currentFragment = TelecomTransferFragment()
            }
            77 -> {
                currentFragment = TelecomPaymentDetailFragment()
            }
            78 -> {
                currentFragment = Page78Fragment()
            }
            79 -> {
                currentFragment = BankTransferFragment()
            }
            80 -> {
                currentFragment = OtherFeeDetailFragment()
            }
            81 -> {
                currentFragment = ETagBillFragment()
            }
            82 -> {
                currentFragment = EtagRechargeFragment()
            }
            83 -> {
                currentFragment = ETagPaymentFragment()
            }
            84 -> {
                currentFragment = WaterBillQueryFragment()
            }
            85 -> {
                currentFragment = WaterBillDetailFragment()
            }
            86 -> {
                currentFragment = PaymentConfirmFragment()
            }
            87 -> {
                mainContent.setPadding(0, 0, 0, 0)
                mainNav.visibility = View.GONE
                currentFragment = InvoiceListFragment2()
            }
            88 -> {
                currentFragment = WaterBillFragment()
            }
            89 -> {
                currentFragment = SlaveShareFragment()
            }
            90 -> {
                mainNav.visibility = View.GONE
                currentFragment = MessageCenterChannelListFragment()
            }
            91 -> {
                hideToolbar()
                // Only this page sets the root background colour, to white.
                mainContent.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                currentFragment = MembershipTabsFragment()
            }
            92 -> {
                hideToolbar()
                currentFragment = NftCardDetailFragment()
            }
            93 -> {
                hideToolbar()
                currentFragment = MyBadgeGalleryFragment()
            }
            94 -> {
                currentFragment = MyEcCardListFragment()
            }
            95 -> {
                currentFragment = PayHistoryDetailFragment()
            }
            96 -> {
                hideToolbar()
                currentFragment = StoryBookListFragment()
            }
            97 -> {
                mainNav.visibility = View.GONE
                currentFragment = ProfilePageFragment()
            }
            98 -> {
                mainNav.visibility = View.GONE
                currentFragment = MessageChannelDetailFragment()
            }
            99 -> {
                // campaignId stays 0 unless the parcel carries fcm. For example, an fcm with act
                // id 57 passes ARG_CAMPAIGN_ID 57.
                var campaignId = 0
                val mParcel = this.parcel
                if (mParcel != null && mParcel.fcm != null) {
                    val id = mParcel.fcm!!.getAct_id()
                    campaignId = id
                }
                val fragment = ExploreCampaignZoneFragment()
                val args = Bundle()
                args.putInt("ARG_CAMPAIGN_ID", campaignId)
                fragment.arguments = args
                currentFragment = fragment
            }
            100 -> {
                // Page 100 always passes -1 as the campaign id and never reads the parcel.
                val fragment = ExploreCampaignZoneFragment()
                val args = Bundle()
                args.putInt("ARG_CAMPAIGN_ID", -1)
                fragment.arguments = args
                currentFragment = fragment
            }
        }
        // The merge order matters. The page's own arguments are copied over the bundle, so a key
        // set by a branch, such as ARG_CAMPAIGN_ID, wins over the same key in the intent extras.
        // The merged bundle then becomes the page's arguments.
        currentFragment?.let { fragment ->
            if (bundle != null) {
                val savedArguments = fragment.arguments
                if (savedArguments != null) {
                    bundle.putAll(savedArguments)
                }
                fragment.arguments = bundle
            }
            // replace removes anything already in the content container. commitAllowingStateLoss
            // lets the commit go through after state has been saved instead of throwing, at the
            // cost of that transaction not being restored.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.content, fragment, null)
                commitAllowingStateLoss()
            }
        }
        // The status bar height comes from the platform's dimen resource. If the lookup returns id
        // 0, the padding is 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        rootLayout.setPadding(0, statusBarHeight, 0, 0)
        rootLayout.applyTopInset()
    }

    /**
     * Pairs with onStart. The subscription is kept through onStop, so events that arrive while the
     * activity is in the background still update moneyText.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because it touches a view. The event's contents are ignored and the
     * balance is reread from AppPrefs, so the label shows whatever was last stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MonsterMoneyEvent) {
        moneyText?.text = AppPrefs.getMonsterMoneyText(this).formatThousandsString()
    }

    /**
     * Runs on every start. The check matters because the subscription survives onStop, and
     * EventBus throws when a subscriber registers twice.
     */
    final override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Has no effect before onCreate has inflated the title view.
     */
    fun setTitleText(title: String?) {
        titleView?.text = title
    }

    /** Reloads the hosted page's data: a membership list reloads its cards. */
    fun refreshContent() {
        // Any other page is asked to loadData; with no hosted page, nothing happens.
        val fragment = currentFragment
        if (fragment is MembershipListFragment) {
            fragment.onRefresh()
        } else {
            fragment?.loadData()
        }
    }

    /**
     * Only the membership list page has a search dialog. For any other page, or a null dialog, the
     * call does nothing.
     */
    fun showMembershipDialog() {
        val fragment = currentFragment
        if (fragment is MembershipListFragment) {
            fragment.searchDialog?.show()
        }
    }

    /**
     * Looks the toolbar up again rather than keeping a field; it is the same view that the page
     * branches hide through mainNav.
     */
    fun hideToolbar() {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }

    /**
     * Returns a fresh empty Bundle on each call while extras is null, so values put into the
     * result are not kept.
     */
    fun extrasOrEmpty(): Bundle {
        return extras ?: Bundle()
    }

    /**
     * Only the two toolbar buttons reach here; any other id passes through with no effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button -> {
                // For the invoice detail pages, the back button opens the page's choice popup
                // anchored to its content view and returns. If the popup is null, or the page is
                // of any other listed or unlisted type, the click has no effect and the activity
                // stays open.
                when (val fragment = currentFragment) {
                    is InvoiceDetailFragment -> {
                        val popup = fragment.choicePopup
                        if (popup != null) {
                            popup.showAtLocation(fragment.binding.contentLayout, 81, 0, 0)
                            return
                        }
                    }
                    is HandInputInvoiceDetailFragment -> {
                        val popup = fragment.choicePopup
                        if (popup != null) {
                            popup.showAtLocation(fragment.binding.root, 81, 0, 0)
                            return
                        }
                    }
                    is PhoneBarcode3Fragment -> {
                        val context = fragment.hostActivity
                        val dialog = PhoneBarcodeDialog(context, false)
                        dialog.inflateLayout(R.layout.dialog_phone_barcode)
                        // The dialog width is 90% of the screen width; for example, a 1080 px
                        // screen gives 972 px.
                        dialog.setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0)
                        val contentView = dialog.layoutView
                        // Each required view of the dialog layout must exist; the first missing one is reported
                        var missingId = R.id.fl_phone_barcode_dialog_confirm
                        val confirmButton = ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.fl_phone_barcode_dialog_confirm)
                        if (confirmButton != null) {
                            missingId = R.id.fl_phone_barcode_dialog_apply
                            val applyButton = ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.fl_phone_barcode_dialog_apply)
                            if (applyButton != null) {
                                missingId = R.id.iv_phone_barcode_dialog_close
                                val closeIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.iv_phone_barcode_dialog_close)
                                if (closeIcon != null) {
                                    missingId = R.id.cl_phone_barcode_dialog_content
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.cl_phone_barcode_dialog_content) != null) {
                                        missingId = R.id.tv_phone_barcode_dialog_title
                                        if (ViewBindings.findChildViewById<TextView>(contentView, R.id.tv_phone_barcode_dialog_title) != null) {
                                            missingId = R.id.tv_phone_barcode_dialog_message
                                            if (ViewBindings.findChildViewById<TextView>(contentView, R.id.tv_phone_barcode_dialog_message) != null) {
                                                missingId = R.id.tv_phone_barcode_dialog_note
                                                if (ViewBindings.findChildViewById<TextView>(contentView, R.id.tv_phone_barcode_dialog_note) != null) {
                                                    // The cast requires the dialog's root view to be a
                                                    // ConstraintLayout; any other type throws
                                                    // ClassCastException.
                                                    contentView as ConstraintLayout
                                                    // The carrier apply button is hidden when the host
                                                    // reports carrier apply as disabled.
                                                    applyButton.visibility = if (!context.isCarrierApplyEnabled()) View.GONE else View.VISIBLE
                                                    applyButton.setOnClickListener(CarrierApplyClickListener2(dialog, context))
                                                    confirmButton.setOnClickListener(ConfirmClickListener5(dialog))
                                                    closeIcon.setOnClickListener(DialogDismissClickListener2(dialog))
                                                    dialog.callback = PhoneBarcodeRefreshAction(fragment)
                                                    val phoneNumber = AppPrefs.getBarcodePhoneNumber(fragment.hostActivity)
                                                    // The phone number is first read through the host
                                                    // activity. Only when that result is empty is it
                                                    // read again through the dialog's context, and the
                                                    // result becomes the dialog title.
                                                    dialog.title = if (phoneNumber.isEmpty()) {
                                                        AppPrefs.getBarcodePhoneNumber(dialog.context)
                                                    } else {
                                                        phoneNumber
                                                    }
                                                    dialog.show()
                                                    fragment.confirmDialog = dialog
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup failed; the message carries the full resource
                        // name of missingId.
                        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
                    }
                }
            }
            // A page that implements MembershipEventListener handles close itself, and the
            // activity is not finished. For any other page, or none, close finishes the activity.
            R.id.close_button -> {
                val fragment = currentFragment
                if (fragment is MembershipEventListener) {
                    fragment.onCloseRequested()
                    return
                }
                finish()
                return
            }
        }
    }

    companion object {
        /**
         * Equals the initial value of pageType; no branch of the page switch handles 0.
         */
        const val DEFAULT_PAGE_TYPE = 0
    }
}
