/*
 * Wraps a RelativeLayout root with no child views bound; instances come only from the constructor,
 * which takes the root as given.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeRootBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    public RelativeRootBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

}
