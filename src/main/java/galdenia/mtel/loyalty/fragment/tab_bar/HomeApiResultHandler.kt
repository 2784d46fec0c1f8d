/*
 * Handles an error result from the home screen's API calls. The argument is an ExceptionInfo whose
 * errorType picks a branch and whose errorStatus supplies any dialog shown. Branches variously
 * show an error dialog, refresh the home screen, hand off to a fragment state handler, queue a
 * dialog entry, or reveal the invoice feed block with a fixed image. After any branch, including
 * an errorType that matches none, the view model's error result is cleared. A null argument skips
 * everything, including that clear.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.FetchAccountAction
import galdenia.mtel.loyalty.retrofit.api.FetchPaymentAction
import galdenia.mtel.loyalty.retrofit.api.FetchNoticeAction
import galdenia.mtel.loyalty.retrofit.api.FetchCouponAction
import galdenia.mtel.loyalty.retrofit.api.FetchRewardAction
import galdenia.mtel.loyalty.retrofit.api.FetchMemberAction
import galdenia.mtel.loyalty.retrofit.api.FetchClockInAction
import galdenia.mtel.loyalty.retrofit.api.FetchTransactionAction
import galdenia.mtel.loyalty.retrofit.api.FetchParkingAction

/**
 * 首頁 API 結果處理器
 * 
 * 依結果的狀態類型更新對應的 UI 或顯示錯誤，處理完後通知 ViewModel
 */
class HomeApiResultHandler(
    val fragment: NewHomeFragment,
    val viewModel: HomeViewModel
) : Function1<Any?, Unit> {
    
    override fun invoke(p1: Any?) {
        val errorInfo = p1 as ExceptionInfo?
        errorInfo?.let { 
            val error = it.errorStatus
            val state = it.errorType
            
            when (state) {
                is FetchAccountAction -> {
                    // When the fragment marks account errors as ignored, neither the dialog nor
                    // the refresh happens.
                    if (!fragment.isAccountErrorIgnored) {
                        error.showErrorDialog(fragment.context)
                        fragment.refreshHome()
                    }
                }
                is FetchPaymentAction -> {
                    fragment.handlePaymentState()
                }
                is FetchNoticeAction -> {
                    fragment.handleNoticeState()
                }
                is FetchCouponAction -> {
                    // Shows no error dialog. Instead it queues an entry with code 2 and
                    // HomeDialogType.NONE on the view model.
                    fragment.homeViewModel.enqueueDialog(2, HomeDialogType.NONE)
                }
                is FetchRewardAction -> {
                    // The error dialog is shown first, then the reward state handler runs.
                    error.showErrorDialog(fragment.context)
                    fragment.handleRewardState()
                }
                is FetchMemberAction -> {
                    // 顯示發票區塊並設定圖示
                    fragment.binding.run {
                        // This branch shows no error dialog. It shows the invoice feed block,
                        // hides the fly image, and shows the icon with a fixed banner drawable.
                        clFeedInv.visibility = View.VISIBLE
                        ivFeedInvHomeFly.visibility = View.GONE
                        ivFeedInvIcon.run {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.home_banner)
                            setOnSafeClick(NoOpViewConsumer())
                        }
                    }
                }
                is FetchClockInAction -> {
                    error.showErrorDialog(fragment.context)
                }
                is FetchTransactionAction -> {
                    val message = error.message
                    fragment.refreshHome()
                }
                is FetchParkingAction -> {
                    error.showErrorDialog(fragment.context)
                    error.message
                }
            }
            viewModel.clearErrorResult()
        }
    }
}
