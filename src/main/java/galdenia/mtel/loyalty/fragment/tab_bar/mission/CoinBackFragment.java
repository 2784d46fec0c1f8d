/*
 * Shows the coin-back result of one activity: its name, the coins received, and a month-by-month
 * invoice list, with an empty-state group when there are no months. onCreateView inflates the
 * layout, binds the views, resolves actId from the arguments, encrypts the request parameters and
 * enqueues the call. CoinBackCallback later writes into this fragment's public view fields, so
 * every field must be assigned before the call is enqueued. loadData does nothing, so the data is
 * fetched only when the view is created. The view-all button opens the feedback page, and the
 * close button finishes the hosting activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.model.page_no.TransferParentClass;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import base.BaseFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CoinBackFragment extends BaseFragment implements View.OnClickListener{



    public View rootView;


    public TextView viewAllButton;
    public ImageView closeButton;
    public ImageTextView coinBackText;
    public TextView actName;
    public RecyclerView recyclerView;
    public Group emptyGroup;

    /**
     * Zero until onCreateView reads it from the arguments. It is the request's only value besides
     * the activity.
     */
    public int actId = 0;

    @Override
    public final void loadData() {

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_coin_back, container, false);
        // When the fragment is not added, the inflated but unbound view is returned and no request
        // is sent.
        if (isAdded())
        {
            this.viewAllButton =  rootView.findViewById(R.id.tvViewAll);
            this.recyclerView = rootView.findViewById(R.id.rv_leezen);
            this.closeButton =  rootView.findViewById(R.id.ivClose);
            this.actName =  rootView.findViewById(R.id.tvTitle);
            this.coinBackText =  rootView.findViewById(R.id.tivCoinBack);
            this.emptyGroup =  rootView.findViewById(R.id.emptyGroup);
            ImageView imFaq=rootView.findViewById(R.id.ivcompleteNextPage);
            // Type 0 makes the listener treat its target as a CoinBackFragment and open the FAQ
            // page.
            imFaq.setOnClickListener(new MissionClickListener(this, 0));

            this.recyclerView.setHasFixedSize(true);
            // This layout manager turns off vertical scrolling, so the list cannot scroll its own
            // rows.
            RecyclerView.LayoutManager layoutManager = new NonScrollingLinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(layoutManager);
            this.viewAllButton.setOnClickListener(this);
            this.closeButton.setOnClickListener(this);



            // Arguments must be present here. actId comes from the parcel's fcm part, or from the
            // "act" extra that a page code (E06) hands on without a parcel.
            TransferParentClass transferParentClass = this.getArguments().getParcelable("parcelKey");
            if (transferParentClass != null)
            {
                // When a parcel is present, getFcm() must not be null. Its act id then takes
                // priority over any "act" extra.
                this.actId = transferParentClass.getFcm().getAct_id();
            }
            else this.actId = this.getArguments().getInt("act");


            ApiPost apiPost=new ApiPost();
            // The request is built from actId and encrypted. A null result means encryption
            // failed.
            JsonObject jsonParams = AesCbcUtils.encryptObject(apiPost.new actCompleteInvoiceListForCoinBack(getActivity(), actId));
            if (jsonParams == null) {
                AppPrefs.showAlertDialog(this.attachedActivity, getString(R.string.apiEncryptError));
                // Returning early leaves the views bound but unfilled, with no request in flight.
                return rootView;
            }
            Call<ResponseBody> call = ExtensionKt.buildApiService(this.attachedActivity).listCompletedInvoicesForCoinBack(jsonParams);
            // CoinBackCallback is wrapped in a LoadingCallback, which is wrapped in an
            // AuthRetryCallback. The second argument here is true; InvoiceListFragment2 passes
            // false.
            call.enqueue(new AuthRetryCallback<>(getActivity(), true,
                    new LoadingCallback<>(getActivity(), new CoinBackCallback(CoinBackFragment.this))));

        }
        return rootView;
    }

    @Override
    public final void onClick(View view)
    {
        // Ids are checked in turn. A click from any other view does nothing.
        int id = view.getId();
        if (id == R.id.tvViewAll)
        {
            // Opens the feedback page with the type "invoice" and an empty second argument.
            ExtensionKt.navigateToFeedback(requireActivity(), "invoice", "");
            return;
        }
        if (id == R.id.ivClose)
        {
            // Finishes the whole hosting activity, not just this fragment.
            requireActivity().finish();
        }
    }


}
