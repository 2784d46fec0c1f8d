/*
 * Keeps the plate prefix field to digits and capital letters and validates the bill form again
 * after each edit.
 */
package app.etag;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public final class PlatePrefixWatcher implements TextWatcher {


    public final ETagBillFragment owner;

    public PlatePrefixWatcher(ETagBillFragment owner) {
        this.owner = owner;
    }


    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    public void afterTextChanged(Editable s) {
        // Everything else is stripped, e.g. ab-12C becomes 12C. A changed text is put back with
        // the cursor at the end; that fires this watcher again, which then finds nothing to strip.
        String result = Pattern.compile("[^0-9A-Z]").matcher(s).replaceAll("").trim();
        if (!s.toString().equals(result)) {
            owner.platePrefixInput.setText(result);
            owner.platePrefixInput.setSelection(result.length());
        }
        owner.validateInput();
    }


}
