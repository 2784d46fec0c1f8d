package galdenia.mtel.loyalty.widgets.dialog;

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
                // 0 is View.VISIBLE.
                guideVideoDialog.fullscreenButton.setVisibility(0);
                guideVideoDialog.fullscreenButton.requestLayout();
                return;
        }
    }
}
