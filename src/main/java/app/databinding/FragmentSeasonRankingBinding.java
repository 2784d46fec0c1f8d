/*
 * Gives typed access to the fragment_season_ranking layout: a ConstraintLayout root and thirty-two
 * required children. Among them are two ComposeViews, a MotionLayout, three CircularProgressView
 * fields each matched by name to a percent TextView, and four bubble views typed as plain View.
 * inflate builds the hierarchy and passes it on, or a caller hands an existing view to bind
 * directly. bind searches every ID in a fixed order and throws as soon as one is not found;
 * otherwise it passes all the views, with the root, to the constructor in that same order. Every
 * field is final and set only in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_season_ranking.
 */
public final class FragmentSeasonRankingBinding implements ViewBinding {

    /**
     * The root view that getRoot returns; bind fills it by casting the view it receives.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed only as View; callers that need a specific subtype must cast it themselves.
     */
    @NonNull
    public final View backgroundContainer;

    @NonNull
    public final ImageView imageViewBehaviorPercentGraph;

    @NonNull
    public final TextView textViewSeasonAttendStatusTitle;

    @NonNull
    public final TextView textViewSeasonAttendStatus;

    /**
     * textViewQuestionMark and imageViewQuestion further down are separate views, with different
     * IDs and different types.
     */
    @NonNull
    public final TextView textViewQuestionMark;

    /**
     * clSeasonNotAttended and clSeasonInfoContainer are distinct ConstraintLayouts, and bind
     * requires both.
     */
    @NonNull
    public final ConstraintLayout clSeasonNotAttended;

    @NonNull
    public final ConstraintLayout clSeasonInfoContainer;

    @NonNull
    public final TextView textViewExperiencePointsCount;

    @NonNull
    public final TextView textViewExperiencePointsDesc;

    /**
     * Both ComposeView fields are only found and held; this class sets no content on either.
     */
    @NonNull
    public final ComposeView composeExpRecordListTitle;

    @NonNull
    public final ComposeView composeExpRecordListBody;

    /**
     * A custom view type given by its fully qualified name, which the binding only stores. The
     * invoice, mission and activity progress views each have a TextView of matching name, but
     * nothing here connects their values.
     */
    @NonNull
    public final galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView circularProgressViewInvoicePercent;

    @NonNull
    public final TextView textViewInvoicePercent;

    @NonNull
    public final galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView circularProgressViewMissionPercent;

    @NonNull
    public final TextView textViewMissionPercent;

    @NonNull
    public final galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView circularProgressViewActivityPercent;

    @NonNull
    public final TextView textViewActivityPercent;

    /**
     * toolbar and appBarLayout use IDs with the same names as fields in other bindings; ID
     * constants are shared, and each lookup here searches only this binding's root.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView textViewAttendCount;

    @NonNull
    public final ImageView imageViewArrowSelectSeason;

    @NonNull
    public final ImageView imageViewQuestion;

    @NonNull
    public final ImageView imageViewExpand;

    @NonNull
    public final ImageView imageViewProfile;

    @NonNull
    public final TextView textViewProfile;

    @NonNull
    public final ImageView imageViewBarcode;

    @NonNull
    public final TextView textViewSelectSeason;

    /**
     * The MotionLayout is held as a child reference, while the root itself is a ConstraintLayout;
     * nothing here starts or configures a transition.
     */
    @NonNull
    public final MotionLayout motionLayout;

    /**
     * The three behaviour bubbles and flWhatSeasonLevelBubble are typed as plain View, so bind
     * accepts any view class under their IDs, whereas typed fields reject a view of the wrong
     * class.
     */
    @NonNull
    public final View blMissionBehaviorBubble;

    @NonNull
    public final View blInvoiceBehaviorBubble;

    @NonNull
    public final View blActivityBehaviorBubble;

    @NonNull
    public final View flWhatSeasonLevelBubble;

    /**
     * Assigns all thirty-three references in parameter order without checks. Several adjacent
     * parameters share a type, such as the TextViews and the three progress views, so reordered
     * arguments would still compile while binding the wrong views.
     */
    public FragmentSeasonRankingBinding(@NonNull ConstraintLayout root,
            @NonNull View backgroundContainer,
            @NonNull ImageView imageViewBehaviorPercentGraph,
            @NonNull TextView textViewSeasonAttendStatusTitle,
            @NonNull TextView textViewSeasonAttendStatus,
            @NonNull TextView textViewQuestionMark,
            @NonNull ConstraintLayout clSeasonNotAttended,
            @NonNull ConstraintLayout clSeasonInfoContainer,
            @NonNull TextView textViewExperiencePointsCount,
            @NonNull TextView textViewExperiencePointsDesc,
            @NonNull ComposeView composeExpRecordListTitle,
            @NonNull ComposeView composeExpRecordListBody,
            @NonNull galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView circularProgressViewInvoicePercent,
            @NonNull TextView textViewInvoicePercent,
            @NonNull galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView circularProgressViewMissionPercent,
            @NonNull TextView textViewMissionPercent,
            @NonNull galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView circularProgressViewActivityPercent,
            @NonNull TextView textViewActivityPercent,
            @NonNull Toolbar toolbar,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TextView textViewAttendCount,
            @NonNull ImageView imageViewArrowSelectSeason,
            @NonNull ImageView imageViewQuestion,
            @NonNull ImageView imageViewExpand,
            @NonNull ImageView imageViewProfile,
            @NonNull TextView textViewProfile,
            @NonNull ImageView imageViewBarcode,
            @NonNull TextView textViewSelectSeason,
            @NonNull MotionLayout motionLayout,
            @NonNull View blMissionBehaviorBubble,
            @NonNull View blInvoiceBehaviorBubble,
            @NonNull View blActivityBehaviorBubble,
            @NonNull View flWhatSeasonLevelBubble) {
        this.root = root;
        this.backgroundContainer = backgroundContainer;
        this.imageViewBehaviorPercentGraph = imageViewBehaviorPercentGraph;
        this.textViewSeasonAttendStatusTitle = textViewSeasonAttendStatusTitle;
        this.textViewSeasonAttendStatus = textViewSeasonAttendStatus;
        this.textViewQuestionMark = textViewQuestionMark;
        this.clSeasonNotAttended = clSeasonNotAttended;
        this.clSeasonInfoContainer = clSeasonInfoContainer;
        this.textViewExperiencePointsCount = textViewExperiencePointsCount;
        this.textViewExperiencePointsDesc = textViewExperiencePointsDesc;
        this.composeExpRecordListTitle = composeExpRecordListTitle;
        this.composeExpRecordListBody = composeExpRecordListBody;
        this.circularProgressViewInvoicePercent = circularProgressViewInvoicePercent;
        this.textViewInvoicePercent = textViewInvoicePercent;
        this.circularProgressViewMissionPercent = circularProgressViewMissionPercent;
        this.textViewMissionPercent = textViewMissionPercent;
        this.circularProgressViewActivityPercent = circularProgressViewActivityPercent;
        this.textViewActivityPercent = textViewActivityPercent;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.textViewAttendCount = textViewAttendCount;
        this.imageViewArrowSelectSeason = imageViewArrowSelectSeason;
        this.imageViewQuestion = imageViewQuestion;
        this.imageViewExpand = imageViewExpand;
        this.imageViewProfile = imageViewProfile;
        this.textViewProfile = textViewProfile;
        this.imageViewBarcode = imageViewBarcode;
        this.textViewSelectSeason = textViewSelectSeason;
        this.motionLayout = motionLayout;
        this.blMissionBehaviorBubble = blMissionBehaviorBubble;
        this.blInvoiceBehaviorBubble = blInvoiceBehaviorBubble;
        this.blActivityBehaviorBubble = blActivityBehaviorBubble;
        this.flWhatSeasonLevelBubble = flWhatSeasonLevelBubble;
    }

    /**
     * Returns the root that bind received, satisfying ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so no container layout parameters apply and nothing is attached.
     */
    @NonNull
    public static FragmentSeasonRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, and a non-null parent only supplies layout parameters. When
     * attachToParent is true, addView is called on parent, which must therefore be non-null.
     */
    @NonNull
    public static FragmentSeasonRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_season_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Sends the new hierarchy through the same checks as any view passed to bind directly.
        return bind(root);
    }

    /**
     * Makes up to thirty-two lookups and stops at the first null, so a later missing ID is not
     * reported until the earlier ones are present.
     */
    @NonNull
    public static FragmentSeasonRankingBinding bind(@NonNull View rootView) {
        // Outlives the labelled block so that the throw below can name the ID that failed.
        int id;
        // Every break jumps past the return to the error path; only a full run of found views
        // reaches the constructor.
        missingId:
        {
            id = R.id.background_container;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.image_view_behavior_percent_graph;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.text_view_season_attend_status_title;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.text_view_season_attend_status;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.text_view_question_mark;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.cl_season_not_attended;
            ConstraintLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.cl_season_info_container;
            ConstraintLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.text_view_experience_points_count;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.text_view_experience_points_desc;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.compose_exp_record_list_title;
            ComposeView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.compose_exp_record_list_body;
            ComposeView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.circular_progress_view_invoice_percent;
            // Each lookup assigns into its declared type, so a view with this ID but of another
            // class throws ClassCastException here instead of producing null.
            galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.text_view_invoice_percent;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.circular_progress_view_mission_percent;
            galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.text_view_mission_percent;
            TextView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.circular_progress_view_activity_percent;
            galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.CircularProgressView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.text_view_activity_percent;
            TextView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            // Example: with toolbar missing, the seventeen lookups v0 through v16 succeed, then id
            // holds toolbar when the break happens, and the message ends with that ID's resource
            // name.
            id = R.id.toolbar;
            Toolbar v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.app_bar_layout;
            AppBarLayout v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.text_view_attend_count;
            TextView v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.image_view_arrow_select_season;
            ImageView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.image_view_question;
            ImageView v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            id = R.id.image_view_expand;
            ImageView v22 = ViewBindings.findChildViewById(rootView, id);
            if (v22 == null) {
                break missingId;
            }
            id = R.id.image_view_profile;
            ImageView v23 = ViewBindings.findChildViewById(rootView, id);
            if (v23 == null) {
                break missingId;
            }
            id = R.id.text_view_profile;
            TextView v24 = ViewBindings.findChildViewById(rootView, id);
            if (v24 == null) {
                break missingId;
            }
            id = R.id.image_view_barcode;
            ImageView v25 = ViewBindings.findChildViewById(rootView, id);
            if (v25 == null) {
                break missingId;
            }
            id = R.id.text_view_select_season;
            TextView v26 = ViewBindings.findChildViewById(rootView, id);
            if (v26 == null) {
                break missingId;
            }
            // The MotionLayout is required like the simpler views; if it is absent, the search
            // stops here.
            id = R.id.motion_layout;
            MotionLayout v27 = ViewBindings.findChildViewById(rootView, id);
            if (v27 == null) {
                break missingId;
            }
            id = R.id.bl_mission_behavior_bubble;
            View v28 = ViewBindings.findChildViewById(rootView, id);
            if (v28 == null) {
                break missingId;
            }
            id = R.id.bl_invoice_behavior_bubble;
            View v29 = ViewBindings.findChildViewById(rootView, id);
            if (v29 == null) {
                break missingId;
            }
            id = R.id.bl_activity_behavior_bubble;
            View v30 = ViewBindings.findChildViewById(rootView, id);
            if (v30 == null) {
                break missingId;
            }
            // The final lookup; finding it means all thirty-one before it succeeded.
            id = R.id.fl_what_season_level_bubble;
            View v31 = ViewBindings.findChildViewById(rootView, id);
            if (v31 == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the top view is not a ConstraintLayout,
            // even after every child was found.
            return new FragmentSeasonRankingBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31);
        }
        // getResourceName returns the package:type/entry form, and throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding escapes: the method either returns a complete instance or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
