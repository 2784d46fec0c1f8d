/*
 * Wraps an inflated wrapper layout; its root is held as an Object and cast to ConstraintLayout in
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import galdenia.mtel.loyalty.R;

public final class WrapperBinding implements ViewBinding {

    public final Object rootView;

    public WrapperBinding(Object rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) rootView;
    }


    /**
     * Inflates the empty wrapper layout, whose root is the ConstraintLayout this binding holds.
     */
    public static WrapperBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, so the caller must
        // supply them when adding it.
        return new WrapperBinding(inflater.inflate(R.layout.wrapper, null, false));
    }
}
