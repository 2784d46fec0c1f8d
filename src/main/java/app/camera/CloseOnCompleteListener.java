/*
 * Closes the held camera ImageProxy once a Play services Task completes, whether it succeeded or
 * failed, so the frame is released.
 */
package app.camera;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CloseOnCompleteListener implements OnCompleteListener {
    public final androidx.camera.core.ImageProxy resource;

    public CloseOnCompleteListener(androidx.camera.core.ImageProxy resource) {
        this.resource = resource;
    }

    @Override
    public final void onComplete(Task task) {
        this.resource.close();
    }
}
