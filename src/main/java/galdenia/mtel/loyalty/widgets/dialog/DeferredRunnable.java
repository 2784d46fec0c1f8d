package galdenia.mtel.loyalty.widgets.dialog;

import action.PendingAction;

/**
 * Runs later by type. Type 0 shows a GuideVideoDialog's fullscreen button; any other value runs a
 * PendingAction's click.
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
            default:
                PendingAction target;
                target = (PendingAction) this.target;
                // An action already marked handled is skipped.
                if (!target.handled) {
                    target.handleClick();
                    return;
                }
        }
    }
}
