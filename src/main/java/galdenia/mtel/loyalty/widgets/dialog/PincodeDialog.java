/*
 * Shows a pincode in one of three layouts, chosen by the info's display value. Value 1 gives a
 * barcode with the pincode text, 2 gives a QR code, and 3 gives the plain pincode with a copy area
 * and an optional link. Images are drawn by tasks posted to the image views. The click handler
 * either closes the dialog or copies the pincode to the clipboard.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ClickActionListener;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_pincode.PincodeInfo;

public final class PincodeDialog extends BaseDialog implements View.OnClickListener {
    public final Context context;
    public ImageView closeButton;
    /**
     * Read by PincodeBarcodeTask and QrCodeTask as the content to encode, and copied to the
     * clipboard in the text layout.
     */
    public final String pincode;
    /**
     * Set only in the display-3 layout; in the other layouts it stays null.
     */
    public View copyButton;
    /**
     * Set only in the display-2 layout, where QrCodeTask reads its size.
     */
    public ImageView qrImage;


    @Override
    public final void onClick(View view) {
        int id = view.getId();

        // closeButton is looked up with R.id.pincode_dialog_close_button and copyButton with R.id.view_dialog_pincode_code_bg.
        // Clicks on any other id are ignored.
        if(id != R.id.pincode_dialog_close_button) {
            if (id == R.id.view_dialog_pincode_code_bg) {
                Context context = this.context;
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("text", this.pincode);
                // If the clipboard service is unavailable, nothing is copied and no toast appears.
                if(clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(context, "序號已複製！", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            dismiss();
        }
    }


    public PincodeDialog(FragmentActivity context, PincodeInfo pincodeInfo) {
        super(context, false);

        // Sized to 89% of the screen width; for example, a 1080-wide screen gives 961.2.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.89, -2.0);
        this.context = context;
        this.pincode = pincodeInfo.getPincode();
        int display = pincodeInfo.getDisplay();

        if (display != 1) {
            if (display != 2) {

                // A display value other than 1, 2 or 3 inflates no layout, so closeButton stays
                // null and no listener is set.
                if (display == 3) {
                    this.inflateLayout(R.layout.dialog_pincode);
                    this.closeButton = layoutView.findViewById(R.id.pincode_dialog_close_button);
                    TextView pincode = this.layoutView.findViewById(R.id.pincode_dialog_pincode_a57);
                    TextView notice = this.layoutView.findViewById(R.id.pincode_dialog_notice_a58);
                    TextView linkText = this.layoutView.findViewById(R.id.pincode_dialog_link_text);
                    this.copyButton = this.layoutView.findViewById(R.id.view_dialog_pincode_code_bg);
                    pincode.setText(this.pincode);
                    // Visibility 0 is VISIBLE and 8 is GONE, so an empty notice takes no space.
                    // The link below uses 4, INVISIBLE, so it keeps its space when empty.
                    notice.setVisibility(!pincodeInfo.getNotice().isEmpty() ? 0 : 8);
                    notice.setText(pincodeInfo.getNotice());
                    linkText.setVisibility(!pincodeInfo.getLink_text().isEmpty() ? 0 : 4);
                    SpannableString underdotText = new SpannableString(pincodeInfo.getLink_text());
                    int length = underdotText.length();
                    // Underlines the whole link text, from 0 to its length; an empty text gives an
                    // empty span.
                    underdotText.setSpan(new UnderlineSpan(), 0, length, 0);
                    linkText.setText(underdotText);
                    linkText.setOnClickListener(new ClickActionListener(1, this, pincodeInfo));
                    this.closeButton.setOnClickListener(this);
                    this.copyButton.setOnClickListener(this);
                }

                return;
            }

            this.inflateLayout(R.layout.dialog_pincode_qr);
            this.qrImage = layoutView.findViewById(R.id.pincode_dialog_qr_image);
            this.closeButton = layoutView.findViewById(R.id.pincode_dialog_close_button);
            TextView notice = this.layoutView.findViewById(R.id.pincode_dialog_notice_a5b);
            notice.setVisibility(pincodeInfo.getNotice().isEmpty() ? 8 : 0);
            notice.setText(pincodeInfo.getNotice());
            this.closeButton.setOnClickListener(this);
            // Posted rather than run now, because in the constructor the image view has not been
            // laid out yet and QrCodeTask encodes at its width and height.
            this.qrImage.post(new QrCodeTask(this));
            return;
        }

        this.inflateLayout(R.layout.dialog_pincode_barcode);
        ImageView barcodeImage = this.layoutView.findViewById(R.id.pincode_dialog_barcode_image);
        TextView pincode = this.layoutView.findViewById(R.id.pincode_dialog_pincode);
        TextView notice = this.layoutView.findViewById(R.id.pincode_dialog_notice);
        this.closeButton = layoutView.findViewById(R.id.pincode_dialog_close_button);
        this.closeButton.setOnClickListener(this);
        pincode.setText(this.pincode);
        // An empty notice is INVISIBLE (4) here and keeps its space, unlike the GONE used in the
        // QR layout.
        notice.setVisibility(pincodeInfo.getNotice().isEmpty() ? 4 : 0);
        notice.setText(pincodeInfo.getNotice());
        // Posted so the barcode is drawn from the view's queue after this constructor returns.
        barcodeImage.post(new PincodeBarcodeTask(this, pincodeInfo, barcodeImage, pincode));
    }
}
