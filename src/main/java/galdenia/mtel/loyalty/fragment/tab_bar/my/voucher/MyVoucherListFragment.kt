/*
 * Shows a pull-to-refresh list of vouchers backed by a fragment-scoped VoucherViewModel.
 * onCreateView binds the layout by hand and wires the adapter, refresh listener and member log
 * repository. It then subscribes to the view model's error, loading and vouchers LiveData through
 * LiveDataObserver wrappers. onResume launches getVoucherList on every resume, and the screen
 * reacts only through those observers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.databinding.VoucherListBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.MultiEventCallback
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.ListStateUpdater
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.LoadingStateHandler
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import base.BaseFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import app.provider.ServiceLocator

class MyVoucherListFragment : BaseFragment() {
    lateinit var binding: VoucherListBinding

    var adapter: VoucherAdapter? = null

    lateinit var memberLogRepository: MemberLogRepository
    /**
     * Lazy; the first .value creates or reuses this fragment's VoucherViewModel and requires the
     * fragment to be attached.
     */
    val viewModelDelegate = viewModels<VoucherViewModel>()

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.voucher_list, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.voucher_list_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.voucher_list_image_view)
        if (imageView != null) {
            // The id is advanced before each lookup, so a missing recycler view is reported as
            // recycler_view_pincode rather than as the image view.
            missingId = R.id.recycler_view_pincode
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_pincode)
            if (recyclerView != null) {
                // Throws ClassCastException unless the layout root is a SwipeRefreshLayout; the
                // root fills both the root and swipeRefresh slots, so binding.swipeRefresh below
                // is this same view.
                val root = view as SwipeRefreshLayout
                binding = VoucherListBinding(root, imageView, recyclerView, root)
                adapter = VoucherAdapter(requireContext())
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                adapter?.itemClickListener = LoadingStateHandler(this, 1)
                recyclerView.adapter = adapter
                val swipeRefresh = binding.swipeRefresh
                swipeRefresh.setOnRefreshListener(
                    VoucherListRefreshListener(binding, this)
                )
                // Throws ClassCastException unless the application object is an
                // InvoiceMonsterApplication.
                val context= mContext.applicationContext as InvoiceMonsterApplication
                val serviceLocator= ServiceLocator.instance
                memberLogRepository =serviceLocator.getMemberLogRepository(context)
                val viewModel = viewModelDelegate.value
                // Bound to viewLifecycleOwner, so these observers stop with this view and a fresh
                // set is registered each time the view is recreated.
                viewModel.error.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(MyVoucherErrorHandler(this, viewModel))
                )
                viewModel.loading.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(MultiEventCallback(this, 2))
                )
                viewModel.vouchers.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(ListStateUpdater(this, 1))
                )
                return binding.root
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()

        with(viewModelDelegate.value) {
            // Runs on every resume, so coming back to the screen fetches again; the coroutine
            // belongs to viewModelScope and is cancelled when the view model is cleared, not when
            // the view is destroyed.
            viewModelScope.launch(exceptionHandler) {
                getVoucherList()
            }
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer; equality and hash come from the wrapped
     * function, so two wrappers of one function count as the same observer, while
     * non-FunctionAdapter observers never match.
     */
    class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}
