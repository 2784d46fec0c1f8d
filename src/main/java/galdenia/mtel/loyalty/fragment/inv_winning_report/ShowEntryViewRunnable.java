/*
 * Makes one view of the entry fragment's binding visible, if the binding still exists.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.view.View;

import app.databinding.FragmentInvWinningReportBinding;

public final class ShowEntryViewRunnable implements Runnable {

    public final InvWinningReportEntryFragment fragment;

    public ShowEntryViewRunnable(InvWinningReportEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentInvWinningReportBinding binding = fragment.binding;
        // A null binding means there is no view to change, so the runnable does nothing.
        if (binding == null) {
            return;
        }
        // The view comes from binding field g and is shown only when that field is not null.
        View entryGiftShadow = binding.g;
        if (entryGiftShadow != null) {
            entryGiftShadow.setVisibility(View.VISIBLE);
        }
    }
}
