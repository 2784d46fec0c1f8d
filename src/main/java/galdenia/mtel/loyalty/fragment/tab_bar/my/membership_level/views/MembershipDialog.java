/*
 * Dialog that holds a list adapter, a button, a recycler view and an optional dismiss callback as
 * public fields. DialogButtonClickListener with type 0 dismisses it and then runs that callback
 * when it is set.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.fragment.tab_bar.more.SyncMembershipStateAction;
import galdenia.mtel.loyalty.widgets.dialog.BaseDialog;

public final class MembershipDialog extends BaseDialog {

    public ExpItemAdapter adapter;

    public Button button;

    public SyncMembershipStateAction dismissCallback;

    public RecyclerView recyclerView;

    public MembershipDialog(Context context, boolean z) {
        super(context, z);
    }
}
