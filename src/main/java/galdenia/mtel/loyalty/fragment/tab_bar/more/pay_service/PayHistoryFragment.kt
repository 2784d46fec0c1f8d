package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import adapters.BillPaymentLogAdapter
import galdenia.mtel.loyalty.fragment.niq_barcode.BarcodeMissionCallback
import adapters.BillPaymentLogDiffCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.databinding.PayHistoryBinding
import base.BaseFragment
import kotlinx.coroutines.launch

/**
 * The member's bill payment history: the first page loads on resume and more pages load as the
 * list is scrolled.
 */
class PayHistoryFragment : BaseFragment() {

    lateinit var binding: PayHistoryBinding

    /**
     * Scoped to this fragment; the scroll listener reads it through value.
     */
    val viewModel = viewModels<PayHistoryViewModel>({ this })

    var adapter: BillPaymentLogAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayHistoryBinding.inflate(inflater, container, false)
        adapter = BillPaymentLogAdapter(BillPaymentLogDiffCallback())
        // A tapped payment opens its kind's page with the log entry.
        adapter!!.fragment = BarcodeMissionCallback(this, binding.rvPayHistory, 1)
        binding.rvPayHistory.adapter = adapter
        binding.rvPayHistory.addOnScrollListener(PayHistoryScrollListener(this))

        val state = viewModel.value
        val listObserver = PayHistoryListObserver(this, 0)
        state.logList.observe(viewLifecycleOwner, Observer { listObserver(it) })
        val errorHandler = PayHistoryErrorHandler(this, state)
        state.error.observe(viewLifecycleOwner, Observer { errorHandler.invoke(it) })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        with(viewModel.value) {
            viewModelScope.launch(exceptionHandler) {
                loadBillPaymentLogList(true)
            }
        }
    }
}
