/*
 * Builds a dialog with a title, message, icon and one action button, inflating its layout and
 * finding the views in the constructor so the setters can use them right away.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class TitledActionDialog extends BaseDialog {

    public final TextView actionView;
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView titleView;

    public TitledActionDialog(Context context) {
        super(context, false);
        inflateLayout(R.layout.dialog_titled_action);
        // Width is 90% of the screen width, for example 972 on a screen 1080 wide.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9d, -2.0d);
        this.titleView = (TextView) this.layoutView.findViewById(R.id.dialogTitle);
        this.messageView = (TextView) this.layoutView.findViewById(R.id.dialogMessage);
        this.actionView = (TextView) this.layoutView.findViewById(R.id.dialogAction);
        this.iconView = (ImageView) this.layoutView.findViewById(R.id.dialogIcon);
    }

    public final void setAction(String str, ClickAction clickAction) {
        TextView textView = this.actionView;
        if (textView != null) {
            // The dialog is stored as the button's tag, so the ClickAction can reach it from the
            // clicked view.
            textView.setTag(this);
            textView.setText(str);
            textView.setOnClickListener(clickAction);
        }
    }

    public final void setTitle(String str) {
        TextView textView = this.titleView;
        // Setting a title also makes the view visible.
        textView.setText(str);
        textView.setVisibility(View.VISIBLE);
    }
}
