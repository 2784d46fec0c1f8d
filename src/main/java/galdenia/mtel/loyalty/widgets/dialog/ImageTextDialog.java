/*
 * Builds the image-and-title dialog at 90% of screen width and 55% of screen height, for example
 * 972 by 1056 on a 1080 by 1920 screen.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

//圖片文字訊息
// 可設定圖片點擊時的動作
public final class ImageTextDialog extends BaseDialog {
    public ClickAction onImageClick;

    public final ImageView imageView;
    public final TextView titleView;

    public ImageTextDialog(Context context) {
        super(context, false);
        inflateLayout(R.layout.dialog_image_text);
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, CommonUtils.getScreenHeight(context) * 0.55);

        imageView = layoutView.findViewById(R.id.ib_image);

        titleView = layoutView.findViewById(R.id.tv_title);

        // onImageClick is read at click time, so it can be assigned or changed after construction;
        // while it is null, clicks do nothing.
        imageView.setOnClickListener(v -> { if (onImageClick != null) onImageClick.onClick(v); });
    }
}
