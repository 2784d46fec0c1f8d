/*
 * Shows a paged list of mission records with pull-to-refresh, an error or empty panel, and a
 * reward dialog. onCreateView wires the RecyclerView, swipe refresh and retry button.
 * onViewCreated starts collectors that run while the view is STARTED: they feed paging data into
 * the adapter, turn adapter load states into list or panel visibility, scroll to the top after a
 * user refresh, and show a dialog when the view model emits points. The latest append state is
 * cached so the scroll listener can retry failed appends, and RecordActions lets adapter rows
 * refresh coins or open a redeem page.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.barcodedialog.MessageDialog
import app.databinding.MissionRecordBinding

import adapters.MissionRecordAdapter

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.bindLoading
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class MissionRecordFragment: HiltMissionFragment(), SwipeRefreshLayout.OnRefreshListener {
  private var _binding: MissionRecordBinding? = null
  private val viewModel: ExploreMissionViewModel by viewModels()
  /**
   * Lazy and held by the fragment rather than the view, so the same adapter and its loaded pages
   * are reattached when the view is recreated.
   */
  private val adapter by lazy { MissionRecordAdapter(RecordActions()) }

  /**
   * Holds at most one reward dialog at a time. It is cleared by the dialog's dismiss listener and
   * in onDestroyView.
   */
  @JvmField
  var dialog: MessageDialog? = null
  /**
   * Last append state seen on adapter.loadStateFlow, read by scrollListener to decide whether a
   * retry is due.
   */
  private var loadState: LoadState = LoadState.NotLoading(false)
  /**
   * Marks a refresh started by the user, so only that refresh jumps the list back to the top. The
   * initial load and retries leave it false.
   */
  private var refreshPending = false

  override fun onRefresh() {
    refreshPending = true
    // Reloads from the first page. The spinner is switched off by the load-state collector once
    // refresh stops being Loading.
    adapter.refresh()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = MissionRecordBinding.inflate(inflater, container, false)
    binding.recyclerViewMissionRecord.setHasFixedSize(true)
    binding.recyclerViewMissionRecord.adapter = adapter
    binding.recyclerViewMissionRecord.addOnScrollListener(scrollListener)
    binding.swipeRefresh.setOnRefreshListener(this)
    // This click handler is replaced by the load-state collector whenever the panel switches
    // between its error and empty modes.
    binding.btnMissionRecordError.setOnSafeClick {
      adapter.retry()
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    dialog?.dismiss()
    dialog = null
    // After this, the binding getter throws, which is why the dialog's navigation callback reads
    // _binding with a null check.
    _binding = null
  }

  override fun initData() {

  }

  override fun onResume() {
    super.onResume()

    SelectContentLogger.logSelectContent("探索", "E01探索-任務紀錄")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindLoading(viewModel.hasBadge, null)
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        launch {
          // collectLatest cancels a still-running submitData when newer PagingData arrives.
          viewModel.pagingData.collectLatest {
            adapter.submitData(it)
          }
        }
        launch {
          adapter.loadStateFlow.collectLatest { state ->
            val currentState = state.refresh
            state.append.also { loadState = it }

            // The spinner stops on either NotLoading or Error, so a failed refresh does not leave
            // it spinning.
            if (binding.swipeRefresh.isRefreshing && currentState !is LoadState.Loading) {
              binding.swipeRefresh.isRefreshing = false
            }

            // For example, refresh NotLoading with 0 items gives showList false and showError
            // true, which takes the else branch and shows the empty panel. While refresh is
            // Loading, both the list and the panel are hidden.
            val showList = currentState is LoadState.NotLoading &&
              adapter.itemCount > 0
            val showError = currentState !is LoadState.Loading && !showList

            binding.recyclerViewMissionRecord.isVisible = showList
            binding.clMissionRecordError.isVisible = showError
            if (showError) {
              when {
                currentState is LoadState.Error -> {
                  binding.imageError.setImageResource(R.drawable.no_wifi)
                  binding.title.text = context.getString(R.string.error_append)
                  binding.description.text = context.getString(R.string.error_network)
                  binding.btnMissionRecordError.text = context.getString(R.string.try_if_back_to_link)
                  binding.btnMissionRecordError.setOnSafeClick { adapter.retry() }
                }

                else -> {
                  binding.imageError.setImageResource(R.drawable.blank_hng)
                  binding.title.text = context.getString(R.string.no_data)
                  binding.description.text = context.getString(R.string.no_mission_record)
                  binding.btnMissionRecordError.text = context.getString(R.string.back_to_home)
                  binding.btnMissionRecordError.setOnSafeClick(MissionRecordCloseListener(this@MissionRecordFragment)::onClick)
                }
              }
            }

            // Append failures raise a dialog, while refresh failures are shown through the panel
            // above.
            loadState.run {
              (this as? LoadState.Error)?.error?.let { (it as? Exception)?.handleErrorDialog(context, DismissDialogAction())  }
            }
          }
        }

        // Scroll back to the top once a pull-to-refresh has finished loading
        launch {
          // distinctUntilChangedBy passes one emission per change of the refresh state, so the
          // jump to the top happens once, when a refresh reaches NotLoading.
          adapter.loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect {
              if (refreshPending) {
                refreshPending = false
                binding.recyclerViewMissionRecord.scrollToPosition(0)
              }
            }
        }

        launch {
          viewModel.points.collect {
            val points = it.formatThousands()
            // A points emission that arrives while a dialog is still open is ignored rather than
            // stacking a second dialog.
            if (dialog == null) {
              dialog = MessageDialog(context).apply {
                setTitle(this@MissionRecordFragment.context.getString(R.string.mission_record_dialog_title, points))
                setDescription(this@MissionRecordFragment.context.getString(R.string.mission_record_dialog_description))
                setImage(R.drawable.succeed)
                setSecondaryButton(
                  this@MissionRecordFragment.context.getString(R.string.check_coins)
                ) {
                  // Navigation is skipped if the view has already been destroyed.
                  _binding?.run {
                    findNavController().navigate(R.id.action_missionRecord_to_myCoin)
                  }
                }
                setPrimaryButton(
                  this@MissionRecordFragment.context.getString(R.string.confirm)
                ) {
                }
                // Clearing the field lets the next points emission build a fresh dialog.
                setOnDismissListener {
                  dialog = null
                }
              }.also {
                it.show()
              }
            }
          }
        }
        launch {
          viewModel.errors.collect {
            it.showErrorDialog(context)
          }
        }
      }
    }
  }

  inner class RecordActions {
    val host: MissionRecordFragment
      get() = this@MissionRecordFragment

    /**
     * Runs in the fragment's lifecycleScope rather than the view's. A failure is pushed into
     * mutableErrors, which the errors collector in onViewCreated shows as a dialog.
     */
    fun refreshMemberCoin() {
      lifecycleScope.launch {
        try {
          viewModel.getMemberCoin()
        } catch (e: Exception) {
          viewModel.mutableErrors.tryEmit(e)
        }
      }
    }

    fun openRedeemPage(redeemMode: String, awardId: Int, tranNo: Long) {
      // A tranNo of 0 opens AnyActivity as type 4 with only a title. Any other value opens it as
      // type 5 with the redeem mode, transaction and award ids.
      if (tranNo == 0L) {
        Bundle().apply {
          putString("title", getString(R.string.mission_redeem_detail_title))
          putInt("type", 4)
        }.let { startActivity(Intent(context, AnyActivity::class.java).putExtras(it)) }
      } else {
        Bundle().apply {
          putString("title", getString(R.string.mission_redeem_detail_title))
          putInt("type", 5)
          putString("redeem_mode", redeemMode)
          putLong("tran_no", tranNo)
          putInt("award_id", awardId)
          putBoolean("from_mission_record", true)
        }.let { startActivity(Intent(context, AnyActivity::class.java).putExtras(it)) }
      }
    }
  }

  /**
   * Valid only between onCreateView and onDestroyView; it throws outside that window.
   */
  private val binding get() = _binding!!

  // Retries a failed append when the user drags close to the end of the list
  private val scrollListener: RecyclerView.OnScrollListener =
    object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
          loadState is LoadState.Error
        ) {
          (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            // Retries only while the user is dragging after an append has failed. For example,
            // with 20 items loaded, a retry fires once the last visible position reaches 17.
            if (findLastVisibleItemPosition() >= itemCount - 3) adapter.retry()
          }
        }
      }
    }
}
