package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * leftFrame is the root view; container is exposed separately and is never returned as root.
 */
public final class FrameBinding implements ViewBinding {
    public final FrameLayout leftFrame;
    public final FrameLayout container;

    public FrameBinding(FrameLayout leftFrame, FrameLayout container) {
        this.leftFrame = leftFrame;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return leftFrame;
    }
}
