/*
 * Keeps the appeal reason's character counter and submit button in step with the text. Each edit
 * reformats the counter from the current text length, then asks the bottom sheet to refresh its
 * submit button. The before-change and on-change callbacks do nothing.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.databinding.AppealReasonBinding;
import galdenia.mtel.loyalty.R;

public final class AppealReasonTextWatcher implements TextWatcher {
    public final AppealReasonBinding binding;
    public final BarcodeAppealReasonBottomSheet fragment;

    public AppealReasonTextWatcher(AppealReasonBinding binding, BarcodeAppealReasonBottomSheet fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextView counterView = this.binding.counterText;
        // A null Editable counts as length 0; typing "abc" passes 3 as the single format argument
        // of the counter string.
        Object[] args = { editable != null ? editable.length() : 0 };
        BarcodeAppealReasonBottomSheet sheet = this.fragment;
        counterView.setText(sheet.getString(R.string.niq_barcode_appeal_reason_counter, args));
        sheet.updateSubmitButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
