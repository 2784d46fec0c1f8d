/*
 * Click handler that opens the destination built from code "F01-1" through AppPrefs with the
 * fragment's context, and then finishes the hosting activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.app.Activity;
import android.view.View;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

public final class MissionRecordCloseListener implements View.OnClickListener {
    public final MissionRecordFragment fragment;

    public MissionRecordCloseListener(MissionRecordFragment missionRecordFragment) {
        this.fragment = missionRecordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FcmDestination destination = FcmDestinationFactory.create("F01-1");
        MissionRecordFragment missionRecordFragment = this.fragment;
        // The int argument 1 is passed to openFcmDestination as given.
        AppPrefs.openFcmDestination(missionRecordFragment.context, 1, destination);
        // Navigation is requested before the activity is finished; getActivity is null once the
        // fragment is detached, and then only the navigation runs.
        Activity activity = missionRecordFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
