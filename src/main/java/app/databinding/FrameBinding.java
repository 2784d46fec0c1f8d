package app.databinding;

import galdenia.mtel.loyalty.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * leftFrame is the root view; container is exposed separately and is never returned as root.
 */
public final class FrameBinding implements ViewBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    public FrameBinding(FrameLayout leftFrame, FrameLayout container) {
        this.leftFrame = leftFrame;
        this.rightFrame = container;
    }

    @Override
    public final View getRoot() {
        return leftFrame;
    }

    /**
     * Inflates frame and binds its views; a missing view throws with its resource name.
     */
    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.right_frame);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.right_frame)));
        }
        return new FrameBinding((FrameLayout) rootView, container);
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
