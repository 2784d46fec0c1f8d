/*
 * Binds the monster_switch layout: a ConstraintLayout root with panels, an animation view, a stage
 * list, a ViewPager2, buttons and text labels. bind requires fourteen child ids in a fixed order
 * and passes them, with the root cast to ConstraintLayout, to the constructor. The first absent id
 * ends the search with a NullPointerException naming it. The constructor sets viewPager to the
 * same object as monsterPager. It fills mRankText, sivBackgroundPreview, tvFullLevelHint,
 * tvNickname and tvScientificName by findViewById on the root, outside the required set, and
 * getViewPager returns monsterPager as well.
 */
package app.databinding;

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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout monster_switch.
 */
public final class MonsterSwitchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout slidePanel;

    @NonNull
    public final ConstraintLayout evolvePanel;

    @NonNull
    public final CustomLottieAnimationView lottieAnimationView;

    /**
     * Found in bind under the id m_rank_text, the same id later used for mRankText.
     */
    @NonNull
    public final ImageTextView rankTextView;

    @NonNull
    public final ImageView feedButton;

    @NonNull
    public final ImageView magicFruitIcon;

    @NonNull
    public final RecyclerView stageRecyclerView;

    @NonNull
    public final ShapeableImageView galleryButton;

    @NonNull
    public final TextView monsterDescriptionText;

    @NonNull
    public final TextView magicFruitCountText;

    @NonNull
    public final TextView monsterNameTextView;

    @NonNull
    public final TextView characterFruitTextView;

    @NonNull
    public final View dummyView;

    @NonNull
    public final ViewPager2 monsterPager;

    /**
     * Looked up by findViewById with m_rank_text, so it comes from the same id as rankTextView.
     */
    @NonNull
    public final TextView mRankText;

    /**
     * Refers to the same ViewPager2 object as monsterPager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public final ShapeableImageView sivBackgroundPreview;

    public final TextView tvFullLevelHint;

    public final TextView tvNickname;

    public final TextView tvScientificName;

    /**
     * Takes the fourteen views bind requires, in bind's lookup order, then finds the optional ones
     * itself from the root.
     */
    public MonsterSwitchBinding(@NonNull ConstraintLayout view,
            @NonNull ConstraintLayout slidePanel,
            @NonNull ConstraintLayout evolvePanel,
            @NonNull CustomLottieAnimationView lottieAnimationView,
            @NonNull ImageTextView rankTextView,
            @NonNull ImageView feedButton,
            @NonNull ImageView magicFruitIcon,
            @NonNull RecyclerView stageRecyclerView,
            @NonNull ShapeableImageView galleryButton,
            @NonNull TextView monsterDescriptionText,
            @NonNull TextView magicFruitCountText,
            @NonNull TextView monsterNameTextView,
            @NonNull TextView characterFruitTextView,
            @NonNull View dummyView,
            @NonNull ViewPager2 monsterPager) {
        this.root = view;
        this.slidePanel = slidePanel;
        this.evolvePanel = evolvePanel;
        this.lottieAnimationView = lottieAnimationView;
        this.rankTextView = rankTextView;
        this.feedButton = feedButton;
        this.magicFruitIcon = magicFruitIcon;
        this.stageRecyclerView = stageRecyclerView;
        this.galleryButton = galleryButton;
        this.monsterDescriptionText = monsterDescriptionText;
        this.magicFruitCountText = magicFruitCountText;
        this.monsterNameTextView = monsterNameTextView;
        this.characterFruitTextView = characterFruitTextView;
        this.dummyView = dummyView;
        this.monsterPager = monsterPager;
        // m_rank_text is searched again here even though rankTextView already holds the view bind
        // found for it. The result is assigned to a TextView field, so a view of another type
        // under that id would throw ClassCastException.
        this.mRankText = view.findViewById(R.id.m_rank_text);
        // Assigned from the monsterPager parameter, not from a separate lookup.
        this.viewPager = monsterPager;
        // These four lookups are not checked, so bind succeeds even if the layout lacks them.
        this.sivBackgroundPreview = view.findViewById(R.id.siv_background_preview);
        this.tvFullLevelHint = view.findViewById(R.id.tv_full_level_hint);
        this.tvNickname = view.findViewById(R.id.tv_nickname);
        this.tvScientificName = view.findViewById(R.id.tv_scientific_name);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.monster_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the constructor's parameter order, and the first failure breaks out
            // of the block with id still naming that view.
            id = R.id.slide_panel;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.evolve_panel;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.lottieAnimationView;
            CustomLottieAnimationView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The rank view is typed ImageTextView, so a view of another type under this id would
            // make the assignment throw.
            id = R.id.m_rank_text;
            ImageTextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.feed_button;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.magic_fruit_icon;
            ImageView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.stage_recycler_view;
            RecyclerView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.gallery_button;
            ShapeableImageView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.monster_description_text;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.magic_fruit_count_text;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.monster_name_text;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.character_fruit_text;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.dummy_view;
            View v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            // monster_pager is the last required id, so a layout missing only this view reports it
            // after thirteen successful lookups.
            id = R.id.monster_pager;
            ViewPager2 v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new MonsterSwitchBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The monster pager, under the name the page-position callers use. */
    public ViewPager2 getViewPager() {
        // Returns the same object held by both monsterPager and viewPager.
        return monsterPager;
    }
}
