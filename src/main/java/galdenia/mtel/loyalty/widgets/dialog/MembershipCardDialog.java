/*
 * Dialog showing one membership card, with its image, name, number and barcode, plus either the
 * user's stored phone barcode or a button to apply for one. The constructor inflates the layout,
 * sizes it to the screen width, binds the views and routes the editor area, apply button and close
 * button to onClick. show fills the views from the MemberMembershipListInfo and AppPrefs, and
 * calls setWindowBrightness with true once a card barcode is drawn; dismiss calls it with false.
 * Each click starts at most one activity and then dismisses.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.activity.CarrierApplyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;
import galdenia.mtel.loyalty.widgets.ImageTextView;

public final class MembershipCardDialog extends BaseDialog implements View.OnClickListener {
    public final ImageView barcodeImage;
    public final ImageTextView barcodeButton;
    public final ImageView cardImage;
    public final TextView cardNoText;
    public final ImageView closeButton;
    public final Context context;
    public final ImageView pointsImage;
    public final TextView pointsText;
    public final TextView nameText;
    public final MemberMembershipListInfo membership;

    public MembershipCardDialog(Activity activity, MemberMembershipListInfo memberMembershipListInfo) {
        // true makes this dialog cancelable, unlike BarcodeDialog2.
        super(activity, true);
        inflateLayout(R.layout.dialog_membership_card);
        this.context = activity;
        this.membership = memberMembershipListInfo;
        setDialogSize((double) CommonUtils.getScreenWidth(activity), -1.0d);
        this.cardImage = (ImageView) this.layoutView.findViewById(R.id.membership_dialog_background);
        this.nameText = (TextView) this.layoutView.findViewById(R.id.membership_card_name);
        this.barcodeImage = (ImageView) this.layoutView.findViewById(R.id.membership_card_barcode);
        this.cardNoText = (TextView) this.layoutView.findViewById(R.id.membership_card_no);
        this.pointsImage = (ImageView) this.layoutView.findViewById(R.id.membership_card_phone_points_barcode);
        this.barcodeButton = (ImageTextView) this.layoutView.findViewById(R.id.membership_card_apply_barcode);
        this.pointsText = (TextView) this.layoutView.findViewById(R.id.membership_card_points);
        this.closeButton = (ImageView) this.layoutView.findViewById(R.id.membership_card_dialog_close);
        ((ConstraintLayout) this.layoutView.findViewById(R.id.membership_card_dialog_editor)).setOnClickListener(this);
        this.barcodeButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public final void dismiss() {
        // The brightness call runs after every dismiss, including the one that ends each click in
        // onClick.
        super.dismiss();
        ExtensionKt.setWindowBrightness(getWindow(), false);
    }

    /**
     * Every click on the three registered views ends in dismiss; the close button has no branch of
     * its own and reaches only that call.
     */
    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        Context context = this.context;
        if (id != R.id.membership_card_dialog_editor) {
            // The apply button opens CarrierApplyActivity with is_apply_from_other_page set to
            // true.
            if (id == R.id.membership_card_apply_barcode) {
                bundle.putBoolean("is_apply_from_other_page", true);
                context.startActivity(new Intent(context, CarrierApplyActivity.class).putExtras(bundle));
            }
        } else {
            MemberMembershipListInfo membership = this.membership;
            String membershipType = membership.getMembershipType();
            // getClass throws NullPointerException for a null membership type, before any string
            // comparison runs.
            membershipType.getClass();
            // A "channel" card opens AnyActivity with type 57 and a "customize" card opens it with
            // type 59, both with the same fixed title and the membership under
            // edit_member_carrier; any other type opens nothing but still dismisses.
            if (!membershipType.equals("channel")) {
                if (membershipType.equals("customize")) {
                    bundle.putString("title", "管理會員卡");
                    bundle.putInt("type", 59);
                    bundle.putParcelable("edit_member_carrier", membership);
                    context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
                }
            } else {
                bundle.putString("title", "管理會員卡");
                bundle.putInt("type", 57);
                bundle.putParcelable("edit_member_carrier", membership);
                context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
            }
        }
        dismiss();
    }

    @Override
    public final void show() {
        super.show();
        Context context = this.context;
        // Visibility 4 is View.INVISIBLE and 0 is VISIBLE: with no stored phone barcode the phone
        // barcode image and text are hidden and the apply button shown; with one, the reverse.
        int i = 0;
        this.pointsImage.setVisibility(AppPrefs.getPhoneBarcode(context).isEmpty() ? 4 : i);
        this.pointsText.setVisibility(AppPrefs.getPhoneBarcode(context).isEmpty() ? 4 : i);
        ImageTextView imageTextView = this.barcodeButton;
        if (!AppPrefs.getPhoneBarcode(context).isEmpty()) {
            i = 4;
        }
        imageTextView.setVisibility(i);
        // The stored bitmap may be null; then the phone barcode image and text keep whatever they
        // held before.
        Bitmap phoneBarcodeBitmap = AppPrefs.getPhoneBarcodeBitmap(context);
        if (phoneBarcodeBitmap != null) {
            this.pointsImage.setImageBitmap(phoneBarcodeBitmap);
            this.pointsText.setText(AppPrefs.getPhoneBarcode(context));
        }
        TextView textView = this.nameText;
        MemberMembershipListInfo memberMembershipListInfo = this.membership;
        textView.setText(memberMembershipListInfo.getMemMembershipName());
        CommonUtils.loadImageInto(context, this.cardImage, memberMembershipListInfo.getMembershipImg(), "width", false);
        this.cardNoText.setText(memberMembershipListInfo.getMemMembershipCardNo());
        // The card barcode is built from the card's own symbology and number; a null result leaves
        // the barcode view empty and brightness unchanged.
        Bitmap createBarcodeBitmap = AppPrefs.createBarcodeBitmap(memberMembershipListInfo.getBarcodeSymbology(), context, memberMembershipListInfo.getMemMembershipCardNo());
        if (createBarcodeBitmap != null) {
            this.barcodeImage.setImageBitmap(createBarcodeBitmap);
            ExtensionKt.setWindowBrightness(getWindow(), true);
        }
    }
}
