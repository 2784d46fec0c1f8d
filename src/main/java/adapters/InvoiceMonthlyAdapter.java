/*
 * Binds one month of invoice coin-back into a row. The row shows the month's total and a line
 * saying whether the coin-back was already paid. Below that it nests an InvoiceAdapter list of
 * that month's invoices. The activity held in fragmentManager is handed down to each nested
 * adapter, so its rows can open invoice details.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back.InvoiceInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back.InvoiceMonthlyInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class InvoiceMonthlyAdapter<T> extends BaseQuickAdapter {
    public FragmentActivity fragmentManager;

    public InvoiceMonthlyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {

        InvoiceMonthlyInfo invoiceMonthlyInfo = (InvoiceMonthlyInfo) o;
        RecyclerView rvMonthly;
        TextView textView;
        TextView textView1;
        TextView textView2;
        ImageView imageView31;
        TextView textView4;
        textView = baseViewHolder.getView(R.id.tvBackMoenthMoneyMonthlyContent);
        textView1 = baseViewHolder.getView(R.id.tvBackMoenthMoneyMonthly);
        textView2 = baseViewHolder.getView(R.id.tvOrangeCoinPriceMothlyMoeny);
        imageView31 = baseViewHolder.getView(R.id.ivOrangeCOinPicMonthlyMoeny);
        textView4 = baseViewHolder.getView(R.id.tvReceiveBackMoeny);
        rvMonthly = baseViewHolder.getView(R.id.rvMonthly);
        // The nested list's size does not depend on its content.
        rvMonthly.setHasFixedSize(true);
        FragmentActivity ctx = fragmentManager;
        // The nested list cannot scroll vertically, so vertical scrolling is left to the outer
        // list.
        rvMonthly.setLayoutManager(new NonScrollingLayoutManager(LinearLayoutManager.VERTICAL));
        String s = invoiceMonthlyInfo.getMonth();
        // The label uses the part of the month string after the first slash. A month with no slash
        // throws an ArrayIndexOutOfBoundsException here.
        textView.setText(s.split("/")[1] + "回饋總金額：");
        textView1.setText(invoiceMonthlyInfo.getMonth());
        textView2.setText(String.valueOf(invoiceMonthlyInfo.getCoin_back_total_amount()));
        // The received flag picks both this coin icon and the message on the next line.
        imageView31.setImageResource(invoiceMonthlyInfo.isCoin_back_received() ? R.drawable.orange_coin_back_already : R.drawable.grey_coin_receive_back);
        textView4.setText(invoiceMonthlyInfo.isCoin_back_received() ? "回饋已於" + invoiceMonthlyInfo.getCoin_back_date() + "自動發放" : "回饋將於次月20日前自動發放");
        List list = invoiceMonthlyInfo.getInvoice_list();
        // A new InvoiceAdapter is built on every bind, so a recycled row never keeps the previous
        // month's invoices.
        InvoiceAdapter invoiceAdapter = new InvoiceAdapter<InvoiceInfo>(R.layout.item_invoice_list, list);
        // This must be set, or tapping a nested invoice row has no Context to start its screen
        // with.
        invoiceAdapter.fragmentManager = ctx;
        rvMonthly.setAdapter(invoiceAdapter);
    }
}
