/*
 * Dialog with a title, a message and up to two buttons, built on BaseDialog from the two-button
 * layout and sized to 90% of screen width. Each setter both fills and shows its view, and each
 * button setter also tags its button with this dialog. When cancelOnAction is false, show() clears
 * those tags after the base dialog appears.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class TwoButtonDialog extends BaseDialog {
    /**
     * Kept so applyStyle can resolve the positive button's text colour.
     */
    public final Context context4;
    public final TextView titleView;
    public final TextView messageView;
    public final Button negativeButton;
    public final Button positiveButton;
    /** With false, the buttons' actions leave the dialog open (their ClickAction finds no dialog tag). */
    public boolean cancelOnAction = true;

    public TwoButtonDialog(Context context) {
        super(context, false);
        context4 = context;
        inflateLayout(R.layout.dialog_two_button);
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0);

        // The title view is the one with id sSentenceEnd, not tv_title, which is hidden below.
        titleView = layoutView.findViewById(R.id.sSentenceEnd);

        messageView = layoutView.findViewById(R.id.tv_message);

        positiveButton = layoutView.findViewById(R.id.button_ok);
        negativeButton = layoutView.findViewById(R.id.button_cancel);
        // The layout's other views (tv_title, tvContent, btn_primary, btn_secondary) are DialogTwoButtonBinding's.
        for (int id : new int[] {R.id.tv_title, R.id.tvContent, R.id.btn_primary, R.id.btn_secondary}) layoutView.findViewById(id).setVisibility(View.GONE);

        // Styling runs only after the view lookups, because it reads titleView and both buttons.
        applyStyle();
    }

    public final void setPositiveButton(String title, ClickAction onClick) {
        if (positiveButton != null) {
            // The tag points the button back to this dialog; when the button is missing, the whole
            // setter does nothing.
            positiveButton.setTag(this);
            // Each button is made visible once it is set; the layout starts both hidden.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(title);
            positiveButton.setOnClickListener(onClick);
        }
    }

    public final void setMessage(CharSequence message) {
        // Requires tv_message in the layout; unlike the buttons, this view has no null check.
        this.messageView.setText(message);
    }

    public final void applyStyle() {
        titleView.setBackgroundResource(R.drawable.bg_dialog_title);
        if (negativeButton != null) negativeButton.setBackgroundResource(R.drawable.button_bg_light);
        if (positiveButton != null) {
            positiveButton.setBackgroundResource(R.drawable.bg_dialog_button);
            positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(context4,R.color.white));
        }
    }

    public final void setNegativeButton(String title, ClickAction onClick) {
        if (negativeButton != null) {
            negativeButton.setTag(this);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(title);
            negativeButton.setOnClickListener(onClick);
        }
    }

    public final void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }
    @Override
    public void show() {
        super.show();
        // The tags are cleared only here, so a button setter called after show() sets its tag
        // again.
        if (!cancelOnAction) {
            if (positiveButton != null) positiveButton.setTag(null);
            if (negativeButton != null) negativeButton.setTag(null);
        }
    }

    /**
     * Hides only the negative button; a later call to setNegativeButton shows it again.
     */
    public final void setSingleButton() {
        // Leaves only the positive button.
        if (negativeButton != null) negativeButton.setVisibility(View.GONE);
    }
}
