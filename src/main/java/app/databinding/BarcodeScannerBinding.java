package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the list footer. getRoot needs options to be a ConstraintLayout.
 */
public final class BarcodeScannerBinding implements ViewBinding {

    // The root layout
    public final Object options;

    public BarcodeScannerBinding(final Object optionsInput) {
        this.options = optionsInput;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) this.options;
    }

}
