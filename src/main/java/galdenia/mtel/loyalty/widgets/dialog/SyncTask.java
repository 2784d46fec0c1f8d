package galdenia.mtel.loyalty.widgets.dialog;

import guard.SyncGuard;
import listeners.ActionListener;
import scheduler.ContextScheduler;
import tasks.TaskContext;

/**
 * The same target serves both interfaces. onAction expects a GiftListDialog and execute expects a
 * ContextScheduler; using the other one throws ClassCastException.
 */
public final class SyncTask implements ActionListener, SyncGuard.Section {

    public final Object target;

    public SyncTask(Object referredObject) {
        this.target = referredObject;
    }

    @Override
    public void onAction() {
        GiftListDialog giftListDialog = (GiftListDialog) this.target;
        // Calls showGifts with zero and empty-string arguments.
        giftListDialog.showGifts(0, "", 0, 0);
    }

    @Override
    public Object execute() {
        ContextScheduler contextScheduler = (ContextScheduler) this.target;

        // Schedule every context loaded from the store
        for (TaskContext item : contextScheduler.store.loadContexts()) {
            contextScheduler.scheduler.schedule(item, 1);
        }

        // The result is always null.
        return null;
    }
}
