/*
 * The constructor inflates dialog_menu, attaches three views to onClick and sizes the dialog. On a
 * small screen taller than 1280, the width drops from 90% to 78% of the screen and the text gets a
 * 20-pixel top margin. In onClick, the previous button opens a FeatureDialog on dialog_menu_last,
 * and the confirm button opens a ReviewDialog on dialog_menu_middle. Each uses the same sizing
 * rule and receives listener. The close image calls listener.onDismiss. Every click then dismisses
 * this dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.store.ProductDetailFragment2;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class MenuDialog extends BaseDialog implements View.OnClickListener {

    public final Context context33;
    public ProductDetailFragment2 listener;

    public MenuDialog(Context context) {
        super(context, false);
        // Inflation comes first because the lookups below read the layoutView that it sets.
        inflateLayout(R.layout.dialog_menu);

        // Kept so onClick can build the follow-up dialogs after construction.
        context33 = context;
        ImageView imageGuide = (ImageView) layoutView.findViewById(R.id.dialog_score_close);
        Button confirmButton = (Button) layoutView.findViewById(R.id.menu_dialog_confirm_button);
        Button previousButton = (Button) layoutView.findViewById(R.id.feature_dialog_view_120);
        ImageView imageView = (ImageView) layoutView.findViewById(R.id.dialog_img);
        TextView textView = (TextView) layoutView.findViewById(R.id.menu_dialog_text_view);

        previousButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        imageGuide.setOnClickListener(this);

        double dialogWidth = CommonUtils.getScreenWidth(context) * 0.9;
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        // Both conditions must hold. For example, a small screen 1080 by 1600 gets 1080 × 0.78 =
        // 842.4 in place of 972.0.
        if (ExtensionKt.isSmallScreen(context) && CommonUtils.getScreenHeight(context) > 1280) {
            dialogWidth = CommonUtils.getScreenWidth(context) * 0.78;
            ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = 20;
            // Setting the changed params back on the view makes the new margin take effect.
            textView.setLayoutParams(((ViewGroup.MarginLayoutParams) textView.getLayoutParams()));
        }
        setDialogSize(dialogWidth, -2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Context context = context33;
        if (id == R.id.feature_dialog_view_120) {
            // Both of the follow-up's buttons point to the FeatureDialog itself, so its own
            // onClick handles them. No close image is wired on it.
            FeatureDialog dialog = new FeatureDialog(context, false);
            dialog.inflateLayout(R.layout.dialog_menu_last);
            dialog.context = context;
            Button confirmButton = (Button) dialog.layoutView.findViewById(R.id.menu_dialog_confirm_button);
            Button previousButton = (Button) dialog.layoutView.findViewById(R.id.feature_dialog_view_120);
            ImageView imageView = (ImageView) dialog.layoutView.findViewById(R.id.dialog_img);
            TextView textView = (TextView) dialog.layoutView.findViewById(R.id.menu_dialog_text_view);

            previousButton.setOnClickListener(dialog);
            confirmButton.setOnClickListener(dialog);

            double dialogWidth = CommonUtils.getScreenWidth(context) * 0.9;
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            if (ExtensionKt.isSmallScreen(context) && CommonUtils.getScreenHeight(context) > 1280) {
                dialogWidth = CommonUtils.getScreenWidth(context) * 0.78;
                ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = 20;
                textView.setLayoutParams((ViewGroup.MarginLayoutParams) textView.getLayoutParams());
            }
            dialog.setDialogSize(dialogWidth, -2);

            // A null listener here leaves storeListener null as well.
            dialog.storeListener = listener;

            dialog.show();
        }
        if (id == R.id.menu_dialog_confirm_button) {
            // Mirrors the FeatureDialog steps, but stores the context in context25 and the
            // listener in dismissListener.
            ReviewDialog dialog = new ReviewDialog(context, false);
            dialog.inflateLayout(R.layout.dialog_menu_middle);
            dialog.context25 = context;
            Button confirmButton = (Button) dialog.layoutView.findViewById(R.id.menu_dialog_confirm_button);
            Button previousButton = (Button) dialog.layoutView.findViewById(R.id.feature_dialog_view_120);
            ImageView imageView = (ImageView) dialog.layoutView.findViewById(R.id.dialog_img);
            TextView textView = (TextView) dialog.layoutView.findViewById(R.id.menu_dialog_text_view);

            previousButton.setOnClickListener(dialog);
            confirmButton.setOnClickListener(dialog);

            double dialogWidth = CommonUtils.getScreenWidth(context) * 0.9;
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            if (ExtensionKt.isSmallScreen(context) && CommonUtils.getScreenHeight(context) > 1280) {
                dialogWidth = CommonUtils.getScreenWidth(context) * 0.78;
                ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = 20;
                textView.setLayoutParams((ViewGroup.MarginLayoutParams) textView.getLayoutParams());
            }
            dialog.setDialogSize(dialogWidth, -2);
            dialog.dismissListener = listener;
            dialog.show();
        }
        // Only the close image reaches onDismiss. The other two ids open another dialog instead.
        if (id == R.id.dialog_score_close) {
            ProductDetailFragment2 listener = this.listener;
            if (listener != null) {
                listener.onDismiss();
            }
        }
        // Runs for every id, even ones no branch matched. Any follow-up dialog has already been
        // shown when this one closes.
        dismiss();
    }
}
