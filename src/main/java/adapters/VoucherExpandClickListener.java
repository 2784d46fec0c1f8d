/*
 * Toggles a voucher row's detail area between shown and hidden when its expand icon is tapped. It
 * swaps the icon and writes the new state back to the voucher, which VoucherAdapter reads on the
 * next bind.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_voucher_list.SecuxVoucherList;

public final class VoucherExpandClickListener implements View.OnClickListener {
  public final VoucherAdapter owner;
  public final SecuxVoucherList.VoucherList voucher;
  public final ConstraintLayout layout;
  public final ImageView icon;

  public VoucherExpandClickListener(VoucherAdapter voucherAdapter, SecuxVoucherList.VoucherList voucherList, ConstraintLayout constraintLayout, ImageView imageView) {
    this.owner = voucherAdapter;
    this.voucher = voucherList;
    this.layout = constraintLayout;
    this.icon = imageView;
  }

  @Override
  public final void onClick(View view) {
    // getClass() throws a NullPointerException before any view changes if the adapter reference is
    // null.
    this.owner.getClass();
    SecuxVoucherList.VoucherList voucher = this.voucher;
    ConstraintLayout constraintLayout = this.layout;
    ImageView iconEdit = this.icon;
    // The stored flag, not the layout's visibility, decides the direction. The flag is updated
    // after the views, so both stay in step.
    if (!voucher.isExpend()) {
      constraintLayout.setVisibility(View.VISIBLE);
      iconEdit.setImageDrawable(this.owner.getContext().getDrawable(R.drawable.ic_voucher_expand));
      voucher.setExpend(true);
    } else {
      constraintLayout.setVisibility(View.GONE);
      iconEdit.setImageDrawable(this.owner.getContext().getDrawable(R.drawable.ic_voucher_contraction));
      voucher.setExpend(false);
    }
  }
}
