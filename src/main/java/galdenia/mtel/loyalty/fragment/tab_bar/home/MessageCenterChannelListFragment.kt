/*
 * Shows message channels in a RecyclerView inside a SwipeRefreshLayout, both built in code. While
 * the view is at least started, it collects the view model's channel list, pending-request flag
 * and errors, plus the shared event and retry streams. Loading, pulling to refresh and retry
 * signals all end in viewModel.sync(). Tapping a channel opens page 98 of AnyActivity with that
 * channel in a parcel. Load errors raise a single retry dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.ChannelListAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel.MessageCenterViewModel
import galdenia.mtel.loyalty.model.message_center.MessageChannelItem
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import kotlinx.coroutines.launch

/**
 * 訊息中心頻道清單（AnyActivity 90）：下拉同步頻道，點選頻道開啟頻道訊息（AnyActivity 98）。
 */
class MessageCenterChannelListFragment : HiltChannelListFragmentBase() {
    val viewModel: MessageCenterViewModel by viewModels()
    val adapter = ChannelListAdapter()
    var tabIndex = 0
    @JvmField var dialog: Dialog? = null
    @JvmField var clearDialog: Dialog? = null
    /**
     * Held only between onCreateView and onDestroyView and cleared there, so the fragment does not
     * keep the destroyed view.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessageCenterChannelListFragment.adapter
        }
        return SwipeRefreshLayout(context).apply {
            addView(list)
            // A pull goes through refreshChannels, which calls viewModel.sync().
            setOnRefreshListener { refreshChannels(true) }
            swipeRefresh = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemClick = { HomeListCallback(this, 0).invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // The five collectors are cancelled when the view stops and launched again when it
            // starts, so no UI updates run while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are skipped; each non-null list replaces the adapter's contents.
                launch { viewModel.channels.collect { it?.let(adapter::submitList) } }
                // The refresh spinner follows the pending-request flag, so it stops on its own
                // when the sync finishes.
                launch { viewModel.hasPendingRequests.collect { swipeRefresh?.isRefreshing = it } }
                // Each error asks for the retry dialog; showRetryDialog ignores the request while
                // a dialog is held.
                launch { viewModel.mutableChannelErrors.collect { showRetryDialog() } }
                launch { for (message in MessageCenterViewModel.channelIdEvents) Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show() }
                // Each retry signal starts another sync for this fragment.
                launch { for (signal in MessageCenterViewModel.retrySignals) viewModel.sync() }
            }
        }
        // Runs after the collectors are launched, on every view creation.
        loadChannels(false)
    }

    override fun onDestroyView() {
        swipeRefresh = null
        super.onDestroyView()
    }

    fun loadChannels(fromClick: Boolean) = refreshChannels(fromClick)

    fun refreshChannels(force: Boolean) = viewModel.sync()

    /** 第 1 頁（index 1）經由此控制器重新載入 */
    fun getController() = this

    fun reload() = viewModel.sync()

    fun onChannelSelected(channel: MessageChannelItem) = openChannel(channel)

    fun openChannel(item: MessageChannelItem) {
        // Page type 98 is set both in the parcel and in the "type" extra of the bundle.
        val parcel = TransferParentClass(pageType = 98, childClass = PageNoChildClass.MessageDetailPage(item))
        val bundle = Bundle()
        bundle.putInt("type", 98)
        bundle.putParcelable("parcelKey", parcel)
        startActivity(Intent(hostActivity, AnyActivity::class.java).putExtras(bundle))
    }

    private fun showRetryDialog() {
        // One retry dialog at a time: a non-null dialog field means one is already held, so
        // repeated errors add none.
        if (dialog != null) return
        val confirm = ConfirmDialog(hostActivity, 0.9)
        confirm.setTitle(getString(R.string.error_result_title))
        confirm.setContent(getString(R.string.api_msg_failed_to_load_again_later))
        confirm.setOkButton(getString(R.string.dialog_retry)) { ChannelListRetryDismissAction(this, confirm).invoke() }
        confirm.setOnDismissListener(MessageCenterDismissListener(this))
        // Stored before show() so errors arriving while the dialog is shown hit the guard above.
        dialog = confirm
        confirm.show()
    }
}
