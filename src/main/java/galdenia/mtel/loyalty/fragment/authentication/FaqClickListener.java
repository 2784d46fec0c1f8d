/*
 * Opens the FAQ entry about receiving the verification code when the verification screen's bound
 * view is clicked.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

public final class FaqClickListener implements View.OnClickListener {
    public final VerificationFragment fragment;

    public FaqClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = fragment.getContext();
        // getContext is null while the fragment is not attached, and the click then does nothing.
        if (ctx != null) {
            PageLauncher.openFaq(ctx, FaqAccessType.FreshDesk.HOW_TO_RECEIVE_VERIFY_CODE);
        }
    }
}
