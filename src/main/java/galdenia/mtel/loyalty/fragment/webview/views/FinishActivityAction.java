/*
 * Dialog click action that, on confirm, finishes the activity hosting the given CommonWebFragment;
 * nothing happens if getActivity returns null.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.app.Activity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class FinishActivityAction extends ClickAction {
    public final CommonWebFragment fragment;

    public FinishActivityAction(CommonWebFragment commonWebFragment) {
        this.fragment = commonWebFragment;
    }

    @Override
    public final void onConfirmed() {
        CommonWebFragment commonWebFragment = this.fragment;
        Activity activity = commonWebFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
