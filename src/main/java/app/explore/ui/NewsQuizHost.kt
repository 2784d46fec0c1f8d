package app.explore.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuizBinding
import app.databinding.QuizChoiceBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.explore.NetworkGoodiesNews

/**
 * ViewHolder of a quiz module; choice rows are added by the adapter and kept for reuse.
 */
class NewsQuizHost(
    val binding: QuizBinding,
    @JvmField val onEventClick: (Any) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val choiceBindings = mutableListOf<QuizChoiceBinding>()

    /**
     * An answered quiz whose result is not out yet shows the waiting text in the info line.
     */
    fun setWaitingForResult(waiting: Boolean) {
        val tvQuizInfo = binding.quiz.tvQuizInfo
        tvQuizInfo.isVisible = waiting
        if (waiting) {
            tvQuizInfo.text = itemView.context.getString(R.string.quiz_waiting_result)
        }
    }

    /**
     * Shows the news line under the quiz; a click sends its transfer with this module's ids.
     */
    fun bindGoodiesNews(moduleId: Int, contentType: String?, contentId: Int?, goodiesNews: NetworkGoodiesNews) {
        val quiz = binding.quiz
        quiz.clGoodiesNews.isVisible = goodiesNews.content.isNotEmpty()
        quiz.tvGoodiesNews.text = goodiesNews.content
        quiz.clGoodiesNews.setOnClickListener(
            NewsTransferClickListener(goodiesNews, moduleId, contentType, contentId, this)
        )
    }
}
