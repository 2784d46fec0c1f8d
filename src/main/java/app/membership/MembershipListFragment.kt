/*
 * Shows the member's membership cards in a two-column grid with pull-to-refresh, a search dialog
 * and an intro animation. onCreateView builds the search dialog, starts the catalog request for it
 * and wires the grid. onResume then calls onRefresh, which requests the member's list and passes
 * the response to CardListCallback. The companion's static helpers take the fragment as an
 * argument: onMembershipsLoaded appends parsed entries to memberships and mirrors them into
 * cardItems, and refreshCards flags favorites, sorts and displays them. cardAdapter and
 * swipeRefresh are set only when onCreateView ran while the fragment was added, so refreshCards
 * must come after that.
 */
package app.membership

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.membership.dispatch.CardDao
import entity.BadgeEntity
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.database.MonsterDB
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import galdenia.mtel.loyalty.widgets.ImageTextView
import galdenia.mtel.loyalty.widgets.dialog.ActionRunnable
import galdenia.mtel.loyalty.widgets.dialog.AnimationPreviewDialog
import galdenia.mtel.loyalty.widgets.dialog.FadeAnimatorListener
import galdenia.mtel.loyalty.widgets.dialog.FragmentHostDialog
import galdenia.mtel.loyalty.widgets.dialog.LottieErrorLogger
import galdenia.mtel.loyalty.widgets.dialog.MembershipCardDialog
import galdenia.mtel.loyalty.widgets.dialog.MembershipListDialog
import galdenia.mtel.loyalty.widgets.dialog.MembershipSearchListener
import galdenia.mtel.loyalty.widgets.dialog.ToggleImageClickListener
import galdenia.mtel.loyalty.widgets.dialog.TopMarginLayoutListener
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import base.BaseFragment
import adapters.MemberMembershipAdapter
import adapters.MembershipListAdapter
import androidx.viewbinding.ViewBindings
import java.util.Collections

open class MembershipListFragment : BaseFragment(), View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Layout inflated in onCreateView and returned from it; every view lookup below reads from it,
     * and it stays null until then.
     */
    var rootView: View? = null
    /**
     * Assigned in onCreateView from MonsterDB; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var membershipDao: CardDao

    /**
     * Both header buttons are routed to onClick; introButton is made visible only when the guide
     * flag is stored or showGuildDialog runs with showAgain true.
     */
    var searchButton: ImageTextView? = null
    var introButton: ImageTextView? = null

    @JvmField
    var emptyImage: ImageView? = null
    var cardList: RecyclerView? = null
    var cardAdapter: MemberMembershipAdapter? = null
    /**
     * Built once per onCreateView and only shown, not rebuilt, on each search tap; stays null if
     * the fragment was not added at that time.
     */
    var searchDialog: MembershipListDialog? = null
    @JvmField
    var membershipDialog: MembershipCardDialog? = null
    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Parsed server entries; onMembershipsLoaded appends to this list and refreshCards sorts it in
     * place before handing it to cardAdapter.
     */
    @JvmField
    val memberships = ArrayList<MemberMembershipListInfo>()
    /**
     * Favorite membership ids, compared as strings against getMemMembershipId().toString(); starts
     * empty and is replaced in refreshCards only when AppPrefs has a stored set.
     */
    @JvmField
    var favoriteIds: Set<String> = HashSet()
    /**
     * BadgeEntity copies of memberships, cleared and rebuilt in onMembershipsLoaded whenever
     * memberships is non-empty.
     */
    val cardItems = ArrayList<BadgeEntity>()
    /**
     * The Handler(Callback) constructor binds to the constructing thread's Looper, so the fragment
     * must be created on a thread that has one.
     */
    @JvmField
    val handler = Handler(NoOpHandlerCallback())

    companion object {

        // Requires swipeRefresh and cardAdapter from onCreateView; if either is null the !! throws
        // NullPointerException.
        @JvmStatic
        fun refreshCards(fragment: MembershipListFragment) {
            fragment.swipeRefresh!!.setOnRefreshListener(fragment)

            val cardAdapter = fragment.cardAdapter!!
            cardAdapter.setOnItemClickListener(CardItemClickListener(fragment))
            // Only taps on member_un_lock_image reach CardFavoriteListener; taps elsewhere on a
            // card go to CardItemClickListener.
            cardAdapter.addChildClickViewIds(R.id.member_un_lock_image)
            cardAdapter.setOnItemChildClickListener(CardFavoriteListener(fragment))

            val memberships = fragment.memberships
            // Preferences are read twice, once for the null check and once for the value; with
            // nothing stored, favoriteIds keeps its previous contents.
            if (AppPrefs.getMembershipFavorites(fragment.hostActivity) != null) {
                fragment.favoriteIds = AppPrefs.getMembershipFavorites(fragment.hostActivity)!!
            }
            // Flags are only switched on here; new entries arrive with false from
            // onMembershipsLoaded.
            for (membership in memberships) {
                if (fragment.favoriteIds.contains(membership.getMemMembershipId().toString())) {
                    membership.setFavorite(true)
                }
            }
            // Collections.sort is stable, so entries that tie under CardFavoriteComparator keep
            // the order CardIdComparator gave them; for example, two favorites stay in id order
            // relative to each other. Swapping the two calls would lose that ordering.
            Collections.sort(memberships, CardIdComparator())
            Collections.sort(memberships, CardFavoriteComparator())

            fragment.cardAdapter!!.setList(memberships)
        }

        @JvmStatic
        fun onMembershipsLoaded(fragment: MembershipListFragment, data: List<*>) {
            val cardItems = fragment.cardItems
            val memberships = fragment.memberships
            if (data.size != 0) {
                for (i in data.indices) {
                    val info = ResponseData.init(data[i], MemberMembershipListInfo::class.java)
                    info.setFavorite(false)
                    memberships.add(info)
                }
                // Always true once data was non-empty, since at least one entry was just added.
                if (memberships.size > 0) {
                    cardItems.clear()

                    for (i in memberships.indices) {
                        val membership = memberships[i]
                        // Copies id, name, card number, membership id, image and barcode
                        // symbology; the favorite flag is not carried over.
                        val ent = BadgeEntity()
                        ent.memMembershipId = membership.getMemMembershipId()
                        ent.memMembershipName = membership.getMemMembershipName()
                        ent.memMembershipCardNo = membership.getMemMembershipCardNo()
                        ent.membershipId = membership.getMembershipId()
                        ent.membershipImg = membership.getMembershipImg()
                        ent.barcodeSymbology = membership.getBarcodeSymbology()

                        cardItems.add(ent)
                    }
                    // Thread.start makes the cardItems filled above visible to ActionRunnable;
                    // this method returns without waiting for it.
                    Thread(ActionRunnable(fragment, 1)).start()
                }
            }
        }

        @JvmStatic
        fun showGuildDialog(fragment: MembershipListFragment, showAgain: Boolean) {
            if (showAgain) {
                fragment.introButton!!.visibility = View.VISIBLE
                val activity = fragment.hostActivity
                FragmentHostDialog(activity, true).let {
                    it.inflateLayout(R.layout.dialog_membership_guild)
                    val screenWidth = CommonUtils.getScreenWidth(activity)
                    val screenHeight = CommonUtils.getScreenHeight(activity)
                    it.setDialogSize(screenWidth.toDouble(), screenHeight.toDouble())
                    it.activity = activity
                    val layoutView = it.layoutView!!
                    val dialogLayout = layoutView as ConstraintLayout
                    // findChildViewById returns null when dismiss_button is absent, and that is
                    // turned into a NullPointerException naming the missing resource.
                    val dismissButton = ViewBindings.findChildViewById<View>(layoutView, R.id.dismiss_button) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + layoutView.resources.getResourceName(R.id.dismiss_button)
                        )
                    val binding = app.databinding.DialogMembershipGuildBinding(dismissButton, dialogLayout, dialogLayout)
                    // Taps anywhere on the dialog root go to ToggleImageClickListener, which gets
                    // both the dialog and the binding.
                    dialogLayout.setOnClickListener(ToggleImageClickListener(it, binding))
                    it.show()
                }
                val currentActivity = fragment.hostActivity
                // Skipped if the fragment has no host activity by now; apply() writes
                // asynchronously, so the flag is saved without blocking the UI.
                if (currentActivity != null) {
                    currentActivity.getSharedPreferences(currentActivity.packageName, Context.MODE_PRIVATE).edit().putBoolean("membership_card_guild", true).apply()
                }
            }
        }
    }

    /**
     * Everything after inflation and the DAO lookup runs only while isAdded; otherwise the bare
     * view is returned, the fields stay null and a later refreshCards call throws.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_membership_list_new, container, false)
        membershipDao = MonsterDB.getInstance(context).memberCardDao()
        if (isAdded) {
            val activity = hostActivity
            // The dialog's two lists start empty and are shared with its MembershipListAdapter,
            // filteredMemberships as the shown list and allMemberships as the selected one.
            MembershipListDialog(activity, true).let {
                it.allMemberships = ArrayList()
                it.filteredMemberships = ArrayList()
                it.filterEnabled = true
                it.inflateLayout(R.layout.dialog_membership_search)
                it.activity = activity
                it.setDialogSize(CommonUtils.getScreenWidth(activity).toDouble(), CommonUtils.getScreenHeight(activity).toDouble())
                it.layoutView!!.let { layoutView ->
                    it.searchView = layoutView.findViewById(R.id.search_input)
                    it.contentLayout = layoutView.findViewById(R.id.content_layout)
                    it.anchorView = layoutView.findViewById(R.id.anchor_view)
                    val nameView = layoutView.findViewById<TextView>(R.id.membership_name_text)
                    it.emptyView = layoutView.findViewById(R.id.empty_view)
                    it.searchLayout = layoutView.findViewById(R.id.container_layout)
                    it.headerView = layoutView.findViewById(R.id.modal_title)
                    it.recyclerView = layoutView.findViewById(R.id.recycler)
                    it.recyclerView.setHasFixedSize(true)
                    it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    val cardAdapter = MembershipListAdapter()
                    cardAdapter.extras = Bundle()
                    cardAdapter.activity = activity
                    cardAdapter.memberships = it.filteredMemberships
                    cardAdapter.selectedMemberships = it.allMemberships
                    it.adapter = cardAdapter
                    cardAdapter.clickListener = it
                    it.recyclerView.adapter = cardAdapter
                    val contentLayout = it.contentLayout!!
                    contentLayout.viewTreeObserver.addOnGlobalLayoutListener(TopMarginLayoutListener(it))
                    it.footerLayout = layoutView.findViewById(R.id.footer_layout)
                    // The footer padding is cleared only on Android 15 and later and only when
                    // navigation_mode reads 0; a missing setting also defaults to 0. Other modes
                    // and older versions keep the layout's padding.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        // navigation_mode 0 is three-button navigation
                        val mode = Settings.Secure.getInt(activity.contentResolver, "navigation_mode", 0)
                        if (mode == 0) {
                            val footerLayout = it.footerLayout!!
                            footerLayout.setPadding(0, 0, 0, 0)
                        }
                    }
                    it.searchView!!.setOnQueryTextListener(MembershipSearchListener(it))
                    it.anchorView!!.setOnClickListener(it)
                    it.headerView!!.setOnClickListener(it)
                    layoutView.findViewById<View>(R.id.membership_card)!!.setOnClickListener(it)

                    // The catalog request sends an encrypted empty JSON object; AuthRetryCallback
                    // wraps LoadingCallback, which wraps MembershipCatalogCallback bound to this
                    // dialog rather than to the searchDialog field.
                    activity.buildApiService().getMembershipList(AesCbcUtils.encryptObject(com.google.gson.JsonObject()))
                        .enqueue(AuthRetryCallback(activity, true,
                            LoadingCallback(activity, MembershipCatalogCallback(it))))
                }
                searchDialog = it
            }
            searchButton = rootView?.findViewById(R.id.search_button)
            introButton = rootView?.findViewById(R.id.intro_button)

            emptyImage = rootView?.findViewById(R.id.empty_image)
            cardList = rootView?.findViewById(R.id.card_list)
            swipeRefresh = rootView?.findViewById(R.id.swipe_refresh)

            val currentActivity = hostActivity
            // The intro button is revealed only when the guide flag is already stored as true; a
            // missing value counts as false.
            if (currentActivity != null && StorageUtils.getSharedBoolean(currentActivity, 0, "membership_card_guild", false)) {
                introButton!!.visibility = View.VISIBLE
            }

            searchButton!!.setOnClickListener(this)
            introButton!!.setOnClickListener(this)

            cardList!!.layoutManager = GridLayoutManager(requireContext(), 2)
            // No initial list is passed; cards appear once refreshCards calls setList.
            cardAdapter =
                    MemberMembershipAdapter(R.layout.item_membership_card, null)
            cardAdapter!!.setEmptyView(R.id.empty_hint)
            cardList!!.adapter = cardAdapter
        }
        return rootView
    }

    /**
     * Builds the member list request, encrypts it and enqueues it; a null encryption result shows
     * the invalid_request alert and sends nothing. It runs from onResume and, once refreshCards
     * has set the listener, on each pull-to-refresh.
     */
    final override fun onRefresh() {
        val reqJson = ApiPost().GetMemberMembershipList(hostActivity)
        val encryptedReq = AesCbcUtils.encryptObject(reqJson)
        if (encryptedReq == null) {
            AppPrefs.showAlertDialog(hostActivity, getString(R.string.invalid_request))
            return
        }

        val memCardListCall = hostActivity.buildApiService().getMemberMembershipList(encryptedReq)
        // Unlike the catalog request, this one passes false to AuthRetryCallback and has no
        // LoadingCallback wrapper.
        memCardListCall.enqueue(AuthRetryCallback(hostActivity, false, CardListCallback(this)))
    }

    /**
     * Each intro tap builds a new AnimationPreviewDialog, while a search tap reuses searchDialog
     * and does nothing if it is null.
     */
    final override fun onClick(v: View) {
        when (v.id) {
            R.id.intro_button -> {
                val activity = hostActivity
                AnimationPreviewDialog(activity, true).let {
                    it.animationFile = ""
                    it.inflateLayout(R.layout.dialog_animation)
                    val screenWidth = CommonUtils.getScreenWidth(activity)
                    val screenHeight = CommonUtils.getScreenHeight(activity)
                    it.setDialogSize(screenWidth.toDouble(), screenHeight.toDouble())
                    it.layoutView!!.let { layoutView ->
                        it.animationView = layoutView.findViewById(R.id.intro_animation)
                        it.messageText = layoutView.findViewById(R.id.slogan_text)
                        it.previewImage = layoutView.findViewById(R.id.promo_image)
                    }
                    // The cast requires intro_animation's parent to be a ConstraintLayout; any
                    // other parent throws ClassCastException.
                    val layoutParams = it.animationView!!.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    // An empty failure listener is set, so animation load failures are ignored
                    // here.
                    it.animationView!!.setFailureListener { }
                    it.animationView!!.addAnimatorListener(FadeAnimatorListener(it))
                    it.messageText!!.setOnClickListener(it)
                    it.previewImage!!.setOnClickListener(it)
                    it.previewImage!!.setImageResource(R.drawable.icon_dialog_close_44dp)
                    it.animationFile = "membership_card_intro.json"
                    it.show()
                }
            }
            R.id.search_button -> {
                searchDialog?.show()
            }
        }
    }

    /**
     * super.onResume() runs first; then every resume sends a fresh request, including the first
     * one after onCreateView.
     */
    final override fun onResume() {
        super.onResume()
        onRefresh()
    }
}
