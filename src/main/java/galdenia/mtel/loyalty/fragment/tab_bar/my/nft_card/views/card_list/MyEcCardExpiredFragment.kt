/*
 * Shows a list of expired cards and a loading indicator, both driven by a view model. onCreateView
 * inflates the layout and binds its three required child views into binding, which onViewCreated
 * then uses to attach an adapter and observe item and loading data. onResume asks the view model
 * for "expired" benefits whenever nothing has been loaded yet.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.wang.avi.AVLoadingIndicatorView
import app.databinding.MyEcCardBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.MyEcCardMainViewModel

class MyEcCardExpiredFragment : Fragment() {
    /**
     * Set in onCreateView and read in onViewCreated and the loading observer, so it must be
     * assigned before the view is created.
     */
    lateinit var binding: MyEcCardBinding
    private val viewModel: MyEcCardMainViewModel by viewModels()
    /**
     * Created in onViewCreated; the item observer writes into it.
     */
    lateinit var adapter: ExpiredCardAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.my_ec_card, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.my_ec_card_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.my_ec_card_image_view)
        if (imageView != null) {
            missingId = R.id.progress_indicator
            val loadingBar = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.progress_indicator)
            if (loadingBar != null) {
                missingId = R.id.rv_card_activated
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_card_activated)
                if (recyclerView != null) {
                    // The layout root is cast directly, so a root of any other type throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    binding = MyEcCardBinding(root, imageView, loadingBar, recyclerView)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The message names whichever of the three views was not found first, in image, progress,
        // list order.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)

            // 初始化 Adapter
            adapter = ExpiredCardAdapter()
            // Starting with an empty list lets the list render before the first value arrives.
            adapter.items = emptyList()
            recyclerView.adapter = adapter
        }

        // ✅ 資料觀察
        viewModel.expiredBenefits.observe(viewLifecycleOwner) {
            adapter.items = it
            // Each update swaps in the whole list and redraws every row.
            adapter.notifyDataSetChanged()
        }

        // ✅ Loading 狀態
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingBar.apply {
                // Visibility and the indicator's animation are switched together from the same
                // flag.
                visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) show()
                else hide()
            }
        }

        // ✅ 錯誤狀態
        viewModel.error.observe(viewLifecycleOwner) { }
    }

    override fun onResume() {
        super.onResume()
        // Both null and an empty list trigger a load, so a result with no items is requested again
        // on every resume.
        if (viewModel.expiredBenefits.value.isNullOrEmpty()) {
            viewModel.loadMemberBenefits("expired")
        }
    }
}
