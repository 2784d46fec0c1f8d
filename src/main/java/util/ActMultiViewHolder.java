package util;

import galdenia.mtel.loyalty.widgets.BroadcastView;

/**
 * The task a BroadcastView posts halfway through a banner's stay time: it marks the shown banner's
 * ad through BroadcastView.markAdShown.
 */
public final class ActMultiViewHolder implements Runnable {
    public final BroadcastView view;

    public ActMultiViewHolder(BroadcastView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        BroadcastView.markAdShown(this.view);
    }
}
