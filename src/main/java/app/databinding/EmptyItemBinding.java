/*
 * Wraps a LinearLayout root as a ViewBinding that keeps no child views; the constructor stores the
 * root as passed and getRoot returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyItemBinding implements ViewBinding {
    
    public final LinearLayout rootView;
    
    public EmptyItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


}
