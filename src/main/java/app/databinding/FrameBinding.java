/*
 * Binds the frame layout. inflate creates the view detached, attaches it only when asked, and
 * wraps the root FrameLayout together with its container child. The constructor also looks up
 * right_frame inside the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import galdenia.mtel.loyalty.R;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout container;

    public final FrameLayout rightFrame;

    public FrameBinding(FrameLayout leftFrame, FrameLayout container) {
        this.leftFrame = leftFrame;
        this.container = container;
        this.rightFrame = leftFrame.findViewById(R.id.right_frame);
    }

    @Override
    public final View getRoot() {
        return leftFrame;
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false and then calling addView lets attachToParent
        // decide. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FrameBinding((FrameLayout) root, root.findViewById(R.id.container));
    }
}
