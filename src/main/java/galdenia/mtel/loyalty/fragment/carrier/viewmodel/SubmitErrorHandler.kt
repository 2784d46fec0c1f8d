/*
 * After a failed submission, saves the exact options as the repository's pending answer, schedules
 * a background submit worker with the repository's context, and still emits the submit signal, as
 * success does.
 */
package galdenia.mtel.loyalty.fragment.carrier.viewmodel

import galdenia.mtel.loyalty.fragment.carrier.guide.worker.CarrierGuideSubmitWorker
import galdenia.mtel.loyalty.model.carrier.guide.SubmitAnswerOptions

/**
 * 提交失敗時的回呼：將待提交答案存入 Repository 並排程 Worker。
 */
class SubmitErrorHandler(
    private val paymentOptions: ArrayList<SubmitAnswerOptions>,
    private val membershipOptions: ArrayList<SubmitAnswerOptions>,
    private val viewModel: CarrierGuideViewModel
) : (Exception) -> Unit {
    /**
     * Saving comes before enqueueing, so the stored answer already exists when the worker is
     * scheduled.
     */
    override fun invoke(e: Exception) {
        // 直接將失敗選項存入 Repository
        viewModel.repository.savePendingAnswer(paymentOptions, membershipOptions)
        // 排程 Worker 入隊
        CarrierGuideSubmitWorker.CarrierGuideSubmitScheduler
            .enqueue(viewModel.repository.context)
        // 仍然發射 submitSignal
        viewModel._submitSignal.tryEmit(Unit)
    }
}
