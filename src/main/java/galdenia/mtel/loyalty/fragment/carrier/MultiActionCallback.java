/*
 * Function0 with three actions, picked by kind. Kind 0 navigates the carrier main fragment to the
 * register intro page. Kind 1 reloads message-center channels, passing false. Any other kind
 * closes the add-card screen and updates the screen the app reports as current. The fragment field
 * is cast to the type each kind expects.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.home.MessageCenterChannelListFragment;
import galdenia.mtel.loyalty.widgets.dialog.MembershipCardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.membership.AddCardFragment;
import app.membership.MembershipListFragment;

public final class MultiActionCallback implements Function0<Unit> {

    public final int kind;
    public final Fragment fragment;

    public MultiActionCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController((CarrierApplyMainFragment) this.fragment).navigate(R.id.action_carrierApplyMainFragment_to_carrierApplyRegisterIntroFragment, null, null);
                return Unit.INSTANCE;
            case 1:
                ((MessageCenterChannelListFragment) this.fragment).loadChannels(false);
                return Unit.INSTANCE;
            default:
                AddCardFragment addCardFragment = (AddCardFragment) this.fragment;
                // Nothing happens when the add-card fragment has no activity, and null is
                // returned.
                if (addCardFragment.getActivity() != null) {
                    // onCardAdded is called only for a new card; in edit mode it is skipped.
                    if (!addCardFragment.isEditMode) {
                        addCardFragment.app.onCardAdded();
                    }
                    // The activity is finished first, and then the app's currentActivity is read
                    // to decide what to update.
                    addCardFragment.getActivity().finish();
                    Activity topActivity = addCardFragment.app.currentActivity;
                    // After adding a new card, an AnyActivity on top refreshes its content; edit
                    // mode skips this.
                    if (!addCardFragment.isEditMode && (topActivity instanceof AnyActivity)) {
                        ((AnyActivity) topActivity).refreshContent();
                    }
                    // This checks editingCard, not isEditMode. The dialog is shown only if the
                    // current fragment is a MembershipListFragment and its membershipDialog isn't
                    // null.
                    if (addCardFragment.editingCard != null && (topActivity instanceof AnyActivity)) {
                        BaseFragment baseFragment = ((AnyActivity) topActivity).currentFragment;
                        // Reopen the card dialog on the membership list after editing
                        if (baseFragment instanceof MembershipListFragment) {
                            MembershipCardDialog membershipCardDialog = ((MembershipListFragment) baseFragment).membershipDialog;
                            if (membershipCardDialog != null) {
                                membershipCardDialog.show();
                            }
                        }
                    }
                }
                return null;
        }
    }
}
