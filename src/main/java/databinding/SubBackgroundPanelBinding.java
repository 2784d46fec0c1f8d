/*
 * Binds the sub background panel layout: the skip icon, the RecyclerView of items, the title and
 * description texts, plus the selected background image and a Lottie animation view. bind requires
 * the first four under the root and throws on the first one missing. The constructor then finds
 * the other two itself by findViewById on the root. inflate loads the layout and always finishes
 * through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout sub_background_panel.
 */
public final class SubBackgroundPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView skip;

    @NonNull
    public final RecyclerView listBackground;

    @NonNull
    public final TextView panelTitleText;

    @NonNull
    public final TextView panelDescriptionText;

    @NonNull
    public final ImageView ivSelectedBackgroundImage;

    @NonNull
    public final LottieAnimationView animationView;

    public SubBackgroundPanelBinding(@NonNull ConstraintLayout panelView,
            @NonNull ImageView skip,
            @NonNull RecyclerView listBackground,
            @NonNull TextView panelTitleText,
            @NonNull TextView panelDescriptionText) {
        this.root = panelView;
        this.skip = skip;
        this.listBackground = listBackground;
        this.panelTitleText = panelTitleText;
        this.panelDescriptionText = panelDescriptionText;
        // These two are not constructor arguments; findViewById on the panel fills them. bind's
        // missing-view check therefore does not cover them, and their values depend only on what
        // the layout holds.
        this.ivSelectedBackgroundImage = panelView.findViewById(R.id.iv_selected_background_image);
        this.animationView = panelView.findViewById(R.id.animation_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that addView below does the attaching.
        // Passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.sub_background_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubBackgroundPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Views are checked in the order skip, list, title, description. id keeps the id being
            // tried, so the thrown message names the first absent view.
            id = R.id.sub_background_panel_skip;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // rv_sub_items fills the listBackground field.
            id = R.id.rv_sub_items;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.sub_background_panel_panel_title_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.sub_background_panel_panel_description_text;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root, the same type the constructor stores as
            // root.
            return new SubBackgroundPanelBinding((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
