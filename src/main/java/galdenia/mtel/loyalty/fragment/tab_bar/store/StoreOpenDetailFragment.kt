/*
 * Shows a draw's opening detail in one RecyclerView: product info from a header adapter above a
 * winners list from a footer adapter. onCreateView inflates and binds the views by hand, then
 * onViewCreated attaches the adapters, observes the view model's loading, detail and error
 * LiveData with the view lifecycle, and launches getWinnerDetail for detailId. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.StoreOpenDetailBinding
import adapters.StoreDetailAdapter
import adapters.StoreOpenUserInfoAdapter
import base.BaseFragment
import com.wang.avi.AVLoadingIndicatorView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import kotlinx.coroutines.launch

class StoreOpenDetailFragment : BaseFragment() {

    private var _binding: StoreOpenDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; observers use viewLifecycleOwner,
     * so they stop before the binding is cleared.
     */
    internal val binding get() = _binding!!
    private val viewModel: StoreViewModel by viewModels()
    /**
     * Read on first access: "product_id" (the draw's commodity, as its openers put it), 0 when absent.
     */
    private val detailId: Int by lazy { ProductIdProvider(this).invoke() as Int }
    /**
     * Both adapters belong to the fragment, not the view, so they outlive view recreation and are
     * wrapped in a new ConcatAdapter each time.
     */
    internal val headerAdapter = StoreDetailAdapter()
    internal val footerAdapter = StoreOpenUserInfoAdapter(StoreOpenUserInfoAdapter.diffCallback)

    fun onInitialize() {}

    // Inflates the layout and binds the required child views by resource id
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.store_open_detail, container, false)
        // id is reassigned before each lookup, so a missing view makes the exception name the
        // failing resource; e.g. a missing list reports store_open_detail_user.
        var id = R.id.progress_indicator
        val loadingView = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.progress_indicator)
        if (loadingView != null) {
            id = R.id.store_open_detail_user
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.store_open_detail_user)
            if (recyclerView != null) {
                // Casting assumes the layout's root is a ConstraintLayout; any other root throws
                // ClassCastException here.
                _binding = StoreOpenDetailBinding(view as ConstraintLayout, loadingView, recyclerView)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter order sets row order: header rows come before winner rows.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, footerAdapter)

        viewModel.let {
            it.loading.observe(viewLifecycleOwner, ::onLoading)
            it.storeOpenDetail.observe(viewLifecycleOwner, ::onAuctionDetailSuccess)
            // The view model is passed along so the handler can clear its loading flag.
            it.error.observe(viewLifecycleOwner) { error -> onAuctionDetailError(error, it) }
            // Runs on every view creation, e.g. returning from the back stack, so the detail is
            // fetched again each time.
            it.viewModelScope.launch(it.exceptionHandler) { it.getWinnerDetail(detailId) }
        }
    }

    // 載入中顯示轉圈
    fun onLoading(isLoading: Boolean?) {
        // A null value counts as not loading.
        binding.loadingView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

    // 開獎詳情：上方商品資訊，下方得獎者清單
    fun onAuctionDetailSuccess(info: StoreOpenDetailInfo?) {
        if (info == null) return
        headerAdapter.detailInfo = info
        headerAdapter.notifyItemChanged(0)
        footerAdapter.submitList(info.winners)
    }

    // 錯誤時結束載入並提示訊息
    fun onAuctionDetailError(error: Exception?, viewModel: StoreViewModel) {
        viewModel.loadingData.value = false
        val message = error?.message
        // A null or empty message shows no toast; only loading is cleared.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

}
