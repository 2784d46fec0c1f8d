/*
 * Shows upload records from the activity-scoped NIQBarcodeViewModel in a RecyclerView, routes
 * errors to VerificationErrorHandler and smooth-scrolls the root view to the top on each
 * completion event. onCreateView inflates the binding, onViewCreated attaches the adapter and
 * scroll listener before starting the observers, and onDestroyView clears the binding, so every
 * binding!! access is valid only between those callbacks.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import adapters.UploadRecordAdapter
import databinding.NiqCompletionRecordBinding
import galdenia.mtel.loyalty.fragment.authentication.VerificationErrorHandler
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import kotlinx.coroutines.launch

/**
 * 📤 NIQ Completion Record Fragment - upload status list with auto-scroll
 */
class NIQCompletionRecordFragment : Fragment() {

    var binding: NiqCompletionRecordBinding? = null
    /**
     * activityViewModels shares one instance with the host activity and its other fragments.
     */
    val viewModel: NIQBarcodeViewModel by activityViewModels()

    /**
     * Built on first access, which happens in setupRecyclerView; the cast throws
     * ClassCastException if the provider returns anything else.
     */
    val adapter by lazy { CompletionRecordProviderFunction(this).invoke() as UploadRecordAdapter }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NiqCompletionRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep a destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // Runs after setupRecyclerView, so the adapter is attached before the first records
        // arrive.
        setupDataObservers()
    }

    // 📜 Setup RecyclerView with auto-scroll behavior
    private fun setupRecyclerView() {
        binding!!.recyclerView.apply {
            setAdapter(this@NIQCompletionRecordFragment.adapter)

            addOnScrollListener(NIQCompletionScrollListener(this@NIQCompletionRecordFragment))
        }
    }

    private fun setupDataObservers() {
        // 📚 Observe upload records from ViewModel
        viewModel.uploadRecordsLive.observe(viewLifecycleOwner,
            CompletionRecordObserver(this)
        )

        // ❌ Observe errors
        viewModel.lastErrorLive.observe(viewLifecycleOwner,
            { VerificationErrorHandler(this, viewModel, 1)(it) }
        )

        // 🔧 Smooth-scroll to top on each completion event
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, and restarts collection when it
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.completeEventsFlow.collect {
                    binding!!.root.smoothScrollTo(0, 0)
                }
            }
        }
    }

}
