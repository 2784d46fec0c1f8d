/*
 * Finishes the activity hosting BillPaymentFragment when the toolbar navigation icon is tapped. If
 * the fragment is detached, getActivity returns null and the tap is ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final BillPaymentFragment fragment;

    public FinishActivityClickListener(BillPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
