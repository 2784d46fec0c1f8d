/*
 * One handler whose stored target serves a different callback role depending on the constructor: a
 * Firebase component factory that returns the target unchanged, a dialog dismiss listener that
 * reloads a SlaveDetailFragment's current slave, and a scan failure listener that clears a
 * GraphicOverlay and shows an error toast.
 */
package app.camera;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.SlaveDetailFragment;
import galdenia.mtel.loyalty.widgets.barcodescanner.BaseProcessor;
import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay;

import java.util.Objects;

import listener.DialogDismissListener;

public final class ScanResultHandler implements OnFailureListener, DialogDismissListener, ComponentFactory {
    public final Object target;

    /**
     * The processor argument is not kept; only the overlay is stored, since it is the target
     * onFailure expects.
     */
    public ScanResultHandler(BaseProcessor baseProcessor, GraphicOverlay graphicOverlay) {
        this.target = graphicOverlay;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return target;
    }

    @Override
    public void onDismiss() {
        // The target is cast, so an instance built around anything but a SlaveDetailFragment
        // throws ClassCastException here.
        SlaveDetailFragment slaveDetailFragment = (SlaveDetailFragment) this.target;
        slaveDetailFragment.loadSlaveInfo(slaveDetailFragment.currentSlaveId);
    }

    @Override
    public void onFailure(Exception e) {
        GraphicOverlay graphicOverlay = (GraphicOverlay) this.target;
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }
        graphicOverlay.postInvalidate();
        graphicOverlay.postInvalidate();
        String str = "Failed to process. Error: " + e.getLocalizedMessage();
        Toast.makeText(graphicOverlay.getContext(), new StringBuilder(str).append("\nCause: ").append(e.getCause()).toString(), Toast.LENGTH_SHORT).show();
        e.printStackTrace();
        Objects.toString(e);
    }

    public ScanResultHandler(Object target) {
        this.target = target;
    }
}
