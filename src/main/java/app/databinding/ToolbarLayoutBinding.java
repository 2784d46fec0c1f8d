package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Pairs a ConstraintLayout root with its MaterialToolbar. The fields are final, so replacing
 * either view needs a new binding.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    
    public ToolbarLayoutBinding(@NonNull ConstraintLayout root,
                                @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }
    
}
