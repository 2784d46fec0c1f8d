/*
 * Limits the plate suffix field to digits and capital letters, then has the bill fragment validate
 * again.
 */
package app.etag;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public final class PlateSuffixWatcher implements TextWatcher {


    public final ETagBillFragment owner;

    public PlateSuffixWatcher(ETagBillFragment owner) {
        this.owner = owner;
    }


    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    public void afterTextChanged(Editable s) {
        // For example, x 7k9Q becomes 79Q. Replacing the text calls this method a second time,
        // which sees equal strings and only validates.
        String result = Pattern.compile("[^0-9A-Z]").matcher(s).replaceAll("").trim();
        if (!s.toString().equals(result)) {
            owner.plateSuffixInput.setText(result);
            owner.plateSuffixInput.setSelection(result.length());
        }
        owner.validateInput();
    }


}
