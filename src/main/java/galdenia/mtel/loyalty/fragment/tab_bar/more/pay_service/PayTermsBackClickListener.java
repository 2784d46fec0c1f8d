/*
 * Finishes the activity hosting PayTermsFragment when its toolbar navigation icon is tapped. A
 * detached fragment has no activity, so the tap then does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service;

import android.view.View;

public final class PayTermsBackClickListener implements View.OnClickListener {
    public final PayTermsFragment fragment;

    public PayTermsBackClickListener(PayTermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
