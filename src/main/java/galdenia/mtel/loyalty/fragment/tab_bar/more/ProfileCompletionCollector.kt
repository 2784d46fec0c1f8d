package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Context
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.more.session.ProfileCompletionPage
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreMultiActionHandler
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import kotlinx.coroutines.flow.FlowCollector

class ProfileCompletionCollector(
    private val fragment: MoreV2Fragment
) : FlowCollector<MemberProfileInfo?> {

    override suspend fun emit(value: MemberProfileInfo?) {
        value?.let {
            fragment.binding!!.layoutProfileCompletion.apply {
                val rootView = root
                // The percent drives both the bar and the label; 40 shows "40%" with progress 40.
                val (profileCompletionPercent, isComplete) = value.getProfileCompletionInfo()
                when (isComplete) {
                    true -> {
                        rootView.visibility = View.GONE
                    }
                    false -> {
                        val progressBar = spbProfileCompletion
                        // The count is read only when the context is a g_2; otherwise closeCount
                        // falls back to 0.
                        val sp = (fragment.context as Context?)?.run {
                            getSharedPreferences(packageName, Context.MODE_PRIVATE)
                        }
                        val closeCount = sp?.getInt("profile_page_completion_close_in_more_page", 0) ?: 0
                        // Hidden when the stored close count reaches the dismiss limit, or when
                        // this page was already dismissed in the current session.
                        val shouldHide = value.hasReachedMaxDismissCount(closeCount) || fragment.viewModel.profileCompletionSession.entries.contains(
                            ProfileCompletionPage.MORE_V2)
                        rootView.visibility = if (shouldHide) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        // Content is set only when visible; a hidden banner keeps its previous
                        // text and progress.
                        if (rootView.visibility == View.VISIBLE) {
                            ivTriangle.visibility = View.VISIBLE
                            tvProfileCompletion.text = fragment.getString(R.string.profile_completion_percent,
                                "$profileCompletionPercent%")
                            progressBar.apply {
                                visibility = View.VISIBLE
                                progress = profileCompletionPercent
                            }
                            // Closing marks the page closed for the session, hides the banner
                            // and counts the close.
                            ivBannerClose.setOnSafeClick(MoreMultiActionHandler(0, fragment, this))
                        }
                    }
                }
            }
        }
    }
}
