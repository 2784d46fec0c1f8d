package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class ClearInputClickListener implements View.OnClickListener {
    public final InvoicePeriodDialog dialog;

    public ClearInputClickListener(InvoicePeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InvoicePeriodDialog d = dialog;
        // Clears the selection to an empty string, not null, before closing.
        d.setSelectedDate("");
        d.dismiss();
    }
}
