/*
 * Binds the more_v2 screen layout. Inflate builds the tree from R.layout.more_v2, and bind walks a
 * fixed list of IDs, keeping the found views in final fields. Two sections are bound through their
 * own binding classes: MoreMemberBinding for the view with ID include_view, and InviteHintBinding
 * for layout_qmon_offline. Their inner views are reached through those nested objects. Several IDs
 * are only checked for presence and stored in no field, yet binding still fails if any is missing.
 * Many fields are named unlike the IDs they come from, so bind, not the field name, tells which
 * view a field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout more_v2.
 */
public final class MoreV2Binding implements ViewBinding {

    /**
     * The layout root, taken by casting the view handed to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clMemberAvatar;

    @NonNull
    public final ConstraintLayout clMoreCarrierCard;

    @NonNull
    public final ConstraintLayout clMoreInviteCard;

    @NonNull
    public final ConstraintLayout clMorePocketCard;

    /**
     * Nested binding built from the view with ID include_view. MoreMemberBinding.bind casts that
     * view to ConstraintLayout and requires its four children, so the included layout must satisfy
     * both.
     */
    @NonNull
    public final MoreMemberBinding layoutProfileCompletion;

    /**
     * Filled from the view with ID avatar_image.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    /**
     * Filled from the view with ID member_icon, not from an ID that matches the field name.
     */
    @NonNull
    public final ImageView expBackground;

    @NonNull
    public final ImageView offlineBanner;

    /**
     * Nested binding built by InviteHintBinding.bind from the view with ID layout_qmon_offline.
     */
    @NonNull
    public final InviteHintBinding inviteHint;

    @NonNull
    public final LinearLayout llInviteFriend;

    /**
     * Filled from pg_exp.
     */
    @NonNull
    public final ProgressBar expProgress;

    @NonNull
    public final TextView tvCheckLevel;

    @NonNull
    public final TextView tvCheckMemberProfile;

    /**
     * Filled from level_text, while expText below comes from tv_level; the two names do not line
     * up with their IDs one to one.
     */
    @NonNull
    public final TextView expLevelText;

    @NonNull
    public final TextView expText;

    @NonNull
    public final TextView tvMoreBankAccount;

    /**
     * Filled from tv_more_carrier_code, not from an ID about a member name.
     */
    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvMoreCooperation;

    @NonNull
    public final TextView tvMoreDonate;

    @NonNull
    public final TextView tvMoreFaq;

    @NonNull
    public final TextView tvMoreFeedback;

    @NonNull
    public final TextView tvMoreLotteryNumber;

    @NonNull
    public final TextView tvMoreMemberCard;

    @NonNull
    public final TextView tvMoreMonsterBook;

    @NonNull
    public final TextView tvMoreMonsterDay;

    @NonNull
    public final TextView tvMoreMyBadge;

    @NonNull
    public final TextView tvMorePayService;

    @NonNull
    public final TextView tvMorePolicy;

    @NonNull
    public final TextView tvMoreQuickCheck;

    @NonNull
    public final TextView tvMoreRanking;

    @NonNull
    public final TextView tvMoreSystemSetting;

    @NonNull
    public final TextView tvMoreTransferAccount;

    /**
     * Filled from tv_more_version.
     */
    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvMoreWelfareCard;

    /**
     * Filled from tv_username.
     */
    @NonNull
    public final TextView nicknameText;

    /**
     * Held only as a plain View, like vProgressBackground below, so methods of any subtype need a
     * cast.
     */
    @NonNull
    public final View vAvatarBackground;

    @NonNull
    public final View vProgressBackground;

    /**
     * Stores the given views without any lookup or check. A caller that uses it directly must pass
     * views from one more_v2 tree in this exact parameter order. Most parameters are TextViews, so
     * a swapped pair compiles without any warning.
     */
    public MoreV2Binding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clMemberAvatar,
            @NonNull ConstraintLayout clMoreCarrierCard,
            @NonNull ConstraintLayout clMoreInviteCard,
            @NonNull ConstraintLayout clMorePocketCard,
            @NonNull MoreMemberBinding layoutProfileCompletion,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView expBackground,
            @NonNull ImageView offlineBanner,
            @NonNull InviteHintBinding inviteHint,
            @NonNull LinearLayout llInviteFriend,
            @NonNull ProgressBar expProgress,
            @NonNull TextView tvCheckLevel,
            @NonNull TextView tvCheckMemberProfile,
            @NonNull TextView expLevelText,
            @NonNull TextView expText,
            @NonNull TextView tvMoreBankAccount,
            @NonNull TextView tvMemberName,
            @NonNull TextView tvMoreCooperation,
            @NonNull TextView tvMoreDonate,
            @NonNull TextView tvMoreFaq,
            @NonNull TextView tvMoreFeedback,
            @NonNull TextView tvMoreLotteryNumber,
            @NonNull TextView tvMoreMemberCard,
            @NonNull TextView tvMoreMonsterBook,
            @NonNull TextView tvMoreMonsterDay,
            @NonNull TextView tvMoreMyBadge,
            @NonNull TextView tvMorePayService,
            @NonNull TextView tvMorePolicy,
            @NonNull TextView tvMoreQuickCheck,
            @NonNull TextView tvMoreRanking,
            @NonNull TextView tvMoreSystemSetting,
            @NonNull TextView tvMoreTransferAccount,
            @NonNull TextView tvVersion,
            @NonNull TextView tvMoreWelfareCard,
            @NonNull TextView nicknameText,
            @NonNull View vAvatarBackground,
            @NonNull View vProgressBackground) {
        this.root = root;
        this.clMemberAvatar = clMemberAvatar;
        this.clMoreCarrierCard = clMoreCarrierCard;
        this.clMoreInviteCard = clMoreInviteCard;
        this.clMorePocketCard = clMorePocketCard;
        this.layoutProfileCompletion = layoutProfileCompletion;
        this.ivAvatar = ivAvatar;
        this.expBackground = expBackground;
        this.offlineBanner = offlineBanner;
        this.inviteHint = inviteHint;
        this.llInviteFriend = llInviteFriend;
        this.expProgress = expProgress;
        this.tvCheckLevel = tvCheckLevel;
        this.tvCheckMemberProfile = tvCheckMemberProfile;
        this.expLevelText = expLevelText;
        this.expText = expText;
        this.tvMoreBankAccount = tvMoreBankAccount;
        this.tvMemberName = tvMemberName;
        this.tvMoreCooperation = tvMoreCooperation;
        this.tvMoreDonate = tvMoreDonate;
        this.tvMoreFaq = tvMoreFaq;
        this.tvMoreFeedback = tvMoreFeedback;
        this.tvMoreLotteryNumber = tvMoreLotteryNumber;
        this.tvMoreMemberCard = tvMoreMemberCard;
        this.tvMoreMonsterBook = tvMoreMonsterBook;
        this.tvMoreMonsterDay = tvMoreMonsterDay;
        this.tvMoreMyBadge = tvMoreMyBadge;
        this.tvMorePayService = tvMorePayService;
        this.tvMorePolicy = tvMorePolicy;
        this.tvMoreQuickCheck = tvMoreQuickCheck;
        this.tvMoreRanking = tvMoreRanking;
        this.tvMoreSystemSetting = tvMoreSystemSetting;
        this.tvMoreTransferAccount = tvMoreTransferAccount;
        this.tvVersion = tvVersion;
        this.tvMoreWelfareCard = tvMoreWelfareCard;
        this.nicknameText = nicknameText;
        this.vAvatarBackground = vAvatarBackground;
        this.vProgressBackground = vProgressBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoreV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only so the inflater can build layout params; attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.more_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreV2Binding bind(@NonNull View rootView) {
        // id keeps the last ID tried, and every failed check breaks out of the labelled block with
        // it still set, so the code after the block names the first missing view in this lookup
        // order and never reaches the rest.
        int id;
        missingId:
        {
            // findChildViewById searches the views below rootView, not rootView itself, which is
            // why the root is taken by a cast in the final return instead of by ID.
            id = R.id.cl_member_avatar;
            ConstraintLayout clMemberAvatar = ViewBindings.findChildViewById(rootView, id);
            if (clMemberAvatar == null) {
                break missingId;
            }
            id = R.id.cl_more_carrier_card;
            ConstraintLayout clMoreCarrierCard = ViewBindings.findChildViewById(rootView, id);
            if (clMoreCarrierCard == null) {
                break missingId;
            }
            id = R.id.cl_more_invite_card;
            ConstraintLayout clMoreInviteCard = ViewBindings.findChildViewById(rootView, id);
            if (clMoreInviteCard == null) {
                break missingId;
            }
            id = R.id.cl_more_pocket_card;
            ConstraintLayout clMorePocketCard = ViewBindings.findChildViewById(rootView, id);
            if (clMorePocketCard == null) {
                break missingId;
            }
            // The included section is fetched as a plain View, because its type is checked by
            // MoreMemberBinding.bind's own cast.
            id = R.id.include_view;
            View layoutProfileCompletionView = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileCompletionView == null) {
                break missingId;
            }
            // The nested bind runs before the remaining checks here. If the include lacks one of
            // its children, that call throws its own NullPointerException naming the inner ID,
            // ahead of any missing ID later in this method.
            MoreMemberBinding layoutProfileCompletion = MoreMemberBinding.bind(layoutProfileCompletionView);
            // Presence-only check: the view is not kept, but its absence still aborts binding with
            // this ID in the message, and the same holds for every lookup below whose result is
            // not assigned.
            id = R.id.more_v2_text_view_04af;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_v2_text_view_04d6;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.more_v2_image_view_053c;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The view under member_icon is stored as expBackground.
            id = R.id.member_icon;
            ImageView expBackground = ViewBindings.findChildViewById(rootView, id);
            if (expBackground == null) {
                break missingId;
            }
            id = R.id.offline_banner;
            ImageView offlineBanner = ViewBindings.findChildViewById(rootView, id);
            if (offlineBanner == null) {
                break missingId;
            }
            id = R.id.more_v2_image_view_05f2;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Found as a plain View and given to InviteHintBinding.bind below, which decides what
            // that view must contain.
            id = R.id.layout_qmon_offline;
            View inviteHintView = ViewBindings.findChildViewById(rootView, id);
            if (inviteHintView == null) {
                break missingId;
            }
            // Built before the later checks, so if a later ID is missing this nested object is
            // dropped together with everything else.
            InviteHintBinding inviteHint = InviteHintBinding.bind(inviteHintView);
            id = R.id.ll_invite_friend;
            LinearLayout llInviteFriend = ViewBindings.findChildViewById(rootView, id);
            if (llInviteFriend == null) {
                break missingId;
            }
            // This run of lookups, from ll_more_debug through more_webview_js_domain, checks
            // presence only. Removing any of these views from the layout makes bind throw even
            // though no field refers to them.
            id = R.id.ll_more_debug;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_barcode_scan;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_db_inspector;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_db_message_clean_up;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_debug_alert;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_logout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_oauth_time;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_web_view_test;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.more_webview_js_domain;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The view under pg_exp is stored as expProgress.
            id = R.id.pg_exp;
            ProgressBar expProgress = ViewBindings.findChildViewById(rootView, id);
            if (expProgress == null) {
                break missingId;
            }
            // Presence-only check, like the debug entries above.
            id = R.id.switch_inv_debug_alert;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_check_level;
            TextView tvCheckLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckLevel == null) {
                break missingId;
            }
            id = R.id.tv_check_member_profile;
            TextView tvCheckMemberProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckMemberProfile == null) {
                break missingId;
            }
            // level_text is stored as expLevelText, and tv_level in the next step as expText.
            id = R.id.level_text;
            TextView expLevelText = ViewBindings.findChildViewById(rootView, id);
            if (expLevelText == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView expText = ViewBindings.findChildViewById(rootView, id);
            if (expText == null) {
                break missingId;
            }
            id = R.id.tv_more_bank_account;
            TextView tvMoreBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreBankAccount == null) {
                break missingId;
            }
            // The view under tv_more_carrier_code is stored as tvMemberName. The next lookup,
            // tv_more_carrier_title, is presence-only.
            id = R.id.tv_more_carrier_code;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }
            id = R.id.tv_more_carrier_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_cooperation;
            TextView tvMoreCooperation = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreCooperation == null) {
                break missingId;
            }
            id = R.id.tv_more_donate;
            TextView tvMoreDonate = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreDonate == null) {
                break missingId;
            }
            id = R.id.tv_more_faq;
            TextView tvMoreFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreFaq == null) {
                break missingId;
            }
            id = R.id.tv_more_feedback;
            TextView tvMoreFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreFeedback == null) {
                break missingId;
            }
            // The invite title and subtitle, and later the pocket title and subtitle, are checked
            // for presence but kept in no field.
            id = R.id.tv_more_invite_subtitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_invite_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_lottery_number;
            TextView tvMoreLotteryNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreLotteryNumber == null) {
                break missingId;
            }
            id = R.id.tv_more_member_card;
            TextView tvMoreMemberCard = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreMemberCard == null) {
                break missingId;
            }
            id = R.id.tv_more_monster_book;
            TextView tvMoreMonsterBook = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreMonsterBook == null) {
                break missingId;
            }
            id = R.id.tv_more_monster_day;
            TextView tvMoreMonsterDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreMonsterDay == null) {
                break missingId;
            }
            id = R.id.tv_more_my_badge;
            TextView tvMoreMyBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreMyBadge == null) {
                break missingId;
            }
            id = R.id.tv_more_pay_service;
            TextView tvMorePayService = ViewBindings.findChildViewById(rootView, id);
            if (tvMorePayService == null) {
                break missingId;
            }
            id = R.id.tv_more_pocket_subtitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_pocket_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_policy;
            TextView tvMorePolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvMorePolicy == null) {
                break missingId;
            }
            id = R.id.tv_more_quick_check;
            TextView tvMoreQuickCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreQuickCheck == null) {
                break missingId;
            }
            id = R.id.tv_more_ranking;
            TextView tvMoreRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreRanking == null) {
                break missingId;
            }
            // The five section headers from tv_more_section_debug to tv_more_section_popular are
            // presence-only checks.
            id = R.id.tv_more_section_debug;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_section_invoice;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_section_monster_world;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_section_more_service;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_section_popular;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_system_setting;
            TextView tvMoreSystemSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreSystemSetting == null) {
                break missingId;
            }
            id = R.id.tv_more_transfer_account;
            TextView tvMoreTransferAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTransferAccount == null) {
                break missingId;
            }
            // The view under tv_more_version is stored as tvVersion.
            id = R.id.tv_more_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.tv_more_welfare_card;
            TextView tvMoreWelfareCard = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreWelfareCard == null) {
                break missingId;
            }
            // The view under tv_username is stored as nicknameText.
            id = R.id.tv_username;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }
            // The two background views are looked up as plain View, so any view type with these
            // IDs passes.
            id = R.id.v_avatar_background;
            View vAvatarBackground = ViewBindings.findChildViewById(rootView, id);
            if (vAvatarBackground == null) {
                break missingId;
            }
            id = R.id.v_progress_background;
            View vProgressBackground = ViewBindings.findChildViewById(rootView, id);
            if (vProgressBackground == null) {
                break missingId;
            }
            // Reached only when all lookups above succeed. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout. Arguments follow the constructor's
            // parameter order, and the many TextViews make that order the only guard against
            // swapped fields.
            return new MoreV2Binding((ConstraintLayout) rootView, clMemberAvatar, clMoreCarrierCard, clMoreInviteCard, clMorePocketCard, layoutProfileCompletion, ivAvatar, expBackground, offlineBanner, inviteHint, llInviteFriend, expProgress, tvCheckLevel, tvCheckMemberProfile, expLevelText, expText, tvMoreBankAccount, tvMemberName, tvMoreCooperation, tvMoreDonate, tvMoreFaq, tvMoreFeedback, tvMoreLotteryNumber, tvMoreMemberCard, tvMoreMonsterBook, tvMoreMonsterDay, tvMoreMyBadge, tvMorePayService, tvMorePolicy, tvMoreQuickCheck, tvMoreRanking, tvMoreSystemSetting, tvMoreTransferAccount, tvVersion, tvMoreWelfareCard, nicknameText, vAvatarBackground, vProgressBackground);
        }
        // getResourceName gives the package:type/entry form of the ID left in id, so the exception
        // names the entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
