/*
 * Shows paged guess records in a RecyclerView inside a SwipeRefreshLayout. loadRecords sends an
 * encrypted request for the current page and betId, then decodes the reply. When errorCode is 2000
 * it converts each record into items, clearing items first for page 0, and gives items to the
 * adapter. The scroll listener advances page near the end of the list and onRefresh resets it to
 * 0. onPause resets page and clears items and onResume reloads, so every resume starts from page
 * 0.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.databinding.MonsterGuessRecordsBinding

import adapters.GuessRecordAdapter

import androidx.viewbinding.ViewBindings

import com.google.gson.Gson

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_records.GuessRecordInfo
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils

import base.BaseFragment

import kotlin.text.Charsets

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MonsterGuessRecordFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    private var binding: MonsterGuessRecordsBinding? = null
    private var adapter: GuessRecordAdapter? = null
    /**
     * Raw list from the last successful response, read in onCreateView to restore empty or list
     * visibility when the view is created again.
     */
    private var guessRecords: ArrayList<GuessRecordInfo>? = null
    /**
     * Stays 0 unless the arguments carry monster_guess_bet_id; a nonzero value is sent with each
     * request and marks every loaded record revealed.
     */
    private var betId = 0

    /**
     * Zero-based page sent with the request; page 0 replaces items instead of appending to them.
     */
    private var page = 0
    /**
     * Accumulates records across pages and is handed to the adapter after each successful load.
     */
    private val items = ArrayList<GuessRecordInfo>()
    /**
     * Set again on every successful response, so a non-empty refresh turns scroll loading back on
     * after an empty page.
     */
    private var hasMore = true
    private var isFirstLoad = true
    /**
     * True from the start of a request until its response or failure; only the scroll listener
     * checks it, so onRefresh can start a load that overlaps another.
     */
    private var isLoading = false
    /**
     * Messages from this handler are passed to AppPrefs.handleApiError together with each response
     * text.
     */
    private val handler = Handler(FragmentMessageHandler(this, 0))
    private val scrollListener = LoadMoreScrollListener()
    override fun initData() {
    }
    private inner class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Relies on the LinearLayoutManager installed in onCreateView.
            val lm = recyclerView.layoutManager as LinearLayoutManager
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE,
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    val lastVisible = lm.findLastVisibleItemPosition()
                    val total = lm.itemCount
                    // The next page is requested only while no load is pending, hasMore holds, the last visible
                    // position equals total - 1, and more than 3 rows exist. With 3 or fewer rows,
                    // scrolling never loads more.
                    if (!isLoading && hasMore && lastVisible == total - 1 && total > 3) {
                        // page is advanced before the call so that loadRecords sends the new
                        // value, and the callbacks roll it back if the load fails.
                        page++
                        loadRecords()
                    }
                }
            }
        }
    }
    /**
     * Does nothing while context or binding is null, so no request is sent before onCreateView or
     * after onDestroyView.
     */
    fun loadRecords() {
        context?.let { mCtx ->
            if (binding != null) {
                // Captures the page this request is for, because onRefresh or onPause may change
                // page before the reply arrives.
                val requestPage = page
                isLoading = true
                val json = ApiPost().getGuessRecordsV2(activity,betId,page)
                // The anonymous callback is wrapped in a LoadingCallback, which is in turn wrapped
                // in an AuthRetryCallback.
                mCtx.buildApiService()
                    .getGuessRecordsV2(AesCbcUtils.encryptObject(json))
                    .enqueue(
                        AuthRetryCallback(
                            requireActivity(), true, LoadingCallback(
                                requireActivity(),
                                object : Callback<ResponseBody> {
                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                        t.toString()
                                        isLoading = false
                                        // Rolls back only if page was not changed meanwhile and is
                                        // above 0: with requestPage 3 and page 3, page returns to
                                        // 2, so the next scroll asks for page 3 again.
                                        if (page == requestPage && requestPage > 0) page--
                                        binding?.swipeRefresh?.takeIf { it.isRefreshing }?.isRefreshing = false
                                    }

                                    @Suppress("UNCHECKED_CAST")
                                    override fun onResponse(
                                        call: Call<ResponseBody>,
                                        response0: Response<ResponseBody>
                                    ) {
                                        // Cleared before the binding check so that a reply
                                        // arriving after the view is gone does not block later
                                        // loads.
                                        isLoading = false
                                        binding?.let { binding ->
                                            try {
                                                // A null body changes nothing except that the
                                                // finally block stops the refresh spinner.
                                                response0.body()?.let { responseBody ->
                                                    val decryptedText = CommonUtils.unescapeHtmlAndUnicode(
                                                        String(responseBody.bytes(), Charsets.UTF_8)
                                                    )
                                                    // The error handler receives a message whose what is
                                                    // 31, and parsing continues after it returns.
                                                    val msg = handler.obtainMessage()
                                                    msg.what = 31
                                                    call.request().url
                                                    AppPrefs.handleApiError(
                                                        activity,
                                                        decryptedText,
                                                        msg
                                                    )
                                                    val gson = Gson()
                                                    val resp =
                                                        gson.fromJson(decryptedText, ResponseData::class.java)

                                                    resp.data.toString()
                                                    // Any other errorCode leaves items, hasMore and
                                                    // visibility as they were.
                                                    if (resp.errorCode == 2000) {
                                                        // The data is converted to an ArrayList here, and
                                                        // each element is converted to GuessRecordInfo
                                                        // separately below.
                                                        val list = ResponseData.init(resp.data, ArrayList::class.java)
                                                        guessRecords = list as ArrayList<GuessRecordInfo>?
                                                        list?.also { records ->
                                                            hasMore = records.isNotEmpty()
                                                            binding.apply {
                                                                items.apply {
                                                                    // Only the first page sets visibility, so an empty
                                                                    // later page does not show the empty image.
                                                                    if (requestPage == 0) {
                                                                        ivEmpty.visibility =
                                                                            if (records.isEmpty()) View.VISIBLE else View.GONE
                                                                        rvMonsterGuessRecords.visibility =
                                                                            if (records.isEmpty()) View.GONE else View.VISIBLE
                                                                        clear()
                                                                    }
                                                                    for (i in 0 until records.size) {
                                                                        val profile =
                                                                            ResponseData.init(
                                                                                records[i],
                                                                                GuessRecordInfo::class.java
                                                                            )
                                                                        // Each record is marked revealed whenever a bet id
                                                                        // was supplied.
                                                                        if(betId!=0){
                                                                            profile.revealed=true
                                                                        }
                                                                        // Every record loaded here gets item_type 1.
                                                                        profile.item_type = 1
                                                                        add(profile)
                                                                    }
                                                                }
                                                                adapter?.let {
                                                                    // The whole list is redrawn after every page, not
                                                                    // just the rows that were added.
                                                                    it.guessRecords=items
                                                                    it.notifyDataSetChanged()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }catch (e: Exception){
                                                // Any failure while reading or converting the reply
                                                // rolls back page in the same way onFailure does.
                                                e.printStackTrace()
                                                if (page == requestPage && requestPage > 0) page--
                                            }finally {
                                                // Runs on success and on error, so the spinner never
                                                // stays on after a reply that still has a binding.
                                                binding.swipeRefresh.takeIf { it.isRefreshing }?.isRefreshing= false
                                            }
                                        }
                                    }
                                }
                            )
                        )
                    )
            }
        }
    }

    /**
     * Not guarded by isLoading, so it can run alongside a pending page load.
     */
    override fun onRefresh() {
        page=0
        loadRecords()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 綁定佈局文件
        val view = inflater.inflate(R.layout.monster_guess_records, container, false)
        // Records which child lookup is under way so that the exception names the missing view:
        // first the empty image, then the RecyclerView.
        var missingId = R.id.monster_stories_extra_7602
        val emptyView = ViewBindings.findChildViewById<android.view.View>(view, R.id.monster_stories_extra_7602) as ImageView?
        if (emptyView != null) {
            missingId = R.id.rv_monster_guess_records
            val recyclerView = ViewBindings.findChildViewById<android.view.View>(view, R.id.rv_monster_guess_records) as RecyclerView?
            if (recyclerView != null) {
                // The root is used both as the binding root and as swipeRefresh.
                val rootLayout = view as SwipeRefreshLayout
                binding = MonsterGuessRecordsBinding(rootLayout, emptyView, recyclerView, rootLayout)
                // When the fragment is not added, the binding is still created but no adapter,
                // listeners or bet id are set up.
                if (isAdded) {
                    // 初始化 RecyclerView
                    binding!!.rvMonsterGuessRecords.apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(this.context)
                        adapter = GuessRecordAdapter(this.context).also {
                            this@MonsterGuessRecordFragment.adapter = it
                        }
                        addOnScrollListener(scrollListener)
                    }
                    binding!!.swipeRefresh.setOnRefreshListener(this)
                    arguments?.also { bundle ->
                        if (bundle.containsKey("monster_guess_bet_id"))  bundle.getInt("monster_guess_bet_id").also { betId = it }
                    }
                    // The first view creation skips the restore; later ones show the empty image
                    // or the list based on guessRecords from the last response.
                    if (isFirstLoad) {
                        isFirstLoad = false
                    } else {
                        guessRecords?.also { records ->
                            binding!!.apply {
                                ivEmpty.visibility =
                                    if (records.isEmpty()) View.VISIBLE else View.GONE
                                rvMonsterGuessRecords.visibility =
                                    if (records.isEmpty()) View.GONE else View.VISIBLE

                            }
                        }
                    }
                }

                // 返回根視圖
                return binding!!.root
            }
        }
        // 缺少必要的子視圖
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scroll listener is removed before binding is cleared; with adapter null, onResume
        // will not load again until a new view exists.
        binding?.rvMonsterGuessRecords?.removeOnScrollListener(scrollListener)
        adapter = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Resetting page and clearing items makes the next onResume reload from page 0 instead of
        // appending.
        page=0
        items.clear()
        // Clicks stay disabled while paused and are enabled again in onResume.
        adapter?.clickEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Loads only when an adapter exists, meaning a view was created while the fragment was
        // added.
        adapter?.let {
            it.clickEnabled = true
            loadRecords()
        }
    }
}
