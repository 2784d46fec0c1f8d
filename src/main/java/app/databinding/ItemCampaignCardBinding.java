package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_campaign_card.
 */
public final class ItemCampaignCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clGameRecognize;

    @NonNull
    public final ConstraintLayout clGameFinishContent;

    public ItemCampaignCardBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clGameRecognize,
            @NonNull ConstraintLayout clGameFinishContent) {
        this.root = root;
        this.clGameRecognize = clGameRecognize;
        this.clGameFinishContent = clGameFinishContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCampaignCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCampaignCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_campaign_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCampaignCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_game_recognize;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.cl_game_finish_content;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            return new ItemCampaignCardBinding((ConstraintLayout) rootView, v0, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
