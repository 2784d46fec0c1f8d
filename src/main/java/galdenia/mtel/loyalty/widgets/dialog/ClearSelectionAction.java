package galdenia.mtel.loyalty.widgets.dialog;

import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback taking no arguments. It clears any text selection in the view, then passes the
 * fragment's record id to its view model. It always returns Unit.
 */
public final class ClearSelectionAction implements Function0 {
    public final TextView textView;
    public final CorrectProductInfoDialogFragment fragment;

    public ClearSelectionAction(TextView textView, CorrectProductInfoDialogFragment correctProductInfoDialogFragment) {
        this.textView = textView;
        this.fragment = correctProductInfoDialogFragment;
    }

    @Override
    public final Object invoke() {
        TextView textView = this.textView;
        CorrectProductInfoDialogFragment correctProductInfoDialogFragment = this.fragment;
        CharSequence text = textView.getText();
        Spannable spannable = null;
        // Only Spannable text can hold a selection, so other text is left untouched.
        if (text instanceof Spannable) {
            spannable = (Spannable) text;
        }
        if (spannable != null) {
            Selection.removeSelection(spannable);
        }
        // The value from recordIdLazy is cast to Number, so a non-numeric value throws
        // ClassCastException here.
        correctProductInfoDialogFragment.getViewModel().setRecordId(((Number) correctProductInfoDialogFragment.getRecordId()).intValue());
        return Unit.INSTANCE;
    }
}
