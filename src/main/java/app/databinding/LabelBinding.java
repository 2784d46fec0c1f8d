/*
 * Holds the view binding for a layout made of a ConstraintLayout root and one TextView label.
 * getRoot returns the root to whoever attaches it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    public LabelBinding(@NonNull ConstraintLayout root,
                        @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
