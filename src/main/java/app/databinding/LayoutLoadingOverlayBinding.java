/*
 * Binds layout_loading_overlay by wrapping its FrameLayout root without looking up any children.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_loading_overlay (a dimmed layer with a turning progress bar).
 */
public final class LayoutLoadingOverlayBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    private LayoutLoadingOverlayBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
        // bind is the only way to build one because the constructor is private.
        return new LayoutLoadingOverlayBinding((FrameLayout) rootView);
    }
}
