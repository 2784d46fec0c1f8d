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
 * View binding of layout correct_product.
 */
public final class CorrectProductBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View clContent;

    @NonNull
    public final View ivClose;

    @NonNull
    public final View ivCorrectImage;

    @NonNull
    public final View ivUserAnswerImage;

    @NonNull
    public final CallbackRootBinding loadingBinding;

    @NonNull
    public final View llCorrectProduct;

    @NonNull
    public final View llProductInfo;

    @NonNull
    public final View tvAppealTitle;

    @NonNull
    public final View tvCorrectAnswer;

    @NonNull
    public final View tvCorrectProduct;

    @NonNull
    public final View tvErrorMsg;

    @NonNull
    public final View tvUserAnswer;

    public CorrectProductBinding(@NonNull ConstraintLayout view,
            @NonNull View clContent,
            @NonNull View ivClose,
            @NonNull View ivCorrectImage,
            @NonNull View ivUserAnswerImage,
            @NonNull CallbackRootBinding loadingBinding,
            @NonNull View llCorrectProduct,
            @NonNull View llProductInfo,
            @NonNull View tvAppealTitle,
            @NonNull View tvCorrectAnswer,
            @NonNull View tvCorrectProduct,
            @NonNull View tvErrorMsg,
            @NonNull View tvUserAnswer) {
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
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_correct_image;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_user_answer_image;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.layout_loading;
            View v5View = ViewBindings.findChildViewById(rootView, id);
            if (v5View == null) {
                break missingId;
            }
            CallbackRootBinding v5 = CallbackRootBinding.bind(v5View);
            id = R.id.ll_correct_product;
            View v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.ll_product_info;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_appeal_title;
            View v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_correct_answer;
            View v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_correct_product;
            View v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tv_error_msg;
            View v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tv_user_answer;
            View v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            return new CorrectProductBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
