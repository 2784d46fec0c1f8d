package galdenia.mtel.loyalty.fragment.webview.views;

import android.content.DialogInterface;

import androidx.compose.ui.layout.r0_2;
import androidx.fragment.app.FragmentActivity;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final CommonWebFragment fragment;

    public DismissFinishListener(CommonWebFragment commonWebFragment) {
        this.fragment = commonWebFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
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
