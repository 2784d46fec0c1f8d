package galdenia.mtel.loyalty.widgets.dialog;
import android.view.View;

/**
 * Runs later by type. Type 0 shows a GuideVideoDialog's fullscreen button. (The other type, a
 * library's PendingAction click that R8 merged in here, is left to the library.)
 */
public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                GuideVideoDialog guideVideoDialog = (GuideVideoDialog) this.target;
                guideVideoDialog.fullscreenButton.setVisibility(View.VISIBLE);
                guideVideoDialog.fullscreenButton.requestLayout();
                return;
        }
    }
}
