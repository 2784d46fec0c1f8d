/*
 * Binds the upgrade info layout: two buttons, a FrameLayout, a LinearLayout and four TextViews
 * under a ConstraintLayout root. inflate loads upgrade_info, attaches it to a parent when asked
 * and passes the root to bind. bind looks the eight views up in a fixed order and builds the
 * binding only when all are found. On the first missing view bind throws a NullPointerException
 * naming its resource, so no binding with a missing field is ever built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout upgrade_info.
 */
public final class UpgradeInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button buttonGoIllustration;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout freedCountLayout;

    @NonNull
    public final TextView box;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView upgradeText;

    @NonNull
    public final TextView successText;

    /**
     * Arguments are stored by position, and bind passes them in the same order it looks them up.
     * Reordering either side would swap fields of the same type, such as the four TextViews, with
     * no compile error.
     */
    public UpgradeInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonGoIllustration,
            @NonNull Button buttonConfirm,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout freedCountLayout,
            @NonNull TextView box,
            @NonNull TextView levelText,
            @NonNull TextView upgradeText,
            @NonNull TextView successText) {
        this.root = rootView;
        this.buttonGoIllustration = buttonGoIllustration;
        this.buttonConfirm = buttonConfirm;
        this.frameLayout = frameLayout;
        this.freedCountLayout = freedCountLayout;
        this.box = box;
        this.levelText = levelText;
        this.upgradeText = upgradeText;
        this.successText = successText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.upgrade_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, it still holds the id that
        // failed.
        int id;
        missingId:
        {
            id = R.id.upgrade_info_button_go_illustration;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.upgrade_info_button_confirm;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.upgrade_info_frame_layout;
            FrameLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.upgrade_info_freed_count_layout;
            LinearLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.upgrade_info_box;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // By argument position, the three text_view_monster_level_up ids fill the text fields:
            // _level goes to levelText, _title to upgradeText and _upgrade_intro to successText.
            id = R.id.text_view_monster_level_up_level;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.text_view_monster_level_up_title;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.text_view_monster_level_up_upgrade_intro;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            // Only reached when all eight lookups returned non-null views.
            return new UpgradeInfoBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8);
        }
        // This is the resource name of the failed id, appended to the message; for example, the
        // full name of upgrade_info_box if that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
