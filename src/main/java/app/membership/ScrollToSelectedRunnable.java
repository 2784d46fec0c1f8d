/*
 * Posted to the carousel after the list loads, so it runs after layout. It finds the view at the
 * chosen position and scrolls by the snap helper's distance so that card sits in the snapped spot.
 * If the view is not laid out, nothing happens.
 */
package app.membership;

import android.view.View;

public final class ScrollToSelectedRunnable implements Runnable {
    public final MembershipListCallback owner;
    public final int position;

    public ScrollToSelectedRunnable(MembershipListCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        AddCardFragment f = owner.fragment;
        View view = f.layoutManager.findViewByPosition(position);
        if (view != null) {
            int[] snap = f.snapHelper.calculateDistanceToFinalSnap(f.layoutManager, view);
            if (snap[0] != 0 || snap[1] != 0)
                f.membershipList.scrollBy(snap[0], snap[1]);
        }
    }
}
