/*
 * Dismiss listener shared by two screens. Kind 0 finishes the AdWebActivity held by a
 * GiveCoinCallback; any other kind finishes the activity hosting a MissionFragment.
 */
package galdenia.mtel.loyalty.activity;

import android.content.DialogInterface;

import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionFragment;

// The kind index selects the onDismiss() body.
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            // Attached to the reward dialog, so closing it also closes the ad screen.
            case 0:
                ((GiveCoinCallback) target).activity.finish();
                break;
            default: {
                MissionFragment missionFragment = (MissionFragment) target;
                // getActivity returns null once the fragment is detached; in that case nothing is
                // finished.
                if (missionFragment.getActivity() != null) {
                    missionFragment.getActivity().finish();
                }
                break;
            }
        }
    }
}
