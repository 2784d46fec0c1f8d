/*
 * Shows the completed invoices of one activity in a list with 2 dp bottom spacing and an
 * empty-state group. onCreateView inflates the layout, binds the views, reads actId from the "act"
 * argument, encrypts the request and enqueues it. InvoiceListCallback later stores the result in
 * invoiceData, sets the adapter and toggles emptyGroup, so recyclerView and emptyGroup must be
 * bound before the call is made. loadData is empty, so the list is fetched only on view creation.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import com.google.gson.JsonObject;

import adapters.BottomSpaceDecoration;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list.ActCompleteInvoiceData;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import base.BaseFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class InvoiceListFragment2 extends BaseFragment {



    public View rootView;

    public RecyclerView recyclerView;

    public Group emptyGroup;
    /**
     * Written by InvoiceListCallback, which replaces a failed or missing result with an empty
     * ActCompleteInvoiceData.
     */
    public ActCompleteInvoiceData invoiceData;

    /**
     * Stays 0 when the fragment has no arguments, and the request is still sent with that value.
     */
    public int actId = 0;


    @Override
    public final void loadData() {

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_invoice_list, container, false);
        if (isAdded())
        {
            this.recyclerView = rootView.findViewById(R.id.rvInvoiceList);
            this.emptyGroup = rootView.findViewById(R.id.emptyGroup);
            ImageView imFaq= rootView.findViewById(R.id.ivcompleteNextPage);
            imFaq.setOnClickListener(new FaqClickListener(this));

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(layoutManager);
            // 2 dp converted to pixels and truncated to an int. For example, 5.25 px becomes 5.
            int space = (int) CommonUtils.dpToPx(2.0F);
            BottomSpaceDecoration decoration = new BottomSpaceDecoration();
            decoration.spacing = space;
            this.recyclerView.addItemDecoration(decoration);



            if (this.getArguments() != null)
            {
                this.actId = this.getArguments().getInt("act");
            }


            ApiPost apiPost=new ApiPost();
            JsonObject jsonParams = AesCbcUtils.encryptObject(apiPost.new actCompleteInvoiceList(getActivity(), actId));
            if (jsonParams == null) {
                AppPrefs.showAlertDialog(this.attachedActivity, getString(R.string.apiEncryptError));
                // With no request sent, the adapter is never set and emptyGroup keeps the
                // visibility from the layout.
                return rootView;
            }
            Call<ResponseBody> call = ExtensionKt.buildApiService(this.attachedActivity).listCompletedInvoices(jsonParams);

            // InvoiceListCallback is wrapped in a LoadingCallback inside an AuthRetryCallback.
            // This one passes false where CoinBackFragment passes true.
            call.enqueue(new AuthRetryCallback<>(getActivity(), false,
                    new LoadingCallback<>(getActivity(), new InvoiceListCallback(InvoiceListFragment2.this))));

        }
        return rootView;
    }


}
