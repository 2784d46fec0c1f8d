/*
 * Lists MemoryPieceView items a page at a time in pieceContainer and offers two buttons. showPage
 * appends up to pageSize pieces starting at pageIndex and plays the first one's Lottie view if its
 * remaining count is above zero. showPage never changes pageIndex, so callers must advance it
 * themselves. The wait button navigates to the destination built from "D56" through
 * NotificationRouter. The finish button notifies the DelayedDismissTask listener. Both buttons
 * then dismiss the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.utils.NotificationRouter;
import galdenia.mtel.loyalty.widgets.MemoryPieceView;

import listener.PieceCompleteListener;

import java.util.ArrayList;

public final class MemoryPagerDialog extends BaseDialog implements View.OnClickListener, PieceCompleteListener {

    public int pageSize;
    public int pageIndex;
    public int pageAnimatedCount;
    public TextView closeButton;
    public TextView goButton;
    public ArrayList pieces;
    public int pieceCount;
    public TextView countView;

    public TextView titleView;

    public Context context34;
    public DelayedDismissTask listener;
    public LinearLayout pieceContainer;

    public MemoryPagerDialog(Context context, boolean showAnimation) {
        super(context, showAnimation);
    }

    // Adds the next page of pieces and starts the first one's animation if it has any left.
    public final void showPage() {
        int remaining = pieces.size() - pageIndex;
        // The page is capped by what is left. For example, with 7 pieces, pageSize 3 and pageIndex
        // 6, remaining is 1, so one view is added.
        int pageSize = (remaining >= this.pageSize)
                ? this.pageSize : remaining;
        for (int index = pageIndex; index < pageIndex + pageSize; index++) {
            pieceContainer.addView((View) pieces.get(index));
        }
        // If pageIndex is at or past the end, the loop adds nothing, but this get throws
        // IndexOutOfBoundsException.
        MemoryPieceView pieceView = (MemoryPieceView) pieces.get(pageIndex);
        if (pieceView.remaining > 0) {
            pieceView.lottieView.playAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_box_wait_button:
                FcmDestination destination = FcmDestinationFactory.create("D56");
                // NotificationRouter must already be initialised. If it is not, this throws before
                // any navigation or dismiss.
                if (NotificationRouter.instance == null) {
                    throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
                }
                NotificationRouter.navigateFromFcm(destination, this.context34);
                dismiss();
                break;
            case R.id.open_box_finish_button:
                DelayedDismissTask listener = this.listener;
                // With no listener set, the finish button only dismisses.
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
        }
    }
}
