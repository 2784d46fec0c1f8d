package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout correct_product.
 */
public final class CorrectProductBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeableImageView ivCorrectImage;

    @NonNull
    public final ShapeableImageView ivUserAnswerImage;

    @NonNull
    public final CallbackRootBinding loadingBinding;

    @NonNull
    public final LinearLayout llCorrectProduct;

    @NonNull
    public final LinearLayout llProductInfo;

    @NonNull
    public final TextView tvAppealTitle;

    @NonNull
    public final TextView tvCorrectAnswer;

    @NonNull
    public final TextView tvCorrectProduct;

    @NonNull
    public final TextView tvErrorMsg;

    @NonNull
    public final TextView tvUserAnswer;

    public CorrectProductBinding(@NonNull ConstraintLayout view,
            @NonNull ConstraintLayout clContent,
            @NonNull ImageView ivClose,
            @NonNull ShapeableImageView ivCorrectImage,
            @NonNull ShapeableImageView ivUserAnswerImage,
            @NonNull CallbackRootBinding loadingBinding,
            @NonNull LinearLayout llCorrectProduct,
            @NonNull LinearLayout llProductInfo,
            @NonNull TextView tvAppealTitle,
            @NonNull TextView tvCorrectAnswer,
            @NonNull TextView tvCorrectProduct,
            @NonNull TextView tvErrorMsg,
            @NonNull TextView tvUserAnswer) {
        this.root = view;
        this.clContent = clContent;
        this.ivClose = ivClose;
        this.ivCorrectImage = ivCorrectImage;
        this.ivUserAnswerImage = ivUserAnswerImage;
        this.loadingBinding = loadingBinding;
        this.llCorrectProduct = llCorrectProduct;
        this.llProductInfo = llProductInfo;
        this.tvAppealTitle = tvAppealTitle;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvCorrectProduct = tvCorrectProduct;
        this.tvErrorMsg = tvErrorMsg;
        this.tvUserAnswer = tvUserAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CorrectProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CorrectProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.correct_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CorrectProductBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_content;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_correct_image;
            ShapeableImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_user_answer_image;
            ShapeableImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.layout_loading;
            LinearLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.ll_correct_product;
            LinearLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.ll_product_info;
            LinearLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_appeal_title;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_correct_answer;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_correct_product;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tv_error_msg;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tv_user_answer;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            return new CorrectProductBinding((ConstraintLayout) rootView, v1, v2, v3, v4, CallbackRootBinding.bind(v5), v6, v7, v8, v9, v10, v11, v12);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
