/*
 * Sets the gender held by the personal info fragment's authentication view model to male when the
 * bound view is clicked.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.view.View;

import galdenia.mtel.loyalty.model.authentication.PersonalInfo;

public final class GenderMaleClickListener implements View.OnClickListener {
    public final PersonalInfoFragment fragment;

    public GenderMaleClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getAuthViewModel().setGender(PersonalInfo.Gender.MALE);
    }
}
