/*
 * Holds the view binding for a layout with a ConstraintLayout root containing a RecyclerView. The
 * constructor only stores both references, and getRoot returns the root for attaching to a parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recycler;

    public RecyclerBinding(@NonNull ConstraintLayout root,
                           @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recycler = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
