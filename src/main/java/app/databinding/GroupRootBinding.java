package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.progress.RootHolder;

public final class GroupRootBinding implements ViewBinding, RootHolder {

    @NonNull
    public final ViewGroup root;

    public GroupRootBinding(@NonNull ViewGroup root) {
        this.root = root;
    }

    /**
     * The root is typed as ViewGroup, but this cast requires it to be a ConstraintLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return (ConstraintLayout) root;
    }

}
