/*
 * Binds a card layout with a button, an icon and two text views, all found as children of a
 * ConstraintLayout root. bind checks the children one by one and throws, naming the first id it
 * cannot find. On success the same root object is stored three times: as root, as contentLayout
 * and as clNotificationReminder.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

public final class ButtonCardBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    
    /** The reminder card itself (the root), hidden when the user dismisses the reminder. */
    @NonNull
    public final ConstraintLayout clNotificationReminder;

    public ButtonCardBinding(@NonNull ConstraintLayout root, @NonNull Button button,
                             @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
                             @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // Aliases the root instead of taking a separate argument, so this field always refers to
        // the same view as root.
        this.clNotificationReminder = root;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }
    
    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first lookup sets id only in the else branch below, and every later lookup sets
            // id before searching, so the thrown message always names the view that was null.
            Button button = ViewBindings.findChildViewById(rootView, R.id.button_card_button);
            if (button != null) {
                // The root doubles as the content layout; this cast throws ClassCastException if
                // the root is not a ConstraintLayout.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.button_card_icon_background;
                // The icon background must be present but is not kept in the binding.
                ImageView iconBackground = ViewBindings.findChildViewById(rootView, R.id.button_card_icon_background);
                if (iconBackground != null) {
                    id = R.id.button_card_icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.button_card_icon);
                    if (icon != null) {
                        id = R.id.tv_reminder_content;
                        // titleText comes from tv_reminder_content and, next, subtitleText comes
                        // from tv_reminder_title.
                        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_reminder_content);
                        if (titleText != null) {
                            id = R.id.tv_reminder_title;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_reminder_title);
                            if (subtitleText != null) {
                                return new ButtonCardBinding(contentLayout, button, contentLayout,
                                                             icon, titleText, subtitleText);
                            }
                        }
                    }
                }
            } else {
                id = R.id.button_card_button;
            }
            break missingId;
        }
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
