/*
 * Runs one of two deferred actions, chosen by kind, on a target passed in as Object.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.widget.ScrollView;

import galdenia.mtel.loyalty.widgets.dialog.SyncTask;

public final class DeferredActionRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0 expects a MonsterGuessFragment. Every other kind casts target to p9.n_2, so a
        // mismatched target throws ClassCastException.
        switch (kind) {
            default: {
                p9.n_2 dispatchAction = (p9.n_2) target;
                dispatchAction.d.b(new SyncTask(dispatchAction));
                break;
            }
            case 0: {
                MonsterGuessFragment fragment = (MonsterGuessFragment) target;
                // Scrolls to the bottom of the fragment's scroll view.
                fragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            }
        }
    }
}
