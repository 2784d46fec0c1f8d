/*
 * Completion listener that ignores the finished Task; ReviewFlowListener attaches it to the review
 * flow.
 */
package galdenia.mtel.loyalty.method.common;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
    }
}
