/*
 * Kotlin no-argument action run after MembershipCardFragment saves a card. It finishes the current
 * activity, and in add mode also the previous one through the application. It then refreshes the
 * top AnyActivity in add mode; in edit mode it reshows the membership dialog of a
 * MembershipListFragment found there.
 */
package app.membership;

import android.app.Activity;

import base.BaseFragment;

import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.widgets.dialog.MembershipCardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishSuccessAction implements Function0<Unit> {
    public final MembershipCardFragment fragment;

    public FinishSuccessAction(MembershipCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        MembershipCardFragment f = fragment;
        // When the fragment is detached, nothing happens.
        if (f.getActivity() != null) {
            if (f.addMemberInfo != null)
                f.app.finishPreviousActivity();
            f.getActivity().finish();

            Activity activity = f.app.getTopActivity();

            if (f.addMemberInfo != null && activity instanceof AnyActivity) {
                ((AnyActivity) activity).refreshContent();
            }

            // The dialog is shown only when the top activity is an AnyActivity whose current
            // fragment is a MembershipListFragment and that dialog exists.
            if (f.editMemberInfo != null && activity instanceof AnyActivity) {
                BaseFragment currentFragment = ((AnyActivity) activity).currentFragment;
                if (currentFragment instanceof MembershipListFragment) {
                    MembershipCardDialog membershipDialog = ((MembershipListFragment) currentFragment).membershipDialog;
                    if (membershipDialog != null)
                        membershipDialog.show();
                }
            }
        }
        return null;
    }
}
