/*
 * Keeps only the LinearLayout root of a layout that has three text views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * The signature requires the three text views, but none of them is stored.
     */
    public LinearRootBinding(@NonNull LinearLayout root, @NonNull TextView text, @NonNull TextView textView,
                             @NonNull TextView textView2) {
        this.root = root;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

}
