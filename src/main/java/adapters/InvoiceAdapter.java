/*
 * Binds one completed invoice into a row showing its number, login date, amount and coin-back
 * amount. The last row's divider is hidden, and each row opens that invoice's detail screen
 * through InvoiceClickListener2. fragmentManager must hold the activity before a row is clicked.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back.InvoiceInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class InvoiceAdapter<T> extends BaseQuickAdapter {
    public FragmentActivity fragmentManager;

    public InvoiceAdapter(int layoutResId, List list) {
        super(layoutResId,list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {

        InvoiceInfo invoiceInfo = (InvoiceInfo)o;
        ConstraintLayout constraintLayout;
        TextView textView;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        View view;
        textView = baseViewHolder.getView(R.id.tvReceiptNumber);
        textView1 = baseViewHolder.getView(R.id.tvReceiptDate);
        textView2 = baseViewHolder.getView(R.id.tvReceiptAmount3);
        textView3 = baseViewHolder.getView(R.id.tvOrangeCoinPriceMothlyMoeny4);
        view = baseViewHolder.getView(R.id.viewLine);
        constraintLayout = baseViewHolder.getView(R.id.clReceipt);
        textView.setText(invoiceInfo.getInv_num());
        textView1.setText("發票登錄日期：" + invoiceInfo.getInv_date());
        textView2.setText(invoiceInfo.getAmount()+" 元");
        textView3.setText(String.valueOf(invoiceInfo.getCoin_back_amount()));
        // 最後一筆不顯示分隔線
        view.setVisibility((getData().isEmpty() ? -1 : getData().indexOf(invoiceInfo)) == (getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE);
        // A new listener is attached on each bind, so a recycled row opens the invoice it now
        // shows.
        constraintLayout.setOnClickListener(new InvoiceClickListener2(this,invoiceInfo));
    }
}
