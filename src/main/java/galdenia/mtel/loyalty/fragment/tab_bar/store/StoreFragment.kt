/*
 * Shows the store screen: a two-column grid of items for one section, picked from a row of section
 * tabs, under a banner and the member's balance. The view binding, the loaded list, the scroll
 * offset and the paging state live in the activity-scoped StoreViewModel, so leaving and returning
 * reuses the same views and resumes at the same place. onRefresh resets to page 0, and
 * loadNextPage asks the view model for the current page of the current section. Scrolling to the
 * last item asks again while hasMore holds, and canLoadMore blocks further requests until it is
 * reopened. Tab selection, a new section argument and a balance change all end in onRefresh.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import adapters.CommodityListAdapter
import app.databinding.FragmentStoreBinding
import app.invoice.MonsterMoneyEvent
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.resetWindowInsets
import galdenia.mtel.loyalty.fragment.tab_bar.explore._formatThousands
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list.SecionListInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Listens to its own swipe refresh and tab selection; onViewCreated and populateTabs wire both to
 * this instance.
 */
class StoreFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    lateinit var binding: FragmentStoreBinding
    var adapter: CommodityListAdapter? = null
    /**
     * False once no further page should be requested, which stops the scroll listener from asking;
     * onRefresh resets it and onViewCreated restores it from storeLoader.
     */
    var hasMore = true
    /**
     * Gate for loadNextPage: each request closes it and onRefresh reopens it, so a second scroll
     * trigger while it is closed does nothing.
     */
    var canLoadMore = true
    /**
     * Page number sent with the next request; onRefresh sets it to 0.
     */
    var page = 0
    /**
     * -1 means no section is chosen yet, and populateTabs then picks the first one; onDestroyView
     * saves null as -1.
     */
    private var sectionId: Int? = -1
    /**
     * Kept in tab order, so a tab's position indexes this list in onTabSelected and populateTabs.
     */
    val sections = ArrayList<SecionListInfo>()
    lateinit var memberLogRepository: MemberLogRepository
    val viewModel: StoreViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding outlives the view in the view model, but it can be reused only while its root
        // is detached, because a view cannot have two parents.
        val existing = viewModel.bindingData.value
        // 저장된 binding 이 없거나 이미 다른 부모에 붙어 있으면 새로 생성
        val needsNewBinding = existing == null
                || existing.root.parent != null

        if (needsNewBinding) {
            (existing?.root?.parent as? ViewGroup)?.removeView(existing?.root)
            val b = FragmentStoreBinding.inflate(inflater, container, false)
            viewModel.bindingData.value = b
            binding = b
            // Tells onViewCreated to set up the app bar's offset listener, the banner indicator, the
            // item decoration and the item click handler only once. A reused RecyclerView already
            // has a SpacingDecoration, and adding another would stack the offsets.
            bindingFresh = true
        } else {
            binding = existing!!
            bindingFresh = false
        }
        binding.root.resetWindowInsets()
        return binding.root
    }

    /**
     * Saves section, page and hasMore as a StoreInfo, plus the scroll offset in pixels, so the
     * next onViewCreated resumes the same list position.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.storeLoader = StoreInfo(
            sectionId ?: -1,
            page,
            hasMore
        )
        viewModel.scrollOffset   = binding.storeRecyclerView.computeVerticalScrollOffset()

        // Registration happens in onViewCreated, so unregistering here ties the subscription to
        // the view's lifetime.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        // 다음 화면 생성 시 재사용할 binding 저장
        viewModel.bindingData.value = binding
    }

    override fun onResume() {
        super.onResume()
        // Item clicks are turned back on each time the screen resumes.
        adapter?.clickEnabled = true
    }

    /**
     * Set by onCreateView before onViewCreated reads it.
     */
    internal var bindingFresh = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs an attached context whose application is InvoiceMonsterApplication;
        // otherwise it throws.
        val appContext = context?.applicationContext as InvoiceMonsterApplication
        memberLogRepository = ServiceLocator.getMemberLogRepository(appContext)

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        // Returns before any view setup if detached, though the EventBus registration above has
        // already happened.
        if (!isAdded) return

        //상태바 설정
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(true)
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window.decorView.post {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.TRANSPARENT
                }

            }else{
                window.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 상태바 아이콘 어둡게 설정
                window.statusBarColor = Color.WHITE //배경색 흰색
            }
        }

        val storeDisplaListRecyclerview = binding.storeRecyclerView
        // Fixed size lets RecyclerView skip re-measuring itself when items change.
        storeDisplaListRecyclerview.setHasFixedSize(true)
        adapter = CommodityListAdapter(requireContext())
        storeDisplaListRecyclerview.adapter = adapter
        // 저장 해 둔 리스트 즉시 표시
        adapter?.submitList(viewModel.resultList)

        if (bindingFresh) {
            // 앱바가 펼쳐진 상태에서만 당겨서 새로고침 허용
            val swipeRefresh = binding.swipeRefreshLayout
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                swipeRefresh.isEnabled = verticalOffset == 0
            })

            binding.banner.setCustomIndicator(binding.timerPagerIndicator)
            val padding = CommonUtils.dpToPx(18F).toInt()

            storeDisplaListRecyclerview.addItemDecoration(SpacingDecoration(padding))

            // Opens the item detail with the clicked brand id; the "position" value sent from here
            // is always "banner".
            adapter?.onItemClick = { brandId ->
                val storeItemDetail = bundleOf("categroy_brand_id" to brandId, "position" to "banner")
                findNavController().navigate(R.id.action_store_to_storeItemDetail, storeItemDetail)
            }
        }

        // A new GridLayoutManager is set on every view creation; it is a LinearLayoutManager,
        // which the scroll listener depends on.
        storeDisplaListRecyclerview.layoutManager = GridLayoutManager(storeDisplaListRecyclerview.context, 2)

        // Clearing first keeps a reused RecyclerView from holding two copies of the listener.
        storeDisplaListRecyclerview.clearOnScrollListeners()
        storeDisplaListRecyclerview.addOnScrollListener(scrollListener)
        // 이전 스크롤 위치 복원
        storeDisplaListRecyclerview.post {
            // Posted so the scroll runs after the restored list has been laid out; an offset of 0
            // leaves the list at the top.
            storeDisplaListRecyclerview.scrollBy(0, viewModel.scrollOffset)
        }

        binding.coordinatorLayout.setFitsSystemWindows( if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) false else true )

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Overrides the field defaults with whatever onDestroyView saved.
        val stored = viewModel.storeLoader

        if (stored != null) {
            sectionId = stored.sectionId
            page      = stored.baseOffset
            hasMore   = stored.dropDown
        }

        // A TransferParentClass under "parcelKey" takes precedence over the plain "categroy" int,
        // and both fall back to -1.
        val fcmDestination = if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("parcelKey", TransferParentClass::class.java )
        } else {
            arguments?.getParcelable<TransferParentClass?>("parcelKey" )
        }

        val categroy = if (fcmDestination  != null){
            fcmDestination.fcm?.getAct_id() ?: -1
        }else{
            arguments?.getInt("categroy", -1) ?: -1
        }

         // Example with saved sectionId 3: an argument of 3 keeps the stored list and only updates
         // the balance text, 5 switches to section 5 and reloads from page 0, and 0 or -1 keeps
         // whatever was stored.
         if (categroy == 0 || categroy == -1){
             binding.moneyText.text = AppPrefs.getMonsterMoneyText(context)._formatThousands()
         } else if (sectionId != null && categroy == sectionId){
             // 저장된 탭이랑 카테고리가 같음, 즉, 마지막으로 클릭한 탭으로 돌아옴
             binding.moneyText.text = AppPrefs.getMonsterMoneyText(context)._formatThousands()
         } else {
             sectionId = categroy
             onRefresh()
         }

        // An empty held list is copied in and turned into tabs at once; when the list is null or
        // has items, the category list is requested and the observer below builds the tabs.
        if (viewModel.sectionListData.value?.isEmpty() == true) {
            viewModel.sectionListData.value?.toMutableList()?.let { sections ->
                this.sections.clear()
                this.sections.addAll(sections)

                // 탭 갯수에 따라 탭 생성해주는 함수
                populateTabs()
            }
        } else {
            viewModel.run { viewModelScope.launch(exceptionHandler) { getStoreCategoryList() } }
        }

        // 기본 배너는 이미 ViewModel 안에 있지만, 없으면 API 호출
        viewModel.run { viewModelScope.launch(exceptionHandler) { getBannerList("mallHomeTop") } }

        // The exchange records (AnyActivity 17) and the draw results (AnyActivity 15).
        binding.purchaseImage.setOnClickListener(OpenExchangeRecordsListener(this))

        binding.shoppingCartImage.setOnClickListener(OpenRewardResultListener(this))

        binding.backImage.setOnClickListener {
            findNavController().popBackStack()
        }

        // 내 돈 클릭시 안내 말풍선 표시/숨김
        val storeBinding = binding
        storeBinding.moneyText.setOnClickListener {
            storeBinding.bubbleLayout.visibility =
                if (storeBinding.bubbleLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Returning false leaves the touch to the banner itself; refresh stays off from the first
        // down or move until the finger lifts or the gesture is cancelled.
        val banner = binding.banner
        // 배너 터치 중에는 당겨서 새로고침 막기
        banner.setOnTouchListener { _, event ->
            binding.swipeRefreshLayout.isEnabled =
                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
            false
        }
        banner.setOnBannerCompleteListener(BannerClickListener(banner, this)) //배너 2개 이상인 경우만 자동 플레이

        // A null banner list is shown as an empty one.
        viewModel.bannerList.observe(viewLifecycleOwner) { banners ->
            binding.banner.setUpBannerInfoList(banners.orEmpty())
        }

        // Each page goes to StoreListHandler, which also stores the member's balance shown by the
        // store and its product pages.
        viewModel.storeList.observe(viewLifecycleOwner, androidx.lifecycle.Observer(StoreListHandler(this, viewModel)))

        // Each delivery replaces sections with a copy and rebuilds the tabs to match it.
        viewModel.sectionListData.observe(viewLifecycleOwner) { storeCategorys ->
            storeCategorys?.toMutableList()?.let { sections ->
                this.sections.clear()
                this.sections.addAll(sections)

                // 탭 갯수에 따라 탭 생성해주는 함수
                populateTabs()
            }
        }

        // Only true shows the indicator; false and null both hide it.
        viewModel.loadingData.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingIndicator.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        // A failed request shows its error dialog, stops the spinner and reopens paging.
        viewModel.errorData.observe(viewLifecycleOwner, androidx.lifecycle.Observer(StoreErrorHandler(this, viewModel)))
    }

    /**
     * Gives every grid item the full spacing on top and on its outer side, and half on the side
     * facing the other column. Example with spacing 18: the left column gets left 18 and right 9,
     * the right column left 9 and right 18, so the inner gap is 9 + 9 = 18, equal to the outer
     * margins. This assumes two columns, matching the GridLayoutManager span.
     */
    class SpacingDecoration constructor(private val spacing: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 가로 간격 설정
            outRect.left = spacing
            outRect.right = spacing

            // 세로 간격 설정
            outRect.top = spacing

            // NO_POSITION is -1, and -1 % 2 is -1 in Kotlin, so an item with no adapter position
            // matches neither branch and keeps full spacing on both sides.
            if (parent.getChildAdapterPosition(view) % 2 == 1) {  // 오른쪽 열
                outRect.left = spacing / 2
            } else if (parent.getChildAdapterPosition(view) % 2 == 0) {  // 왼쪽 열
                outRect.right = spacing / 2
            }
        }
    }

    /**
     * Reselecting the current tab does nothing and does not reload.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) { }

    /**
     * Gives the tab's custom view the unselected look, grey regular text and an indicator that is
     * hidden but keeps its space; a tab without a custom view is left alone.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

        tab?.let {
            it.customView ?.let { customView ->
                val textView = customView.findViewById<TextView>(R.id.tv_tab_up )
                textView.isSelected = false
                context ?.let {
                    textView.setTextColor(ContextCompat.getColor(it, R.color.color_666666_A6A6A6))
                    textView.typeface = Typeface.DEFAULT
                }

                customView.findViewById<View>(R.id.tab_indicator).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Styles the tab as selected, then makes its section current and reloads from page 0.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

        tab?.let {
            it.customView ?.let { customView ->
                val textView = customView.findViewById<TextView>(R.id.tv_tab_up)
                textView.isSelected = true
                context?.let {
                    textView.setTextColor(ContextCompat.getColor(it, R.color.color_ffc912_fb495c))
                    textView.typeface = Typeface.DEFAULT_BOLD
                }

               customView.findViewById<View>(R.id.tab_indicator).apply {
                   this@StoreFragment.context ?.let {
                       setBackgroundColor(ContextCompat.getColor(it, R.color.color_ffc912_fb495c))
                   }
                   visibility = View.VISIBLE
               }
        }}

        // Both branches give the same section order. The index is the tab position, or 0 when
        // there is no tab, so sections must not be empty here.
        val sourceList: MutableList<SecionListInfo> = when {
              tab != null -> sections
              else -> sections.toMutableList()
        }
        sectionId =  sourceList[tab?.position ?: 0].getSectionID()

        onRefresh()
    }

    /**
     * Brings the tab row in line with sections and marks the current section's tab.
     */
    fun populateTabs() {

        val originSectionId = sectionId
        // When no section is chosen yet, the first section becomes current and its list loads.
        if (originSectionId != null && originSectionId == -1 && sections.isNotEmpty() ) {
            val lastSection = sections[0]
            sectionId = lastSection.getSectionID()
            onRefresh()
        }

        val tabs = binding.tabLayout

        // 새로운 리스트와 기존 탭이 다르다면 새로 만들기 (중복 방지)
        if (tabs.tabCount != sections.size) {

            // 현재 리스트의 탭을 모두 삭제 후 아래 코드에서 새로이 생성
            tabs.removeAllTabs()
            // Tabs are rebuilt only when the count differs, so a new list of the same length keeps
            // the old tabs and only gets new text below. While rebuilding, only the first tab
            // added is selected, because tabCount is 0 at that point.
            sections.forEach { section ->
                tabs.addTab(
                    tabs.newTab().apply {
                        id = section.getSectionID() // 섹션 번호
                        setText(section.getName()) // 섹션 이름
                    },
                    tabs.tabCount == 0
                )
            }
        }

        //각 탭 텍스트 변경
        for ( i in 0 until sections.size ) {
            val tab = tabs.getTabAt(i)
            val section = sections[i]

            // A custom view is set only once per tab, so tabs kept from an earlier call keep
            // theirs.
            if (tab != null && tab.customView == null) {
                tab.setCustomView(R.layout.tab_invoices_or_stores_row)
            }

            val currentSectionId = sectionId
            // Only the tab whose id matches sectionId is styled and selected here; the other tabs
            // keep the look they already had.
            if(currentSectionId != null && currentSectionId == section.getSectionID() ) tab?.customView ?.let {
                it.findViewById<TextView>(R.id.tv_tab_up) ?. let { textView ->
                    textView.isSelected = true
                    // Colour and typeface are applied only while the activity is alive.
                    if( tabs.context.isActivityAlive() ) {
                        textView.setTextColor(
                            ContextCompat.getColor(tabs.context, R.color.color_ffc912_fb495c))
                        textView.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                it.findViewById<View>(R.id.tab_indicator)?.visibility = View.VISIBLE
                tab.select()
            }

            // Text is set on every call, which updates kept tabs when section names change.
            tab?.customView ?.let {
                it.findViewById<TextView>(R.id.tv_tab_up) ?. let {textView ->
                    textView.text = section.getName()
                }
            }
        }

        // Clearing before adding leaves this fragment registered only once, however often the tabs
        // are rebuilt.
        tabs.clearOnTabSelectedListeners()

        tabs.addOnTabSelectedListener(this)
    }

    /**
     * Drops the held list and the shown items, cancels any page request still running, reopens the
     * paging gate and requests page 0 of the current section.
     */
    override fun onRefresh() {

        page = 0
        hasMore = true
        viewModel.resultList.clear()
        adapter?.submitList(emptyList())
        // Cancels the earlier request's coroutine before page 0 is asked for.
        pageJob?.cancel()
        canLoadMore = true

        loadNextPage()
    }

    fun loadNextPage() {
        if(!canLoadMore) return
        canLoadMore = false
        // refresh 시에는 절대 복원 X
        pendingRestore     = false
        // The job is kept so onRefresh can cancel it; exceptions go to the view model's
        // exceptionHandler.
        pageJob = viewModel.run { viewModelScope.launch(exceptionHandler) { getStoreList(sectionId, page) } }
    }
    private var pageJob: Job? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Without a LinearLayoutManager the listener does nothing; GridLayoutManager is one.
            val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return

            // Checks both when the list comes to rest and when a drag starts, so a drag that
            // begins at the bottom still asks for more.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                val lastVisible = lm.findLastVisibleItemPosition()
                val itemCount = lm.itemCount

                if (!hasMore) return  // 더 이상 데이터 없으면 무시
                // Example: with 20 items, a last visible position of 19 is at least 19 and asks
                // for the next page, and canLoadMore drops repeated calls.
                if (lastVisible >= itemCount - 1) {
                    loadNextPage()
                }
            }
        }
    }

    var pendingRestore = false

    /**
     * Runs on the main thread because it touches the binding, and fires for each MonsterMoneyEvent
     * while the fragment is registered, between onViewCreated and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MonsterMoneyEvent) {
        with(binding) {
            // 보유 금액이 바뀌었으면 목록 새로고침
            if (moneyText.text.toString() != AppPrefs.getMonsterMoneyText(moneyText.context)._formatThousands()) {
                // Posted so the reload runs after this handler returns and the new text is set.
                moneyText.post { onRefresh() }
            }
            moneyText.text = AppPrefs.getMonsterMoneyText(moneyText.context)._formatThousands()
        }
    }

}
