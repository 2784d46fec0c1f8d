/*
 * Binds the message_badge layout: a constraint-layout root with hint, badge and count texts, a
 * badge view and container, a Lottie animation view and a background view. The inflate overloads
 * create the tree from the layout and defer to bind. bind finds the eight children by id and
 * passes them, with the root, to the constructor; a missing child ends in an exception naming its
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout message_badge.
 */
public final class MessageBadgeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvMessageHint;

    /**
     * Typed as a plain View, so bind accepts any view carrying badge_view, and only View methods
     * are reachable through this field.
     */
    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView tvMessageBadge;

    @NonNull
    public final ConstraintLayout badgeContainer;

    @NonNull
    public final TextView tvMessageCount;

    @NonNull
    public final LottieAnimationView lottieMessage;

    @NonNull
    public final View viewMessageBackground;

    /**
     * bind never passes null here, because each lookup breaks out before construction when its
     * view is absent.
     */
    public MessageBadgeBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvMessageHint,
            @NonNull View badgeView,
            @NonNull TextView badgeText,
            @NonNull TextView tvMessageBadge,
            @NonNull ConstraintLayout badgeContainer,
            @NonNull TextView tvMessageCount,
            @NonNull LottieAnimationView lottieMessage,
            @NonNull View viewMessageBackground) {
        this.root = root;
        this.tvMessageHint = tvMessageHint;
        this.badgeView = badgeView;
        this.badgeText = badgeText;
        this.tvMessageBadge = tvMessageBadge;
        this.badgeContainer = badgeContainer;
        this.tvMessageCount = tvMessageCount;
        this.lottieMessage = lottieMessage;
        this.viewMessageBackground = viewMessageBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call; attachment is done separately below
        // so the binding is built from the same root either way.
        View root = inflater.inflate(R.layout.message_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageBadgeBinding bind(@NonNull View rootView) {
        int id;
        // Numbering starts at v0, but the scheme is the same for each child: id is set, the view
        // is searched, and a null result breaks out with id still naming it. If badge_container is
        // missing after the first four succeed, the message names badge_container.
        missingId:
        {
            id = R.id.tv_message_hint;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.badge_view;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.badge_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_message_badge;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.badge_container;
            ConstraintLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_message_count;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.lottie_message;
            // The lookup's generic return type lets the result be assigned without an explicit
            // cast, so a view of another type under lottie_message fails with ClassCastException
            // at this assignment.
            LottieAnimationView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.view_message_background;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root.
            return new MessageBadgeBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7);
        }
        // The resource name of the missing id, not its number, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
