package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.view.View;

import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list.ActCompleteInvoiceData;

import adapters.CompleteInvoiceAdapter;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback to handle server response for complete invoice list API.
 * - If the request succeeds and parsing works, the invoice list is populated.
 * - On any failure (network or parsing), a fallback empty object is used.
 * - Triggers the adapter update and visibility logic regardless.
 */
public final class InvoiceListCallback implements Callback<ResponseBody> {
    public final InvoiceListFragment2 fragment;

    /**
     * Standard constructor to bind this callback to the given fragment.
     *
     * @param frag the InvoiceListFragment2 instance
     */
    public InvoiceListCallback(InvoiceListFragment2 frag) {
        this.fragment = frag;
    }

    /**
     * Called when the network request fails.
     * Loads an empty backup dataset to prevent crashes and set UI to empty state.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Load default empty invoice data
        fragment.invoiceData = new ActCompleteInvoiceData();

        // Bind adapter and update list visibility
        CompleteInvoiceAdapter adapter =
                new CompleteInvoiceAdapter(fragment.getActivity(), fragment.invoiceData);
        // A new adapter is built from invoiceData on every call instead of updating the existing
        // one.
        fragment.recyclerView.setAdapter(adapter);
        fragment.emptyGroup.setVisibility(
                fragment.invoiceData.getInvoice_list().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when the server returns a response but potentially not a successful one.
     * Handles raw HTTP status checks and attempts parsing.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // If the response is NOT successful, fallback to empty data
        if (!response.raw().isSuccessful()) {
            // An HTTP status outside the success range shows the empty list, the same as a network
            // failure.
            fragment.invoiceData = new ActCompleteInvoiceData();
        } else {
            try {
                // A null body leaves invoiceData as it was. On a first load that is null, which
                // the check below replaces with an empty object.
                if (response.body() != null) {
                    // Read raw string from response
                    String apiResult = new String(response.body().bytes());

                    // Parse into generic ResponseData
                    ResponseData responseData = new Gson().fromJson(apiResult, ResponseData.class);
                    responseData.getErrorCode();
                    responseData.getErrorMsg();
                    Objects.toString(responseData.getData());

                    // Check errorCode to determine if the request succeeded
                    if (responseData.getErrorCode() != 2000) {
                        // Any error code other than 2000 shows the empty state.
                        fragment.invoiceData = new ActCompleteInvoiceData();
                    } else {
                        // Cast generic data into actual invoice data class
                        fragment.invoiceData =
                                ResponseData.init(responseData.getData(), ActCompleteInvoiceData.class);
                    }
                }
            } catch (Exception e) {
                // On parsing error, load backup and print error
                fragment.invoiceData = new ActCompleteInvoiceData();
                e.printStackTrace();
            }
        }

        // Defensive check: if invoiceData is still null, replace with an empty object
        if (fragment.invoiceData == null) {
            fragment.invoiceData = new ActCompleteInvoiceData();
        }

        // Finally, update adapter and handle empty state visibility
        CompleteInvoiceAdapter adapter =
                new CompleteInvoiceAdapter(fragment.getActivity(), fragment.invoiceData);
        // This runs on every response path, so the list and the empty group always reflect the
        // latest response.
        fragment.recyclerView.setAdapter(adapter);

        if (fragment.invoiceData != null && fragment.invoiceData.getInvoice_list().size() == 0) {
            fragment.emptyGroup.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyGroup.setVisibility(View.GONE);
        }
    }
}
