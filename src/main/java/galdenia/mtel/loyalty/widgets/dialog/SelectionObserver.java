/*
 * Reacts to a skip position from MainViewModel for a GiftListDialog. It shows a three-second
 * toast, drops the gift at that index, and resets the LiveData to null.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

public final class SelectionObserver implements Observer {
    public final GiftListDialog owner;

    public SelectionObserver(GiftListDialog giftListDialog) {
        this.owner = giftListDialog;
    }

    @Override
    public final void onChanged(Object it) {
        Number value = (Integer) it;
        if (value != null) {
            int index = value.intValue();
            Context context = this.owner.getDialogContext();
            String message;
            // A null context or a null string falls back to an empty message.
            if (context == null || (message = context.getString(R.string.selection_changed_message)) == null) {
                message = "";
            }

            ExtensionKt.showCheckToast(context, message, R.drawable.ic_skip_gift, "", 0, 3000L, null);
            // Example: with three gifts and index 1, the dialog stays open, records index 1 and
            // that gift's type, then removes the gift. With one gift, the dialog is dismissed and
            // index 0 is still recorded and removed.
            if (this.owner.giftList.size() <= 1) this.owner.dismiss();
            if (this.owner.giftList.size() > index) {
                this.owner.selectedIndex = index;
                this.owner.selectedType = this.owner.giftList.get(index).getType();
                this.owner.removeSelectedGift();
            }

            MainViewModel viewModel = this.owner.viewModel;
            // Setting null notifies the observers again, and the null check above ignores that
            // value.
            if (viewModel != null) {
                ((androidx.lifecycle.MutableLiveData) viewModel.getSkipPosition()).setValue(null);
            }
        }
    }
}
