/*
 * Reports a quiz answer click to the host's onEventClick callback as an AnswerQuizEvent holding
 * the captured answer index.
 */
package app.explore.ui;

import android.view.View;

import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo;

public final class QuizAnswerClickListener implements View.OnClickListener {
    public final NewsQuizHost owner;
    public final int answerIndex;

    public QuizAnswerClickListener(NewsQuizHost newsQuizHost, int answerIndex) {
        this.owner = newsQuizHost;
        this.answerIndex = answerIndex;
    }

    @Override
    public final void onClick(View object) {
        this.owner.onEventClick.invoke(new ExploreClickEventInfo.AnswerQuizEvent(this.answerIndex));
    }
}
