/*
 * Shows the phone bills passed in the arguments. A tap leaves only the tapped bill selected, using
 * the select flag on each BillPhoneInfo. Confirm copies that bill into the PaymentInfo that came
 * in, then opens AnyActivity type 76 with it. Both the "payment" and "payment_phone_fee" arguments
 * are read, and with no arguments at all the activity finishes.
 */
package page75;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BillPhoneAdapter;
import base.BaseFragment;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_phone.BillPhoneInfo;

import java.util.ArrayList;

/**
 * Page 78: the phone bills the query found ("payment_phone_fee"). The user picks one bill, whose
 * number, amount and deadline go into the payment handed on to the bank-account page (76).
 */
public class Page78Fragment extends BaseFragment implements View.OnClickListener {
    public PaymentInfo paymentInfo;
    public ArrayList<BillPhoneInfo> bills = new ArrayList<>();
    public BillPhoneAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment_phone_bills, container, false);
        // Without arguments the activity is finished, and the view goes back with no adapter or
        // confirm listener.
        if (getArguments() == null) {
            requireActivity().finish();
            return rootView;
        }
        paymentInfo = getArguments().getParcelable("payment");
        bills = getArguments().getParcelableArrayList("payment_phone_fee");
        RecyclerView list = rootView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BillPhoneAdapter(R.layout.bill_phone_item, bills);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Every flag is rewritten, not only the tapped one, so any earlier selection,
            // including one that came with the parcel, is cleared. The whole list is then redrawn.
            for (int i = 0; i < bills.size(); i++) bills.get(i).setSelect(i == position);
            adapter.notifyDataSetChanged();
        });
        list.setAdapter(adapter);
        rootView.findViewById(R.id.confirm).setOnClickListener(this);
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Only the first selected bill is used; when none is selected, the tap does nothing.
        for (BillPhoneInfo bill : bills) {
            if (!bill.isSelect()) continue;
            // paymentInfo is changed in place, so the object passed on is the one read from the
            // arguments, now holding the bill's fields.
            paymentInfo.setBill_no(bill.getBill_no());
            // The amount is turned into text with String.valueOf, because PaymentInfo takes it as
            // a String.
            paymentInfo.setTxn_amount(String.valueOf(bill.getTxn_amount()));
            paymentInfo.setPayment_deadline(bill.getPayment_deadline());
            paymentInfo.setBill_date(bill.getBill_date());
            Bundle bundle = new Bundle();
            bundle.putString("title", "電信費");
            bundle.putInt("type", 76);
            bundle.putParcelable("payment", paymentInfo);
            startActivity(new Intent(getActivity(), AnyActivity.class).putExtras(bundle));
            return;
        }
    }
}
