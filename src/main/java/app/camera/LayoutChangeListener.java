package app.camera;

import android.view.View;

import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay;

/**
 * A new overlay size makes the overlay recompute its image-to-view transformation on the next draw.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GraphicOverlay overlay;

    public LayoutChangeListener(GraphicOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.overlay.dirty = true;
    }
}
