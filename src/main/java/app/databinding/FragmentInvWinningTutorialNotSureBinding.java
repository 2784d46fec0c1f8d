/*
 * Holds a ConstraintLayout root and two TextViews of the fragment_inv_winning_tutorial_not_sure
 * layout, and provides no inflate or bind, so the caller must find and pass in all three views
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_inv_winning_tutorial_not_sure.
 */
public final class FragmentInvWinningTutorialNotSureBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvWinningNotSureDesc;

    @NonNull
    public final TextView tvWinningNotSureReferenceLink;

    public FragmentInvWinningTutorialNotSureBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvWinningNotSureDesc,
            @NonNull TextView tvWinningNotSureReferenceLink) {
        this.root = root;
        this.tvWinningNotSureDesc = tvWinningNotSureDesc;
        this.tvWinningNotSureReferenceLink = tvWinningNotSureReferenceLink;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
