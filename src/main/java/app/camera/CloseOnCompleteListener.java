package app.camera;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CloseOnCompleteListener implements OnCompleteListener {
    public final w.s0_2 resource;

    public CloseOnCompleteListener(w.s0_2 resource) {
        this.resource = resource;
    }

    /**
     * Closes the resource whether the task succeeded, failed or was cancelled.
     */
    @Override
    public final void onComplete(Task task) {
        this.resource.close();
    }
}
