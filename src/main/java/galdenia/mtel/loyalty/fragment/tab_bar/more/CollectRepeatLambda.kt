/*
 * Runs one coroutine per view-model flow while the fragment's view is at least started, each
 * updating the page or acting on the values. Nine flows go to collect helper extensions and badge
 * signals go to NewBadgesCollector. The inline collectors build the membership dialog, rebind the
 * invite-friend click and open the sub-monster page.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.DialogButtonClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.ExpItemAdapter
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.MembershipDialog
import galdenia.mtel.loyalty.method.common.CommonUtils
import kotlinx.coroutines.launch

/**
 * Collects the view model's flows while the view lifecycle is at least [Lifecycle.State.STARTED].
 */
internal suspend fun MoreV2Fragment.collectWhenStarted() {
    // repeatOnLifecycle starts this block at STARTED and cancels every child launch when the view
    // drops below that state. It restarts them on the next start and suspends the caller until the
    // view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        launch { collectMyPageInfo() }

        launch { collectProfileCompletion() }

        launch { collectSeasonRanking() }

        launch { collectHeaderText() }

        // The banner list has no view on this page, so it is not collected here.

        launch {
            viewModel.badgeSignalFlow.collect(NewBadgesCollector(this@collectWhenStarted))
        }

        // Membership dialog collection
        launch {
            viewModel.expListEventFlow.collect {
                // Checks the fragment's own lifecycle on each event, so an event that arrives
                // while it is below STARTED shows no dialog.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    context?.let { ctx ->
                        val info = viewModel.myPageInfoFlow.value
                        membershipDialog = MembershipDialog(ctx, false).apply {
                            inflateLayout(R.layout.dialog_membership_level)

                            // Width is 90% of the screen, so a 1080 px screen gives 972.0; height
                            // passes WRAP_CONTENT as a double.
                            setDialogSize(
                                (CommonUtils.getScreenWidth(ctx) * 0.9),
                                (ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())
                            )

                            recyclerView = layoutView.findViewById(R.id.sum_of_exp)
                            button = layoutView.findViewById(R.id.page_item_button)

                            adapter = ExpItemAdapter(ExpItemAdapter.ExpItemDiffCallback()).also {
                                it.submitList(info?.expList)
                                recyclerView?.adapter = it
                            }

                            button?.setOnClickListener(
                                DialogButtonClickListener(this, 0)
                            )

                            dismissCallback = SyncMembershipStateAction(this@collectWhenStarted)
                        }
                    }
                    // Each event stores a new dialog in the membershipDialog field; with no
                    // context, no dialog is built and the field keeps its earlier value.
                    membershipDialog?.show()
                }
            }
        }

        launch {
            // Each new count replaces the invite-friend click handler, so a tap uses the latest
            // count.
            viewModel.monsterSlaveCountFlow.collect { count ->
                binding!!.llInviteFriend.setOnSafeClick(
                    MoreInviteClickHandler(count, this@collectWhenStarted)
                )
            }
        }

        launch{
            // Each emission opens AnyActivity on page type 47, titled with the invitation-code
            // string.
            viewModel.monsterSlaveListFlow.collect { slaveListInfo ->
                val extras = Bundle().apply {
                    putString("title", getString(R.string.invitation_code))
                    putInt("type", 47)
                    putParcelable("slave_list_info", slaveListInfo)
                    // The sub-monster page (47) reads the ids under this name, as the sub-monster list hands them on.
                    putStringArrayList("slave_id_list", ArrayList(slaveListInfo?.harvest_list.orEmpty().map { it.slave_id }))
                }
                startActivity(Intent(context, AnyActivity::class.java).putExtras(extras))
            }
        }

        launch { collectAccountTransferUrl() }

        launch { collectBillPaymentUrl() }

        launch { collectInviteCode() }

        launch { collectCarrierCardNo() }

        launch { collectErrorFlow() }
    }
}
