/*
 * Runnable that dispatches on an integer type: type 0 casts target to BannerLoadAction and invokes
 * it, and any other type returns without doing anything.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.fragment.tab_bar.BannerLoadAction;

// Runs one of two posted actions, chosen by type.
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    /**
     * Must be a BannerLoadAction when type is 0, or run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((BannerLoadAction) this.target).invoke();
                return;
        }
    }
}
