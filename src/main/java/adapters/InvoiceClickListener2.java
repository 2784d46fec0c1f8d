/*
 * Opens the invoice detail screen in AnyActivity for one invoice. The invoice source, number and
 * id go into the intent extras. The screen type depends on the invoice source.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back.InvoiceInfo;

public final class InvoiceClickListener2 implements View.OnClickListener {
  public final InvoiceAdapter owner;
  public final InvoiceInfo invoice;

  public InvoiceClickListener2(InvoiceAdapter invoiceAdapter, InvoiceInfo invoiceInfo) {
    this.owner = invoiceAdapter;
    this.invoice = invoiceInfo;
  }

  @Override
  public final void onClick(View view) {
    Bundle bundle = new Bundle();
    // The context is the activity the owning adapter was given. It is used both for the title
    // string and to start the screen.
    Context context = this.owner.fragmentManager;
    bundle.putString("title", context.getString(R.string.activity_invoice_details));
    bundle.putInt("invoice_source", this.invoice.getInv_source());
    bundle.putString("invoice_number", this.invoice.getInv_num());
    bundle.putLong("invoice_id", this.invoice.getInv_id());
    // Source 4 gets type 29 without a random number. Every other source gets type 3 and also
    // carries the invoice's random number.
    if (this.invoice.getInv_source() == 4) {
      bundle.putInt("type", 29);
    } else {
      bundle.putInt("type", 3);
      bundle.putString("invoice_random_number", this.invoice.getRandom_number());
    }
    context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
  }
}
