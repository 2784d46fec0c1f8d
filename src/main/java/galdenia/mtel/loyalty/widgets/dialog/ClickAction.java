package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Action of a dialog button. The dialog puts itself in the button's tag before setting this as
 * the click listener, so a click closes that dialog and then runs onConfirmed.
 */
public abstract class ClickAction implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Dialog) {
            ((Dialog) tag).dismiss();
        }
        onConfirmed();
    }

    public abstract void onConfirmed();
}
