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

    @NonNull
    public final MoreIncludeBinding includeBinding;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView memberIcon;

    @NonNull
    public final ImageView offlineBanner;

    @NonNull
    public final InviteHintBinding inviteHint;

    @NonNull
    public final LinearLayout llInviteFriend;

    @NonNull
    public final ProgressBar expProgressBar;

    @NonNull
    public final TextView tvCheckLevel;

    @NonNull
    public final TextView tvCheckMemberProfile;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView expText;

    @NonNull
    public final TextView tvMoreBankAccount;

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

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvMoreWelfareCard;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ImageView ivAvatar;

    public MoreV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMemberAvatar,
            @NonNull ConstraintLayout clMoreCarrierCard,
            @NonNull ConstraintLayout clMoreInviteCard,
            @NonNull ConstraintLayout clMorePocketCard,
            @NonNull MoreIncludeBinding includeBinding,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView memberIcon,
            @NonNull ImageView offlineBanner,
            @NonNull InviteHintBinding inviteHint,
            @NonNull LinearLayout llInviteFriend,
            @NonNull ProgressBar expProgressBar,
            @NonNull TextView tvCheckLevel,
            @NonNull TextView tvCheckMemberProfile,
            @NonNull TextView levelText,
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
            @NonNull TextView footerText,
            @NonNull View headerDivider,
            @NonNull View footerDivider) {
        this.root = rootView;
        this.clMemberAvatar = clMemberAvatar;
        this.clMoreCarrierCard = clMoreCarrierCard;
        this.clMoreInviteCard = clMoreInviteCard;
        this.clMorePocketCard = clMorePocketCard;
        this.includeBinding = includeBinding;
        this.avatarImage = avatarImage;
        this.memberIcon = memberIcon;
        this.offlineBanner = offlineBanner;
        this.inviteHint = inviteHint;
        this.llInviteFriend = llInviteFriend;
        this.expProgressBar = expProgressBar;
        this.tvCheckLevel = tvCheckLevel;
        this.tvCheckMemberProfile = tvCheckMemberProfile;
        this.levelText = levelText;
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
        this.footerText = footerText;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoreV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreV2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_member_avatar;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_more_carrier_card;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_more_invite_card;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.cl_more_pocket_card;
            ConstraintLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.include_binding;
            View v5View = ViewBindings.findChildViewById(rootView, id);
            if (v5View == null) {
                break missingId;
            }
            MoreIncludeBinding v5 = MoreIncludeBinding.bind(v5View);
            id = R.id.avatar_image;
            ShapeableImageView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.member_icon;
            ImageView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.offline_banner;
            ImageView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.invite_hint;
            View v9View = ViewBindings.findChildViewById(rootView, id);
            if (v9View == null) {
                break missingId;
            }
            InviteHintBinding v9 = InviteHintBinding.bind(v9View);
            id = R.id.ll_invite_friend;
            LinearLayout v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.pg_exp;
            ProgressBar v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tv_check_level;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.tv_check_member_profile;
            TextView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.level_text;
            TextView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.tv_more_bank_account;
            TextView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.tv_more_carrier_code;
            TextView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.tv_more_cooperation;
            TextView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.tv_more_donate;
            TextView v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.tv_more_faq;
            TextView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.tv_more_feedback;
            TextView v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            id = R.id.tv_more_lottery_number;
            TextView v22 = ViewBindings.findChildViewById(rootView, id);
            if (v22 == null) {
                break missingId;
            }
            id = R.id.tv_more_member_card;
            TextView v23 = ViewBindings.findChildViewById(rootView, id);
            if (v23 == null) {
                break missingId;
            }
            id = R.id.tv_more_monster_book;
            TextView v24 = ViewBindings.findChildViewById(rootView, id);
            if (v24 == null) {
                break missingId;
            }
            id = R.id.tv_more_monster_day;
            TextView v25 = ViewBindings.findChildViewById(rootView, id);
            if (v25 == null) {
                break missingId;
            }
            id = R.id.tv_more_my_badge;
            TextView v26 = ViewBindings.findChildViewById(rootView, id);
            if (v26 == null) {
                break missingId;
            }
            id = R.id.tv_more_pay_service;
            TextView v27 = ViewBindings.findChildViewById(rootView, id);
            if (v27 == null) {
                break missingId;
            }
            id = R.id.tv_more_policy;
            TextView v28 = ViewBindings.findChildViewById(rootView, id);
            if (v28 == null) {
                break missingId;
            }
            id = R.id.tv_more_quick_check;
            TextView v29 = ViewBindings.findChildViewById(rootView, id);
            if (v29 == null) {
                break missingId;
            }
            id = R.id.tv_more_ranking;
            TextView v30 = ViewBindings.findChildViewById(rootView, id);
            if (v30 == null) {
                break missingId;
            }
            id = R.id.tv_more_system_setting;
            TextView v31 = ViewBindings.findChildViewById(rootView, id);
            if (v31 == null) {
                break missingId;
            }
            id = R.id.tv_more_transfer_account;
            TextView v32 = ViewBindings.findChildViewById(rootView, id);
            if (v32 == null) {
                break missingId;
            }
            id = R.id.tv_more_version;
            TextView v33 = ViewBindings.findChildViewById(rootView, id);
            if (v33 == null) {
                break missingId;
            }
            id = R.id.tv_more_welfare_card;
            TextView v34 = ViewBindings.findChildViewById(rootView, id);
            if (v34 == null) {
                break missingId;
            }
            id = R.id.tv_username;
            TextView v35 = ViewBindings.findChildViewById(rootView, id);
            if (v35 == null) {
                break missingId;
            }
            id = R.id.v_avatar_background;
            View v36 = ViewBindings.findChildViewById(rootView, id);
            if (v36 == null) {
                break missingId;
            }
            id = R.id.v_progress_background;
            View v37 = ViewBindings.findChildViewById(rootView, id);
            if (v37 == null) {
                break missingId;
            }
            return new MoreV2Binding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
