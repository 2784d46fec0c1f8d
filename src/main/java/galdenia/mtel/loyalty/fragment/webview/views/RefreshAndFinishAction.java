package galdenia.mtel.loyalty.fragment.webview.views;

import androidx.compose.ui.layout.r0_2;
import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class RefreshAndFinishAction extends ClickAction {
    public final CommonWebFragment fragment;

    public RefreshAndFinishAction(CommonWebFragment commonWebFragment) {
        this.fragment = commonWebFragment;
    }

    @Override
    public final void onConfirmed() {
        CommonWebFragment commonWebFragment = this.fragment;
        FragmentActivity fragmentActivity = commonWebFragment.context;
        if (fragmentActivity != null) {
            r0_2.c(fragmentActivity, 0, "mission_refresh", true);
        }
        FragmentActivity activity = commonWebFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
