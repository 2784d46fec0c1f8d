/*
 * Wraps a loading layout's LinearLayout root, stored as a KeyEvent.Callback, together with its
 * cancel view. bind walks the children in a fixed order and throws with the missing id, and
 * getRoot turns the stored callback back into a View.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallbackRootBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        // Works only when the callback given to the constructor is a LinearLayout, as bind
        // ensures; any other callback throws ClassCastException here.
        return (LinearLayout) rootCallback;
    }

    public final KeyEvent.Callback rootCallback;

    public final View contentView;

    public CallbackRootBinding(KeyEvent.Callback callback, View view) {
        this.rootCallback = (callback);
        this.contentView = view;
    }


    /**
     * Binds the included loading layout; avi and tv_loading must be present, only the root and
     * tv_cancel are kept.
     */
    public static CallbackRootBinding bind(View rootView) {
        // Each assignment to id comes before its lookup, so when the chain falls through, id names
        // the first child that was missing.
        int id = galdenia.mtel.loyalty.R.id.avi;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = galdenia.mtel.loyalty.R.id.tv_cancel;
            View tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = galdenia.mtel.loyalty.R.id.tv_loading;
                if (ViewBindings.findChildViewById(rootView, id) != null) {
                    return new CallbackRootBinding((LinearLayout) rootView, tvCancel);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
