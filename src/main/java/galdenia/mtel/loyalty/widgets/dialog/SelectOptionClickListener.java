package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class SelectOptionClickListener implements View.OnClickListener {
    public final InvoicePeriodDialog dialog;

    public SelectOptionClickListener(InvoicePeriodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Stores the value of formatMonthOffset(2) as the selected date, then closes the dialog.
        String date = InvoicePeriodDialog.formatMonthOffset(2);
        InvoicePeriodDialog d = dialog;
        d.setSelectedDate(date);
        d.dismiss();
    }
}
