/*
 * Gives typed access to a block of three status TextViews under a ConstraintLayout root. There is
 * only bind and no inflate, so it must be called on a view that was inflated elsewhere. bind
 * checks status_text_one, status_text_two and status_text_three in that order, and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of the invoice detail's status_info block (three status texts).
 */
public final class InvStatusInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView statusTextOne;

    @NonNull
    public final TextView statusTextTwo;

    @NonNull
    public final TextView statusTextThree;

    public InvStatusInfoBinding(@NonNull ConstraintLayout root,
            @NonNull TextView statusTextOne,
            @NonNull TextView statusTextTwo,
            @NonNull TextView statusTextThree) {
        this.root = root;
        this.statusTextOne = statusTextOne;
        this.statusTextTwo = statusTextTwo;
        this.statusTextThree = statusTextThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The caller passes in the block's root view directly, and it must be a ConstraintLayout or
     * the cast below throws ClassCastException.
     */
    @NonNull
    public static InvStatusInfoBinding bind(@NonNull View rootView) {
        int id;
        // If status_text_two is absent, id stays at that value and the status_text_three lookup
        // never runs, so the message names status_text_two.
        missingId:
        {
            id = R.id.status_text_one;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.status_text_two;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.status_text_three;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // v0 through v2 go to statusTextOne, statusTextTwo and statusTextThree in lookup
            // order.
            return new InvStatusInfoBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
