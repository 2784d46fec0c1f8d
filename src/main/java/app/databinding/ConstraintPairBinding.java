/*
 * Holds only the ConstraintLayout root of a layout that has two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Both text views are accepted but discarded, so they cannot be reached through this binding;
     * only root is stored.
     */
    public ConstraintPairBinding(@NonNull ConstraintLayout root, @NonNull TextView text,
                                 @NonNull TextView textView) {
        this.root = root;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

}
