/*
 * When run, waits 2000 ms on the constraint layout's message queue. It then removes the loading
 * item from the channel detail list and slides the layout up by offset over 300 ms. When the slide
 * ends, HideViewRunnable hides the layout.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DelayedAnimateRunnable implements Runnable {
    public final ConstraintLayout constraintLayout;
    public final MessageChannelDetailFragment fragment;
    public final float offset;
    public final RecyclerView recyclerView;
    public final HideChannelLoadingAction hideChannelLoadingAction;

    public DelayedAnimateRunnable(float offset, ConstraintLayout constraintLayout, RecyclerView recyclerView, HideChannelLoadingAction hideChannelLoadingAction, MessageChannelDetailFragment fragment) {
        this.constraintLayout = constraintLayout;
        this.fragment = fragment;
        this.offset = offset;
        this.recyclerView = recyclerView;
        this.hideChannelLoadingAction = hideChannelLoadingAction;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        HideChannelLoadingAction hideChannelLoadingAction = this.hideChannelLoadingAction;
        float f = this.offset;
        ConstraintLayout constraintLayout = this.constraintLayout;
        constraintLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Item animations are suspended while the loading item is removed.
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                recyclerView.setItemAnimator(null);
                hideChannelLoadingAction.invoke();
                // Restoring through post rather than directly lets the pending adapter change lay
                // out first with no animator attached.
                recyclerView.post(() -> recyclerView.setItemAnimator(itemAnimator));
                // For an offset of 120, the layout ends at translationY -120 and is then set to
                // GONE.
                constraintLayout.animate().translationY(-f).setDuration(300L).withEndAction(new HideViewRunnable(constraintLayout)).start();
            }
        }, 2000L);
    }
}
