/*
 * Click listener chosen by kind: 0 marks the scan step finished in the view model and navigates to
 * niqScanCompleteFragment; any other value shows the TreasureBoxDialog's next award.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.dialog.TreasureBoxDialog;

public final class ScanStepClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScanStepClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NIQScanStepFragment fragment = (NIQScanStepFragment) this.target;
                // The finished flag is set before navigating, so it is already true when the
                // completion screen starts.
                fragment.getViewModel().setScanFinished(true);
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.niqScanCompleteFragment, null, null);
                return;
            default:
                ((TreasureBoxDialog) this.target).showNextAward();
                return;
        }
    }
}
