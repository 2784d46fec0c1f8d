/*
 * Confirm-dialog action that dismisses its dialog, then finishes the activity hosting the feedback
 * fragment, and returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.app.Activity;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndFinishAction implements Function0<Unit> {
    public final ConfirmDialog dialog;
    public final FeedbackFragment fragment;

    public DismissAndFinishAction(ConfirmDialog confirmDialog, FeedbackFragment feedbackFragment) {
        this.dialog = confirmDialog;
        this.fragment = feedbackFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.dialog.dismiss();
        // If the fragment is already detached, getActivity returns null and only the dismissal
        // takes effect.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
